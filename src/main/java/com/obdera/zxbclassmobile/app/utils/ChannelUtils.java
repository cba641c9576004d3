/*
 * Reads a flag from the package's channel data through WalleChannelReader.
 */
package com.obdera.zxbclassmobile.app.utils;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;

public class ChannelUtils {
    /**
     * 是否免更新
     */
    public static boolean isIgnoreUpdate(Context context) {

        String isIgonreUpdate = getChannelValue(context, "isIgonreUpdate");
        if (isIgonreUpdate == null) {
            return false;
        } else {
            // Only the exact string "true" counts; a missing key, a read error or any other value
            // gives false.
            if ("true".equals(isIgonreUpdate)) {
                return true;
            } else {
                return false;
            }
        }

    }



    private static String getChannelValue(Context context, String key) {
        String value = null;

        try {
            value = WalleChannelReader.get(context, key);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return value;
    }
}
