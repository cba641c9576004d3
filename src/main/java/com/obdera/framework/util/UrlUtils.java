package com.obdera.framework.util;

import android.util.Patterns;

/**
 * 链接工具类。
 */
public class UrlUtils {

    /**
     * True when the text is a web address.
     */
    public static boolean isValidUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }
}
