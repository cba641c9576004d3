package com.chuanglan.shanyan_sdk.d;

/**
 * Stand-in for the one-key carrier login SDK's auth page event listener, which the app passes as a
 * lambda (the SDK is not available here).
 */
public interface AuthEventListener {

    void onEvent(int event, int code, String result);
}
