/*
 * Reads facts about the running package through the PackageManager: the version from its
 * PackageInfo, and string settings from the application meta-data, each under a fixed key. Failed
 * lookups print the stack trace and return null, and the version getters turn that into "" or 0.
 * exitApp finishes the tracked activities before ending the process.
 */
package com.obdera.framework.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import com.obdera.framework.ActivityManager2;

/**
 * 应用信息工具类：版本、包信息、清单中的 meta-data，以及退出应用。
 */
public class AppUtils {

    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 request no optional parts. A NameNotFoundException for the app's own package
            // is handled by returning null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The versionName of this package, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The versionCode of this package, or 0 when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionCode is read from the int field, which newer platforms mark deprecated, hence the
        // suppression.
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppKey(Context context) {
        return getMetaData(context, "APP_KEY");
    }

    public static String getChannel(Context context) {
        return getMetaData(context, "CHANNEL");
    }

    public static String getUnionId(Context context) {
        return getMetaData(context, "UNION_ID");
    }

    public static String getUnionIdValue(Context context) {
        return getMetaData(context, "UNION_ID_VALUE");
    }

    public static String getZhugeAppKey(Context context) {
        return getMetaData(context, "ZHUGE_APPKEY");
    }

    /**
     * Finishes every activity on the stack and ends the process.
     */
    public static void exitApp(Context context) {
        // Activities are finished first so the stack is closed. killProcess then ends this process
        // by its own pid, with System.exit(0) following as a second exit path.
        ActivityManager2.getInstance().finishAllActivities();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * A value of the application's meta-data in the manifest, or null when it is not there.
     */
    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the manifest declares none. A value of any type comes back
            // through String.valueOf, so an integer 123 in the manifest becomes "123".
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
