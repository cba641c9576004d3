/*
 * Advanced settings screen that opens device info, runs a permission check, offers a log file for
 * sending, and offers a one-tap reset that wipes local data and relaunches the app. The reset runs
 * from a confirmation dialog into clearDataAndRestart. That method deletes the app's data
 * directory, clears the disk and memory caches, closes the dialog, and then posts restartTask. The
 * task starts the launcher intent and calls AppUtils.exitApp.
 */
package com.obdera.zxbclassmobile.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.dlpermison.permison.util.PermissionUtil;
import com.obdera.framework.log.Logger;
import com.obdera.framework.utils.AppUtils;
import com.obdera.framework.util.CacheUtil;
import com.obdera.framework.utils.FileUtils;
import com.obdera.framework.util.StorageUtils;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseModelFragmentActivity;
import com.obdera.zxbclassmobile.app.widget.dialog.LoginOutDialog;
import com.obdera.zxbclassmobile.app.widget.dialog.SendLogDialog;

import java.io.File;

/**
 * 高级设置界面
 */
public class SettingHighActivity extends BaseModelFragmentActivity implements View.OnClickListener {

    /**
     * Held as a field so clearDataAndRestart can post it; it starts the app's launch activity
     * first and only then calls AppUtils.exitApp.
     */
    private Runnable restartTask = new Runnable() {
        @Override
        public void run() {
            restartApp();
            AppUtils.exitApp(mContext);
        }
    };

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_setting_high);
    }

    @Override
    protected void setListeners() {
        this.findViewById(R.id.rl_device_info_layout).setOnClickListener(this);
        this.findViewById(R.id.rl_check_permission_layout).setOnClickListener(this);
        this.findViewById(R.id.rl_send_log_layout).setOnClickListener(this);
        this.findViewById(R.id.rl_one_key_back_layout).setOnClickListener(this);
        this.findViewById(R.id.iv_back).setOnClickListener(this);
    }

    /**
     * Static entry point used by SettingActivity. No FLAG_ACTIVITY_NEW_TASK is added, so pass an
     * Activity context.
     */
    public static void start(Context context) {
        Intent in = new Intent(context, SettingHighActivity.class);
        context.startActivity(in);
    }

    @Override
    public BaseTitleBar createTitleBar() {
        return null;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void findViews() {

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
            case R.id.rl_device_info_layout: // 设备信息
                DeviceInfoActivity.start(this);
                break;
            case R.id.rl_check_permission_layout: // 检查权限
                // Any exception from the permission check is printed and swallowed, so the screen
                // stays open with no feedback.
                try {
                    PermissionUtil.checkPermissions(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_one_key_back_layout: // 一键回退
                showClearDataDialog();
                break;
            case R.id.rl_send_log_layout: // 发送日志
                sendLog();
                break;
        }
    }

    // 显示一键还原对话框
    private void showClearDataDialog() {
        // A new dialog is created on every tap, unlike SettingActivity's reused logout dialog, and
        // its tip text is replaced with the warning after it is shown.
        LoginOutDialog loginOutDialog = new LoginOutDialog(this);
        loginOutDialog.show();
        loginOutDialog.setOnKeyListener(() -> clearDataAndRestart(loginOutDialog));
        loginOutDialog.setTipHtml("<font color='#FF0000'><b> ！！！警告 ！！！</b></font><br><br>此操作将永久删除该应用的所有本地数据" +
                "，包括登录历史，缓存数据等，慎用此功能！按确定删除。");
    }

    private void clearDataAndRestart(LoginOutDialog loginOutDialog) {
        deleteAppData();
        clearCache();
        if (loginOutDialog != null) {
            loginOutDialog.dismiss();
        }
        // Handler() binds to the calling thread's looper, which is the main thread for a click, so
        // restartTask runs there 500 ms after the dialog is dismissed.
        new Handler().postDelayed(restartTask, 500);
    }

    // 重启app
    private void restartApp() {
        String packageName = AppUtils.getPackageName(mContext);
        // getLaunchIntentForPackage returns null when the package has no launcher activity, so the
        // flag is added only when an intent came back. FLAG_ACTIVITY_CLEAR_TOP clears the
        // activities above an existing instance of the launch activity.
        Intent restartApp = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
        if (restartApp != null) {
            restartApp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(restartApp);
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        try {
            // The disk cache is cleared before the memory cache. If either call throws, the
            // failure toast is shown instead of the success one.
            CacheUtil.clearDiskCache(this);
            CacheUtil.clearMemoryCache();
            ToastUtils.show(this, R.string.setting_clear_cache_success);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(this, R.string.setting_clear_cache_fail);
        }
    }

    private void deleteAppData() {
        try {
            // Deletes the whole private data directory, under which Android keeps databases,
            // shared preferences and files. A failure is only logged, and clearCache still runs
            // afterwards.
            FileUtils.deleteDirectory(getApplicationInfo().dataDir);
            Logger.info(TAG, "删除私有目录数据库");
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    private void sendLog() {
        if (StorageUtils.isSdCardAvailable()) {// 判断sdcard是否可用
            String sdcardpath = Environment.getExternalStorageDirectory().getAbsolutePath();// 获取到sd卡目录
            PackageInfo pinfo = AppUtils.getPackageInfo(mContext);
            String packageName = pinfo.packageName;
            // The path is the external storage root, then the package name, then ".txt"; for
            // example, root "/sdcard" and package "a.b" give "/sdcard/a.b.txt". With no SD card
            // available, the method does nothing.
            String logPath = sdcardpath + File.separator + packageName + ".txt";
            SendLogDialog sendLogDialog = new SendLogDialog(this, logPath);
            sendLogDialog.showFragmentOnce(this, sendLogDialog);
        }
    }

}
