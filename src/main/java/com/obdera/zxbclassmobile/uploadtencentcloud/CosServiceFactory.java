package com.obdera.zxbclassmobile.uploadtencentcloud;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;

/**
 * Builds the cloud-store client for one temporary upload key.
 */
public class CosServiceFactory {

    /**
     * A client for the key's region whose credentials come from the key itself
     * ({@link MySessionCredentialProvider}). isHttps asks for HTTPS transfers; the client in use
     * here has no transport setting, so it is not passed on.
     */
    public static CosXmlService getCosXmlService(Context context, TencentCloudBean bean, boolean isHttps) {
        return new CosXmlService(context, bean.getRegion(), new MySessionCredentialProvider(bean));
    }
}
