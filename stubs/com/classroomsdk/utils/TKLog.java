package com.classroomsdk.utils;

import android.util.Log;

/**
 * Stand-in for the live-classroom SDK's log switch (the classroom service is not available here):
 * logs to Logcat when enabled.
 */
public class TKLog {

    private static boolean enabled;

    public static void enableLog(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
