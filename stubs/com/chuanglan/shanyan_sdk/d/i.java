package com.chuanglan.shanyan_sdk.d;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the one-key carrier login SDK's custom view click listener, under the decompiled name
 * the app uses (the SDK is not available here).
 */
public interface i {

    void a(Context context, View view);
}
