package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

/**
 * Stand-in for Tencent COS (cosxml), which no registry serves: the client of one region, holding
 * its credential provider. Its uploads go to the host of the app's COS_DOMAIN setting.
 */
public class CosXmlService {

    private final Context context;
    private final String region;
    private final BasicLifecycleCredentialProvider credentialProvider;
    private boolean released;

    public CosXmlService(Context context, String region, BasicLifecycleCredentialProvider credentialProvider) {
        this.context = context;
        this.region = region;
        this.credentialProvider = credentialProvider;
    }

    public String getRegion() {
        return region;
    }

    public BasicLifecycleCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
