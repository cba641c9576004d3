package com.chuanglan.shanyan_sdk.d;

/**
 * Stand-in for the one-key carrier login SDK's result listeners (prefetch, auth page, token), which
 * the app passes as lambdas (the SDK is not available here).
 */
public interface ResultListener {

    void onResult(int code, String result);
}
