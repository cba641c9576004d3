package com.obdera.startup.request.report;

import android.util.Log;

/**
 * 启动上报：登录成功或游客进入时记下一次启动（用户 id、启动类型和时间）。
 */
public class StartupReporter {

    private static final String TAG = "StartupReporter";

    /**
     * @param uid  用户 id，游客为空串
     * @param type 启动类型
     */
    public StartupReporter(String uid, String type) {
        Log.i(TAG, "startup uid=" + uid + " type=" + type + " time=" + System.currentTimeMillis());
    }
}
