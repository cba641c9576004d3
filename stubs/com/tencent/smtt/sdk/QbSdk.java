/*
 * Stand-in for the Tencent X5 web engine SDK (QbSdk). The X5 engine is a host the app can't have
 * here (the served SDK downloads its engine from Tencent's servers at start-up); the app's pages
 * use the system WebView. Initialisation reports that the X5 core is not loaded.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    private QbSdk() {
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
    }
}
