package com.obdera.framework;

import android.app.Application;
import android.content.Context;

/**
 * Application base of the framework: keeps the running instance and its context in static fields
 * once {@link #onCreate()} has run.
 */
public class BaseVolleyApplication extends Application {

    public static Context mContext;
    private static BaseVolleyApplication instance;

    public static BaseVolleyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
    }
}
