/*
 * Bottom dialog that either dials a number kept in a string resource or closes. Dialing first asks
 * for the CALL_PHONE permission through PermissionHelper. The call is started only from the
 * granted callback, and a denial just shows a toast.
 */
package com.obdera.zxbclassmobile.app.widget.dialog;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.dlpermison.permison.callback.PermissionCallback;
import com.obdera.dlpermison.permison.helper.PermissionHelper;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.zxbclassmobile.R;

public class CallDialog extends BaseFragmentDialog implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so the base class skips the full-screen theme.
        fullScreen = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_login_off, container, false);
        view.findViewById(R.id.tv_call_num).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_call_num:
                // The number comes from a string resource, so changing it needs no code change.
                callPhone(getResources().getString(R.string.str_telephone_num));
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private void requestCallPermission(PermissionCallback permissionCallback) {
        // Passes a title, a hint string, the value 1 and the single CALL_PHONE permission. The
        // outcome arrives through the given callback.
        PermissionHelper.requestPermission(getActivity(), permissionCallback, getString(R.string.privacy_guide_permission_title), getString(R.string.str_call_phone_permission_hint), 1, new String[]{Manifest.permission.CALL_PHONE});
    }

    /**
     * 拨打电话（直接拨打电话）
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(final String phoneNum) {
        requestCallPermission(new PermissionCallback() {
            @Override
            public void onGranted() {
                // ACTION_CALL places the call directly instead of opening the dialer, which is why
                // the permission request has to come first.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void onDenied() {
                // Uses the application context from AppConfig2 rather than the dialog's activity,
                // so the toast does not depend on the dialog still being attached.
                ToastUtils.showToast(AppConfig2.getContext(), "权限请求失败");
            }
        });
    }

}
