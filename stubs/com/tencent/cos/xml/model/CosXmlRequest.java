package com.tencent.cos.xml.model;

/**
 * Stand-in for Tencent COS (cosxml), which no registry serves: one request, by bucket and key.
 */
public class CosXmlRequest {

    private final String bucket;
    private final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }
}
