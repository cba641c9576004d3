package com.pritaren.commonlib.utils;

import com.pritaren.commonlib.app.AppContext;

/**
 * Toasts shown with the application context; they are the framework's ToastUtils.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String text) {
        com.obdera.framework.utils.ToastUtils.show(AppContext.context, text);
    }

    public static void showRes(int resId) {
        com.obdera.framework.utils.ToastUtils.show(AppContext.context, resId);
    }
}
