/*
 * Web page screen built on X5JSWebActivity. launch puts the URL into the "Url" extra and starts
 * it. readIntentData copies that extra into url, and getLoadUrl hands it to the base class. The
 * status bar is styled white with dark font, and the back key is ignored.
 */
package com.obdera.zxbclassmobile.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.framework.utils.DeviceUtils;
import com.obdera.web.X5JSWebActivity;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.widget.WebTitleBar;
import com.gyf.immersionbar.ImmersionBar;

public class WebActivity extends X5JSWebActivity {
    /**
     * Filled by readIntentData. It becomes null when the intent has no "Url" extra.
     */
    String url = "";
    protected boolean useImmersionBar = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupImmersionBar();
    }

    protected void setupImmersionBar() {
        if (DeviceUtils.supportsImmersion() && useImmersionBar) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarColor(R.color.white_ffffff)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true, .1f)
                    .init();
        }
    }
    public static final void launch(Context context, String url) {
        Intent intend = new Intent(context, WebActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intend.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intend.putExtra("Url", url);
        context.startActivity(intend);
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    public BaseTitleBar createWebTitleBar() {
        return new WebTitleBar(this);
    }

    /**
     * Back does nothing, so leaving the page must be done from the page or the title bar.
     */
    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    @Override
    protected void setupWebView() {

    }

    @Override
    protected void readIntentData() {
        Intent inttent = this.getIntent();
        if (inttent != null) {
            url = inttent.getStringExtra("Url");
        }
    }

    @Override
    protected String getJsInterfaceName() {
        return "JavaScriptInterface";
    }

    @Override
    protected String getLoadUrl() {
        return url;
    }
}
