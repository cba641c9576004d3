package com.obdera.dlpermison.permison.helper;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obdera.dlpermison.permison.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：已全部授予则直接回调；否则先用说明框讲明用途，确认后向系统申请。
 */
public class PermissionHelper {

    private static final String FRAGMENT_TAG = "permission_request";

    public static void requestPermission(FragmentActivity activity, PermissionCallback callback, String title,
                                         String hint, int requestCode, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        String[] toRequest = missing.toArray(new String[0]);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(hint)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    RequestFragment fragment = new RequestFragment();
                    fragment.callback = callback;
                    fragment.permissions = toRequest;
                    fragment.requestCode = requestCode;
                    activity.getSupportFragmentManager().beginTransaction()
                            .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onDenied())
                .show();
    }

    /**
     * 不带界面的 Fragment，负责发起系统申请并接收结果，结束后移除自己。
     */
    public static class RequestFragment extends Fragment {

        PermissionCallback callback;
        String[] permissions;
        int requestCode;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Re-created by the system without a caller: nothing to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] perms, @NonNull int[] grantResults) {
            if (code != requestCode) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
