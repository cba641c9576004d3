/*
 * Both methods give the same answer: each forwards to the framework's isNetworkAvailable with the
 * caller's context, so either name may be used.
 */
package com.pritaren.commonlib.utils;

import android.content.Context;

/**
 * Network state; it is the framework's NetworkUtils.
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        return com.obdera.framework.utils.NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return com.obdera.framework.utils.NetworkUtils.isNetworkAvailable(context);
    }
}
