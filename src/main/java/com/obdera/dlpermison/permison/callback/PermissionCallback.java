package com.obdera.dlpermison.permison.callback;

/**
 * 权限申请结果。helpers call onGranted / onDenied; callers implement either those or the
 * onPermissionGranted / onPermissionDenied pair, to which the first pair hands on by default.
 */
public interface PermissionCallback {

    /**
     * 全部权限已授予
     */
    default void onGranted() {
        onPermissionGranted();
    }

    /**
     * 有权限被拒绝
     */
    default void onDenied() {
        onPermissionDenied();
    }

    default void onPermissionGranted() {
    }

    default void onPermissionDenied() {
    }
}
