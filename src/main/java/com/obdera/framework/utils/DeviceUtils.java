package com.obdera.framework.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备能力与标识。
 */
public class DeviceUtils {

    /**
     * True when the system supports a transparent (immersive) status bar, from Android 4.4 on.
     */
    public static boolean supportsImmersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * True when a granted record permission can be trusted, that is with runtime permissions
     * (Android 6.0 on); older systems need a real recording test.
     */
    public static boolean isRecordAllowed() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * The ANDROID_ID of this device.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
