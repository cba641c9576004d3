package com.obdera.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.obdera.dlconfig.config.AppConfig2;

/**
 * Reply bodies kept by cache key, so that a request can be answered while offline.
 */
public class ResponseCache {

    private static final String PREFERENCES = "response_cache";

    private ResponseCache() {
    }

    private static SharedPreferences preferences() {
        return AppConfig2.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String get(String key) {
        return preferences().getString(key, null);
    }

    public static void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
