/*
 * Converts pixels to dp by dividing by the display density: 90 px at density 3.0 gives 30 dp.
 */
package com.obdera.zxbclassmobile.login.util;

import android.content.Context;

public class DensityUtil {


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static float pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }


}
