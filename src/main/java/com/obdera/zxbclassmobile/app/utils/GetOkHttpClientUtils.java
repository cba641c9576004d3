/*
 * Uses reflection to reach the OkHttpClient and OkHttpClient.Builder held as static fields in
 * nested classes of RequestServiceCreator, and caches both in one static map. Each getter tries
 * the map first. On a miss it scans every nested class whose simple name contains OKHttpHolder and
 * stores every client and builder field it finds, so one successful scan fills both entries. A
 * failed lookup is only logged and leaves the result null.
 */
package com.obdera.zxbclassmobile.app.utils;

import com.pritaren.commonlib.utils.LogUtils;

import java.lang.reflect.Field;
import java.util.HashMap;

import okhttp3.OkHttpClient;

/**
 * 功能描述: 获取公共HttpOkhttp中的参数 <br>
 */
public class GetOkHttpClientUtils {
    /**
     * Holds at most two entries, keyed by OKHTTP_CLIENT_KEY and OKHTTP_CLIENT_BUILD_KEY; nothing
     * here removes them.
     */
    private static HashMap<String, Object> hashMapOkhttp = new HashMap<>();
    public static final String OKHTTP_CLIENT_KEY = "OKHTTP_CLIENT";
    public static final String OKHTTP_CLIENT_BUILD_KEY = "OKHTTP_CLIENT_BUILD_KEY";


    public static OkHttpClient getcdelOkHttpClient() {
        OkHttpClient client = null;
        // A non-empty map may hold only the builder, so a null client here falls through to the
        // reflective scan.
        if (hashMapOkhttp != null && hashMapOkhttp.size() > 0) {
            client = (OkHttpClient) hashMapOkhttp.get(OKHTTP_CLIENT_KEY);
            if (client != null) {
                return client;
            }
        }
        try {
            Class<?> aClass = Class.forName("com.obdera.net.http.RequestServiceCreator");
            Class<?>[] subClasses = aClass.getDeclaredClasses();
            if (subClasses.length > 0) {
                for (Class<?> c : subClasses) {
                    String name = c.getSimpleName();
                    if (name.contains("OKHttpHolder")) {
                        // Loaded again by its binary name, outer$inner, which names the same
                        // nested class as c.
                        Class<?> subClass = Class.forName("com.obdera.net.http.RequestServiceCreator$" + name);
                        Field[] fields = subClass.getDeclaredFields();
                        for (Field field : fields) {
                            // setAccessible lets private fields be read. field.get(null) works
                            // only for static fields, and an instance field throws into the catch
                            // below.
                            field.setAccessible(true);
                            if (field.getName().contains("OK_HTTP_CLIENT")) {
                                client = (OkHttpClient) field.get(null);
                                if (client != null) {
                                    hashMapOkhttp.put(OKHTTP_CLIENT_KEY, client);
                                }
                                // Logged even when the field held null.
                                LogUtils.d("获取okHttpClient" + client);

                            }
                            if (field.getName().contains("BUILDER")) {
                                OkHttpClient.Builder builder = (OkHttpClient.Builder) field.get(null);
                                if (builder != null) {
                                    hashMapOkhttp.put(OKHTTP_CLIENT_BUILD_KEY, builder);
                                }
                            }
                        }
                    } else {
                        // Logged once for each nested class without the marker in its name, even
                        // when another class matches.
                        LogUtils.e("获取内部类失败");
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("获取异常" + e.getMessage());
        }
        // Read back from the map, so the result is whatever this scan stored, or null.
        if (hashMapOkhttp != null && hashMapOkhttp.size() > 0) {
            client = (OkHttpClient) hashMapOkhttp.get(OKHTTP_CLIENT_KEY);
        }
        return client;
    }

    /**
     * Works like getcdelOkHttpClient but returns the builder; its scan also caches any client it
     * finds.
     */
    public static OkHttpClient.Builder getcdelOkHttpClientBuild() {
        OkHttpClient.Builder build = null;
        if (hashMapOkhttp != null && hashMapOkhttp.size() > 0) {
            build = (OkHttpClient.Builder) hashMapOkhttp.get(OKHTTP_CLIENT_BUILD_KEY);
            if (build != null) {
                return build;
            }
        }
        try {
            Class<?> aClass = Class.forName("com.obdera.net.http.RequestServiceCreator");
            Class<?>[] subClasses = aClass.getDeclaredClasses();
            if (subClasses.length > 0) {
                for (Class<?> c : subClasses) {
                    String name = c.getSimpleName();
                    if (name.contains("OKHttpHolder")) {
                        Class<?> subClass = Class.forName("com.obdera.net.http.RequestServiceCreator$" + name);
                        Field[] fields = subClass.getDeclaredFields();
                        for (Field field : fields) {
                            field.setAccessible(true);
                            if (field.getName().contains("OK_HTTP_CLIENT")) {
                                OkHttpClient client = (OkHttpClient) field.get(null);
                                if (client != null) {
                                    hashMapOkhttp.put(OKHTTP_CLIENT_KEY, client);
                                }
                                LogUtils.d("获取okHttpClient" + client);

                            }
                            if (field.getName().contains("BUILDER")) {
                                // The same builder object is cached and returned, so changes one
                                // caller makes to it are seen by every later caller.
                                build = (OkHttpClient.Builder) field.get(null);
                                if (build != null) {
                                    hashMapOkhttp.put(OKHTTP_CLIENT_BUILD_KEY, build);
                                }
                            }
                        }
                    } else {
                        LogUtils.e("获取内部类失败");
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("获取异常" + e.getMessage());
        }
        if (hashMapOkhttp != null && hashMapOkhttp.size() > 0) {
            build = (OkHttpClient.Builder) hashMapOkhttp.get(OKHTTP_CLIENT_BUILD_KEY);
        }
        return build;
    }
}
