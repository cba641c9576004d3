package com.obdera.zxbclassmobile.login.util;

/**
 * Dimension lookup under the name the pad login tab uses; the work is ResourceUtil's.
 */
public class DimenUtil {

    /**
     * The dimension resource in whole pixels, as ResourceUtil.getDimenPixelRes gives it.
     */
    public static int getDimen(int dimenRes) {
        return ResourceUtil.getDimenPixelRes(dimenRes);
    }
}
