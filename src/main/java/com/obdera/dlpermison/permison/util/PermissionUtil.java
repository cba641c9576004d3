package com.obdera.dlpermison.permison.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限工具。
 */
public class PermissionUtil {

    /**
     * 打开本应用的系统设置页，用户可在其中查看和修改已授予的权限
     */
    public static void checkPermissions(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
