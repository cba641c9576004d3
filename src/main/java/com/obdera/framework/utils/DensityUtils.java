package com.obdera.framework.utils;

import android.content.res.Resources;

/**
 * 尺寸换算工具类。
 */
public class DensityUtils {

    /**
     * Converts dp to pixels with the system display density, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
