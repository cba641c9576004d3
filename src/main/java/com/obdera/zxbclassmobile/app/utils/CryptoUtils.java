package com.obdera.zxbclassmobile.app.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The "key" that the WeChat bind and unbind requests carry (WxBindApi).
 * <p>
 * The scheme the backend expects is not known. This is the project's own plain encoding:
 * Base64 (no line breaks) of the UTF-8 bytes. It hides nothing and only keeps the value
 * printable in the JSON body.
 */
public class CryptoUtils {

    /**
     * Base64 of the UTF-8 bytes of text, without line breaks.
     */
    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
