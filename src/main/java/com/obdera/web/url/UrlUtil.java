/*
 * Normalises a web address before loading it: trims it and adds http when it has no scheme.
 */
package com.obdera.web.url;

import android.text.TextUtils;

/**
 * 网址处理工具。
 */
public class UrlUtil {

    /**
     * 去掉首尾空白；没有协议头的地址补上 http（"//host" 补 "http:"）。
     */
    public static String formatUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        url = url.trim();
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        if (!url.contains("://") && !url.startsWith("javascript:") && !url.startsWith("about:")
                && !url.startsWith("data:") && !url.startsWith("file:")) {
            return "http://" + url;
        }
        return url;
    }
}
