/*
 * Writes the image library's logs straight to android.util.Log, with no switch to turn them off.
 */
package com.obdera.imageloadlib.log;

import android.util.Log;

/**
 * 图片加载库的日志。
 */
public class ImageLogger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
