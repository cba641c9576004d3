/*
 * Settings screen that routes taps on its rows to sub-screens, an update check, a push toggle and
 * a logout confirmation. The base activity's hooks set the layout, create the loading dialog, bind
 * views and read saved state, then attach this activity as the single click listener, whose
 * onClick switches on the view id. The push switch is kept in step with PushPreferences and
 * PushManager. The logout row is shown only when UserPrefs reports a logged-in user.
 */
package com.obdera.zxbclassmobile.mine.setting;

import android.view.View;
import android.widget.TextView;

import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.framework.log.Logger;
import com.obdera.framework.utils.NetworkUtils;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.dljpush.PushManager;
import com.obdera.dlupdate.UpdateApp;
import com.obdera.dlupdate.UpdateStatusCallback;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.push.PushPreferences;
import com.obdera.zxbclassmobile.app.ui.activity.BaseModelFragmentActivity;
import com.obdera.zxbclassmobile.app.widget.dialog.LoginOutDialog;
import com.obdera.zxbclassmobile.login.util.LoginHelper;
import com.pritaren.commonlib.view.SwitchView;
import com.pritaren.commonlib.view.dialog.AppLoadingDialog;

/**
 * @功能：设置页
 */

public class SettingActivity extends BaseModelFragmentActivity implements View.OnClickListener {

    /**
     * Created once in init and reused by every update check; it is shown before the request and
     * dismissed in both callback branches.
     */
    private AppLoadingDialog loadingDialog;
    private SwitchView switchView;
    /**
     * Built lazily on the first logout tap and then reused, so repeated taps show the same dialog
     * instance.
     */
    private LoginOutDialog logoutDialog;
    private TextView loginOutView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void init() {
        loadingDialog = new AppLoadingDialog(this);
    }

    @Override
    public BaseTitleBar createTitleBar() {
        // No shared title bar; the layout's own iv_back view handles going back.
        return null;
    }

    @Override
    protected void findViews() {
        switchView = findViewById(R.id.switchview);
        loginOutView = findViewById(R.id.tv_login_out);
        // The switch starts from the saved push preference, not from the push service, so the two
        // agree only as long as onSwitchToggled writes both.
        switchView.setOpened(PushPreferences.getInstance().isPushEnabled());
        // The logout row is hidden for guests, so the tv_login_out click case is reachable only
        // while a user is logged in.
        if (UserPrefs.isLoggedIn()) {
            loginOutView.setVisibility(View.VISIBLE);
        } else {
            loginOutView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void handleMessage() {

    }

    @Override
    protected void setListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_account_and_safe_layout).setOnClickListener(this);
        findViewById(R.id.rl_about_us_layout).setOnClickListener(this);
        findViewById(R.id.tv_login_out).setOnClickListener(this);
        findViewById(R.id.rl_check_update_layout).setOnClickListener(this);
        findViewById(R.id.rl_high_setting_layout).setOnClickListener(this);
        // switchView is read here, so findViews must already have assigned it, or this line throws
        // NullPointerException.
        switchView.setOnClickListener(this);
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
            case R.id.rl_account_and_safe_layout: // 账号与安全
                AccountAndSaveActivity.start(this);
                break;
            case R.id.rl_about_us_layout: // 关于我们
                AboutUsActivity.start(this);
                break;
            case R.id.rl_check_update_layout: // 检查更新
                checkUpdate();
                break;
            case R.id.switchview: // 推送
                onSwitchToggled();
                break;
            case R.id.tv_login_out: // 退出登录
                showLogoutDialog();
                break;
            case R.id.rl_high_setting_layout: // 高级设置
                SettingHighActivity.start(this);
                break;
        }
    }

    private void checkUpdate() {
        // Created before the network check, so with no network it is built but never used, and the
        // user sees no dialog or message.
        UpdateApp updateApp = new UpdateApp(this, "splash");
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadingDialog.setMessage("检测新版本...");
            loadingDialog.show();
            updateApp.checkUpdate(new UpdateStatusCallback() {
                @Override
                public void onNeedUpdate() {
                    // No toast on this path; only the loading dialog is closed, and the update
                    // continues through UpdateApp's own flow.
                    loadingDialog.dismiss();
                    Logger.info(TAG, "需要升级，走异步升级流程");
                }

                @Override
                public void onUnNeedUpdate() {
                    loadingDialog.dismiss();
                    ToastUtils.showToast(AppConfig2.getContext(), "已是最新版本");
                    Logger.info(TAG, "不需要升级");
                }
            });
        }
    }

    // 处理推送
    private void onSwitchToggled() {
        // The branch follows the state the switch reports when the click arrives. Setting that
        // state again re-applies it, then the preference is saved and push is turned on or off to
        // match.
        if (switchView.isOpened()) {
            switchView.setOpened(true);
            PushPreferences.getInstance().setPushEnabled(true);
            PushManager.getInstance().enablePush(AppConfig2.getContext());
            // Only the enable path binds tags for the current user id; the disable path leaves
            // tags untouched.
            LoginHelper.bindPushTags(UserPrefs.getUserId());
        } else {
            switchView.setOpened(false);
            PushPreferences.getInstance().setPushEnabled(false);
            PushManager.getInstance().disablePush(AppConfig2.getContext());
        }
    }

    private void showLogoutDialog() {
        if (logoutDialog == null) {
            logoutDialog = new LoginOutDialog(this);
        }
        logoutDialog.show();
        // The listener is set after show on every tap. When the dialog confirms, it calls logout,
        // which logs out through LoginHelper and closes this screen.
        logoutDialog.setOnKeyListener(this::logout);
    }

    private void logout() {
        LoginHelper.logout();
        finish();
    }
}
