/*
 * Every overload ends in show(context, text, duration). The shorter ones pass Toast.LENGTH_SHORT,
 * and the resource overload first resolves its string through the context.
 */
package com.obdera.framework.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具类。
 */
public class ToastUtils {

    public static void show(Context context, String text, int duration) {
        // Must run on a thread with a Looper, normally the main thread, as Toast requires.
        Toast.makeText(context, text, duration).show();
    }

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text, int duration) {
        show(context, text, duration);
    }
}
