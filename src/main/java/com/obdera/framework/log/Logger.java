/*
 * Each method reads debugMode on every call, and the paired names (d/debug, i/info, e/error) reach
 * the same Log call. Messages go through String.valueOf, so a null message is logged as the text
 * "null".
 */
package com.obdera.framework.log;

import android.util.Log;

/**
 * 日志工具类：通过 android.util.Log 输出，{@link #debugMode} 为 false 时不输出。
 */
public class Logger {

    /**
     * Public and mutable, so a change from any class applies to the very next log call.
     */
    public static boolean debugMode = true;

    /**
     * Logs at debug level; the message is a format string when args are given.
     */
    public static void log(String tag, String msg, Object... args) {
        if (debugMode) {
            Log.d(tag, format(msg, args));
        }
    }

    public static void d(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (debugMode) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (debugMode) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (debugMode) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    /**
     * With no args the message is used as is, so a '%' in it is never parsed. With args,
     * String.format runs, e.g. ("page:%s", "home") gives "page:home", and a bad pattern throws
     * IllegalFormatException.
     */
    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        return String.format(msg, args);
    }
}
