package com.meituan.android.walle;

import android.content.Context;

/**
 * Stand-in for Walle's channel reader: this app is not a signed APK carrying a channel block, so
 * every key reads as null, as on an APK without a channel.
 */
public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String get(Context context, String key) {
        return null;
    }
}
