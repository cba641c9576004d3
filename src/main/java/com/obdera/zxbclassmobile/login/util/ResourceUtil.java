/*
 * Looks up strings, pixel dimensions, colours, drawables and integers through the application
 * context in BaseApplication.mContext. That field must be set before any call, and results follow
 * the application's current configuration.
 */
package com.obdera.zxbclassmobile.login.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.obdera.baseui.activity.BaseApplication;

public class ResourceUtil {


    public static String getStringRes(int stringRes) {
        return BaseApplication.mContext.getResources().getString(stringRes);
    }


    /**
     * getDimensionPixelSize rounds the dimension to whole pixels.
     */
    public static int getDimenPixelRes(int dimenRes) {
        return BaseApplication.mContext.getResources().getDimensionPixelSize(dimenRes);
    }


    public static int getColorRes(int colorRes) {
        return BaseApplication.mContext.getResources().getColor(colorRes);
    }


    public static Drawable getDrawableRes(int id) {
        return ContextCompat.getDrawable(BaseApplication.mContext, id);
    }


    public static int getIntegerRes(int id) {

        Resources res = BaseApplication.mContext.getResources();
        return res.getInteger(id);
    }


}
