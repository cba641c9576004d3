/*
 * Shows the image URL passed in the "imgsrc" extra in the base web view, under a title bar that
 * shows the app name and whose back button closes the screen.
 */
package com.obdera.zxbclassmobile.onlineservice;

import android.view.View;

import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.web.X5JSWebActivity;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.widget.TitleBar;

public class ChatWebImgActivity extends X5JSWebActivity {

    private TitleBar titleBar;

    @Override
    public BaseTitleBar initTitleBar() {
        titleBar = new TitleBar(this);
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar.getTitleView().setText(getString(R.string.app_name));
        titleBar.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected String getUrl() {
        // Returns null if the activity was started without the "imgsrc" extra.
        return getIntent().getStringExtra("imgsrc");
    }

    @Override
    protected void onInitFinished() {

    }

    @Override
    protected String getExtraParams() {
        return null;
    }
}
