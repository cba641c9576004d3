package com.obdera.dlconfig.config;

import android.app.Application;
import android.content.Context;

import com.pritaren.commonlib.app.AppContext;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Application-wide configuration: the application context, set once by {@link #init}, and the
 * values that the start-up gives through the configurator ({@code getInstance().setXxx(..).apply()}).
 */
public class AppConfig2 {

    private static Application application;
    private static final Map<String, Object> CONFIGURATIONS = new HashMap<>();
    private static final AppConfig2 INSTANCE = new AppConfig2();

    private AppConfig2() {
    }

    /** Keeps the application; the common library's AppContext gets it too. */
    public static void init(Application app) {
        application = app;
        AppContext.context = app;
    }

    public static AppConfig2 getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getApplicationContext() {
        return application.getApplicationContext();
    }

    public static Context getAppContext() {
        return application.getApplicationContext();
    }

    public static String getAppName() {
        return (String) getConfiguration("APP_NAME");
    }

    public static Object getConfiguration(String key) {
        synchronized (CONFIGURATIONS) {
            return CONFIGURATIONS.get(key);
        }
    }

    public AppConfig2 addParam(String key, Object value) {
        synchronized (CONFIGURATIONS) {
            CONFIGURATIONS.put(key, value);
        }
        return this;
    }

    public AppConfig2 setAppName(String appName) {
        return addParam("APP_NAME", appName);
    }

    public AppConfig2 setChannel(String channel) {
        return addParam("CHANNEL", channel);
    }

    public AppConfig2 setCommonParams(WeakHashMap<String, String> params) {
        return addParam("COMMON_PARAMS", params);
    }

    public AppConfig2 setEnv(int env) {
        return addParam("ENV", env);
    }

    public AppConfig2 setTimeout(int seconds) {
        return addParam("TIME_OUT_SECONDS", seconds);
    }

    /** Marks the configuration complete; the values are already in place. */
    public void apply() {
        addParam("CONFIG_READY", true);
    }
}
