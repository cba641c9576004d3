/*
 * Supplies COS SDK temporary credentials from a TencentCloudBean passed in at construction.
 * Whenever the SDK's lifecycle provider asks for new credentials, fetchNewCredentials copies the
 * secret id, key, session token, start time and expiry time out of that same bean. A refresh
 * therefore returns the same values until a new provider is built with a new bean.
 */
package com.obdera.zxbclassmobile.uploadtencentcloud;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

public class MySessionCredentialProvider extends BasicLifecycleCredentialProvider { // 自定义实现临时密钥的获取
    private TencentCloudBean tencentCloudBean;

    public MySessionCredentialProvider(TencentCloudBean tencentCloudBean) {
        super();
        this.tencentCloudBean = tencentCloudBean;
    }

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        String tmpSecretId = tencentCloudBean.getCredentials().getTmpSecretId();
        String tmpSecretKey = tencentCloudBean.getCredentials().getTmpSecretKey();
        String sessionToken = tencentCloudBean.getCredentials().getSessionToken();
        long expiredTime = tencentCloudBean.getExpiredTime();
        long startTime = tencentCloudBean.getStartTime();
        // 再从响应中获取密钥 SessionCredentials 的所有内容
        SessionQCloudCredentials credential = new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime, expiredTime);
        return credential;
    }
}
