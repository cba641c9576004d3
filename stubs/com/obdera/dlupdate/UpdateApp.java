package com.obdera.dlupdate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the maker's update service client (the update service is not available here): every
 * check reports "no update", on the main thread.
 */
public class UpdateApp {

    private final Activity activity;
    private final String from;

    public UpdateApp(Activity activity, String from) {
        this.activity = activity;
        this.from = from;
    }

    public void checkUpdate(UpdateStatusCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onUnNeedUpdate);
        }
    }
}
