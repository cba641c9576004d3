package com.tencent.qcloud.core.auth;

/**
 * Stand-in for Tencent COS (qcloud-core), which no registry serves: credentials valid for a time.
 */
public interface QCloudLifecycleCredentials {

    String getSecretId();

    boolean isValid();
}
