package com.obdera.dlpermison.permison.request;

import androidx.fragment.app.FragmentActivity;

import com.obdera.dlpermison.permison.callback.PermissionCallback;
import com.obdera.dlpermison.permison.helper.PermissionHelper;

/**
 * 权限申请的简写入口。
 */
public class PermissionRequester {

    private static final int REQUEST_CODE = 1;

    public static void request(FragmentActivity activity, PermissionCallback callback, String title,
                               String content, String... permissions) {
        PermissionHelper.requestPermission(activity, callback, title, content, REQUEST_CODE, permissions);
    }
}
