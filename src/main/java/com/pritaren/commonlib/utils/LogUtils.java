/*
 * Passes log lines to the framework Logger at debug, error or info level; the one-argument forms
 * use the fixed tag commonlib, the two-argument forms the caller's tag.
 */
package com.pritaren.commonlib.utils;

import com.obdera.framework.log.Logger;

/**
 * Log lines of the common library, written through the framework's Logger.
 */
public class LogUtils {

    private static final String TAG = "commonlib";

    private LogUtils() {
    }

    public static void d(String msg) {
        Logger.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void e(String msg) {
        Logger.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Logger.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger.i(tag, msg);
    }
}
