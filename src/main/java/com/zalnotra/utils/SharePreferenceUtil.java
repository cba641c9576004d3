/*
 * Writes flags to the private preferences file tk_classroom; apply saves in the background, so the
 * call returns at once.
 */
package com.zalnotra.utils;

import android.content.Context;

/**
 * 课堂模块的本地设置
 */
public class SharePreferenceUtil {

    private static final String NAME = "tk_classroom";

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
