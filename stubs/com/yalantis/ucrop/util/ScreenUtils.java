/*
 * Stand-in for uCrop's com.yalantis.ucrop.util.ScreenUtils (ucrop, not served): screen size
 * helpers.
 */
package com.yalantis.ucrop.util;

import android.content.Context;

public class ScreenUtils {

    private ScreenUtils() {
    }

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
