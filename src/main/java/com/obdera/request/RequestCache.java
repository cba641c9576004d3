package com.obdera.request;

/**
 * The reply cache under the name BaseModelClient saves by; it is {@link ResponseCache}.
 */
public class RequestCache {

    private RequestCache() {
    }

    public static void save(String key, String value) {
        ResponseCache.put(key, value);
    }
}
