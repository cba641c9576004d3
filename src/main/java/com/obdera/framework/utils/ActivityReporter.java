/*
 * Records a page visit as one debug line built from the page and class names, so nothing is
 * written while Logger.debugMode is false.
 */
package com.obdera.framework.utils;

import android.app.Activity;

import com.obdera.framework.log.Logger;

/**
 * 页面上报：记录进入的页面。
 */
public class ActivityReporter {

    private static final String TAG = "ActivityReporter";

    public static void report(Activity activity, String pageName, String className) {
        Logger.log(TAG, "page:%s class:%s", pageName, className);
    }
}
