/*
 * Checks whether an app is installed by asking the PackageManager for its package info; a null
 * context, a null name or an unknown package all give false.
 */
package com.obdera.share;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 分享相关的工具方法。
 */
public class ShareUtils {

    /**
     * 判断某个应用是否已安装
     *
     * @param packageName 应用包名
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
