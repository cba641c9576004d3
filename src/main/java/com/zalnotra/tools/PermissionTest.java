/*
 * Checks camera, microphone and external-storage write permission and asks the system, in one
 * request, only for those not yet granted.
 */
package com.zalnotra.tools;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请上课需要的权限：摄像头、麦克风、存储
 */
public class PermissionTest {

    /**
     * The order here is the order in which missing permissions are asked for.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 只申请尚未授予的权限，结果以 requestCode 回到 activity 的 onRequestPermissionsResult
     */
    public static void requestPermission(Activity activity, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When all three are already granted no request is made, so onRequestPermissionsResult is
        // not called and the caller must not wait for it.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
