/*
 * About screen showing the app version, with entries for a phone dialog and two web pages.
 * onCreate sets the orientation from a resource flag and styles the status bar. It then inflates
 * the layout, binds the click targets and fills in the version text. In landscape mode an
 * OrientationDetector is created, and it is enabled in onResume and disabled in onPause. All taps
 * go through onClick.
 */
package com.obdera.zxbclassmobile.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdera.framework.utils.AppUtils;
import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.framework.utils.DeviceUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.OrientationDetector;
import com.obdera.zxbclassmobile.app.utils.WebNavigator;
import com.obdera.zxbclassmobile.app.widget.dialog.CallDialog;
import com.gyf.immersionbar.ImmersionBar;

public class AboutUsActivity extends AppCompatActivity implements
        View.OnClickListener {
    private TextView tvVer;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        //竖屏显示
        if(getResources().getBoolean(R.bool.portrait_only)){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            //传感器方向监听
            orientationHelper = new OrientationDetector(this, 3);
        }
        // Status bar styling is applied before the content view is set.
        setupImmersionBar();
        setContentView(R.layout.activity_about_us);
        bindClickListeners();
        // 版本号
        tvVer = (TextView) findViewById(R.id.tv_version);
        String agentAppName = AppConfig2.getAppName();
        String versionName = AppUtils.getVersionName(this);
        String versionFormatRes = getResources().getString(R.string.str_version_format);
        // str_version_format receives the version name as its argument. For example, a format of
        // "v%s" with version "1.2" gives "v1.2".
        String versionText = String.format(versionFormatRes, versionName);
        tvVer.setText(versionText);
    }

    /**
     * Created on the first phone tap and reused afterwards; showFragmentOnce is given the same
     * instance each time.
     */
    private CallDialog callDialog;
    protected OrientationDetector orientationHelper;

    @Override
    protected void onResume() {
        super.onResume();
        if (orientationHelper != null) {
            orientationHelper.enable();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (orientationHelper != null) {
            orientationHelper.disable();
        }
    }

    /**
     * 状态栏颜色适配
     */
    protected void setupImmersionBar() {
        // On devices where immersion is unsupported, the status bar keeps its default appearance.
        if (!DeviceUtils.supportsImmersion()) {
            return;
        } else {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarColor(R.color.white_ffffff)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true, 0.1f) //状态栏字体是深色，不写默认为亮色
                    .init();
        }
    }

    /**
     * Must run after setContentView, because findViewById returns null before the layout exists
     * and setOnClickListener would then throw.
     */
    protected void bindClickListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_telephone).setOnClickListener(this);
        findViewById(R.id.tv_service).setOnClickListener(this);
        findViewById(R.id.tv_private).setOnClickListener(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_telephone:
                if (null == callDialog) {
                    callDialog = new CallDialog();
                }
                callDialog.showFragmentOnce(this, callDialog);
                break;
            case R.id.tv_service:
                //网页跳转统一方法
                WebNavigator.openUrl(this, PropertiesManager.getInstance().getProperty("ZXB_SERVICE"));
                break;
            case R.id.tv_private:
                //网页跳转统一方法
                WebNavigator.openUrl(this, PropertiesManager.getInstance().getProperty("PRIVACY_POLICY"));
                break;
            default:
                break;
        }
    }
}
