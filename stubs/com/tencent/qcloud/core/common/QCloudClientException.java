package com.tencent.qcloud.core.common;

/**
 * Stand-in for Tencent COS (qcloud-core), which no registry serves: a client-side failure.
 */
public class QCloudClientException extends Exception {

    public QCloudClientException(String message) {
        super(message);
    }
}
