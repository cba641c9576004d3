/*
 * Converts dp to pixels and reads colors, strings, drawables and dimensions through
 * AppContext.context; adapt instead rewrites one activity's display metrics so dp values scale
 * with the screen width.
 */
package com.pritaren.commonlib.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.pritaren.commonlib.app.AppContext;

/**
 * Sizes and resources read through the application context.
 */
public class DensityUtils {

    /** The screen width, in dp, that layouts are drawn for. */
    private static final float DESIGN_WIDTH_DP = 360f;

    private DensityUtils() {
    }

    /** Scales the activity's density so that the screen is {@link #DESIGN_WIDTH_DP} wide. */
    public static void adapt(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Example: a 1080-pixel-wide screen gives 1080 / 360 = 3.0, so 1dp becomes 3px;
        // scaledDensity gets the same value, so sp text scales along with it.
        float density = metrics.widthPixels / DESIGN_WIDTH_DP;
        metrics.density = density;
        metrics.scaledDensity = density;
        // DENSITY_DEFAULT is 160, so a density of 3.0 gives a densityDpi of 480.
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive dp: 10.2dp at
        // density 2.0 is 20.4 + 0.5, cast to 20.
        return (int) (dp * AppContext.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(AppContext.context, colorId);
    }

    public static String getString(int stringId) {
        return AppContext.context.getString(stringId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(AppContext.context, drawableId);
    }

    public static int getDimensionPixelSize(int dimenId) {
        return AppContext.context.getResources().getDimensionPixelSize(dimenId);
    }
}
