package com.stats.agent;

import android.content.Context;

/**
 * Stand-in for a statistics agent's session tracker (the statistics service is not available here):
 * counts the resumed pages and sends nothing.
 */
public class SessionTracker {

    private static int resumed;

    public static void onResume(Context context) {
        resumed++;
    }

    public static void onPause(Context context) {
        if (resumed > 0) {
            resumed--;
        }
    }

    public static int getResumedCount() {
        return resumed;
    }
}
