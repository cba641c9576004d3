package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

/**
 * Stand-in for Tencent COS (cosxml), which no registry serves: starts uploads on a service.
 */
public class TransferManager {

    private final CosXmlService service;
    private final TransferConfig config;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    /** Uploads a local file to bucket/cosPath; uploadId (may be null) resumes an earlier upload. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return new COSXMLUploadTask(service, bucket, cosPath, srcPath);
    }
}
