package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the QQ open SDK's entry point (com.tencent.tauth), which no registry serves, under the
 * decompiled method names the app calls: {@link #a} shares to a QQ friend, {@link #b} to Qzone.
 * There is no QQ client here: the requests are recorded and nothing is sent.
 */
public class Tencent {

    private final String appId;
    private final Context context;
    private Bundle lastShare;
    private boolean lastShareToQzone;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** Share to a QQ friend. */
    public void a(Activity activity, Bundle params, IUiListener listener) {
        lastShare = params == null ? null : new Bundle(params);
        lastShareToQzone = false;
    }

    /** Share to Qzone. */
    public void b(Activity activity, Bundle params, IUiListener listener) {
        lastShare = params == null ? null : new Bundle(params);
        lastShareToQzone = true;
    }

    public String getAppId() {
        return appId;
    }

    public Bundle getLastShare() {
        return lastShare;
    }

    public boolean isLastShareToQzone() {
        return lastShareToQzone;
    }
}
