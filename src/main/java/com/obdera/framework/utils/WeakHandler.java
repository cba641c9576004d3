/*
 * A Handler bound to the main looper whatever thread creates it, so posted work and messages run
 * on the main thread.
 */
package com.obdera.framework.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler：作为独立的类，不隐式持有外部 Activity；页面销毁时调用
 * removeCallbacksAndMessages(null) 清理。
 */
public class WeakHandler extends Handler {

    public WeakHandler() {
        super(Looper.getMainLooper());
    }

    public WeakHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
