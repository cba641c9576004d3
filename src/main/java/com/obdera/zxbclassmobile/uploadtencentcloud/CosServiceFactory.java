package com.obdera.zxbclassmobile.uploadtencentcloud;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

/**
 * Builds the cloud-store client from a temporary upload key.
 */
public class CosServiceFactory {

    /**
     * Makes a client whose credential provider hands out the key's temporary secret id, secret key
     * and session token for the key's time window. The key response names no region, so none is
     * given. The client's constructor has no setting for isHttps, so the flag is not passed on.
     */
    public static CosXmlService getCosXmlService(Context context, TencentCloudBean bean, boolean isHttps) {
        final TencentCloudBean.Credentials credentials = bean.getCredentials();
        final long startTime = bean.getStartTime();
        final long expiredTime = bean.getExpiredTime();
        BasicLifecycleCredentialProvider provider = new BasicLifecycleCredentialProvider() {
            @Override
            protected QCloudLifecycleCredentials fetchNewCredentials() {
                return new SessionQCloudCredentials(credentials.getTmpSecretId(),
                        credentials.getTmpSecretKey(), credentials.getSessionToken(), startTime, expiredTime);
            }
        };
        return new CosXmlService(context, null, provider);
    }
}
