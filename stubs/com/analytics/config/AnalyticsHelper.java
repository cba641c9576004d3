package com.analytics.config;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's setup helper (the analytics service is not available here):
 * records the settings the app passes and reports nothing.
 */
public class AnalyticsHelper {

    private static boolean logEnabled;
    private static String appKey;
    private static String channel;
    private static int deviceType;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        AnalyticsHelper.appKey = appKey;
        AnalyticsHelper.channel = channel;
        AnalyticsHelper.deviceType = deviceType;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }
}
