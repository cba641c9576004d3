package com.chuanglan.shanyan_sdk.d;

/**
 * Stand-in for the one-key carrier login SDK's init listener, under the decompiled name the app
 * uses (the SDK is not available here).
 */
public interface e_2 {

    /** Init result: code and a JSON message. */
    void a(int code, String result);
}
