package com.obdera.framework;

import android.app.Application;
import android.content.Context;

/**
 * Application 基类，保存全局的应用上下文和实例。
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
