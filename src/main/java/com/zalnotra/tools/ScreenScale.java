/*
 * init must run before screenWidth or screenHeight are read; until then both are 0.
 */
package com.zalnotra.tools;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 记录屏幕尺寸，供课堂界面按屏幕缩放
 */
public class ScreenScale {

    public static int screenWidth;
    public static int screenHeight;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 横屏课堂按长边为宽
        screenWidth = Math.max(metrics.widthPixels, metrics.heightPixels);
        // A 1080x1920 portrait screen stores 1920 as width and 1080 as height.
        screenHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
