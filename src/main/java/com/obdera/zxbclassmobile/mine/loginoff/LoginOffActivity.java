/*
 * Shows the account-cancellation agreement page. The user must tick a checkbox icon before the
 * call button opens a call dialog. A boolean resource fixes the orientation. Only in landscape
 * mode is an OrientationDetector created, and it is enabled while the activity is resumed and
 * disabled on pause.
 */
package com.obdera.zxbclassmobile.mine.loginoff;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.obdera.framework.utils.DeviceUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.OrientationDetector;
import com.obdera.zxbclassmobile.app.widget.dialog.CallDialog;
import com.gyf.immersionbar.ImmersionBar;

/**
 * @describe 注销账户协议页面
 */
public class LoginOffActivity extends AppCompatActivity implements View.OnClickListener {
    protected OrientationDetector screenHelper;
    private ImageView selectIcon;
    private TextView callView;
    /**
     * Starts false, so the call button does nothing until the user ticks the icon.
     */
    private boolean selected;
    private CallDialog callDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the landscape branch creates screenHelper. Otherwise it stays null, which is why
        // onResume and onPause check it.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            // 锁定竖屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // 横屏，并监听方向变化
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            screenHelper = new OrientationDetector(this, 3);
        }
        setupStatusBar();
        setContentView(R.layout.activity_login_off);
        // bindViews must run before setListeners, because setListeners attaches to the selectIcon
        // and callView fields it fills.
        bindViews();
        setListeners();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (screenHelper != null) {
            screenHelper.enable();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (screenHelper != null) {
            screenHelper.disable();
        }
    }

    protected void setupStatusBar() {
        // The immersive white status bar with dark text is applied only where DeviceUtils reports
        // support. Elsewhere the default bar stays.
        if (DeviceUtils.supportsImmersion()) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarColor(R.color.white_ffffff)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true, 0.1f)
                    .init();
        }
    }

    protected void bindViews() {
        selectIcon = findViewById(R.id.iv_select_status);
        callView = findViewById(R.id.tv_call);
    }

    protected void setListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        selectIcon.setOnClickListener(this);
        callView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select_status:
                toggleSelected();
                break;
            case R.id.tv_call:
                showCallDialog();
                break;
        }
    }

    private void showCallDialog() {
        // While unticked, taps on the call button are ignored.
        if (selected) {
            // The dialog is created lazily and the same instance is reused on later taps.
            if (callDialog == null) {
                callDialog = new CallDialog();
            }
            callDialog.showFragmentOnce(this, callDialog);
        }
    }

    private void toggleSelected() {
        // Flips the flag and restyles the button to match: grey background and c3c3c3 text when
        // unticked, main-color background and 333333 text when ticked.
        if (selected) {
            selectIcon.setImageResource(R.mipmap.icon_unselect);
            selected = false;
            callView.setBackgroundResource(R.drawable.ebebeb_corner_23_rectangle_shape);
            callView.setTextColor(ContextCompat.getColor(this, R.color.color_c3c3c3));
        } else {
            selectIcon.setImageResource(R.mipmap.icon_selected);
            selected = true;
            callView.setBackgroundResource(R.drawable.main_color_corner_23_rectangle_shape);
            callView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        }
    }

    /**
     * Static launcher, so callers only need a Context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginOffActivity.class));
    }

}
