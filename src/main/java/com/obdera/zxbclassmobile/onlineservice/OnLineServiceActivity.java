/*
 * Opens the online service chat page inside the X5JSWebActivity web view, under a WebTitleBar.
 * initData builds serviceUrl from the configured chat host and from user and device details, and
 * getUrl hands it to the base class. Unlike ChatWebActivity, this class registers no JavaScript
 * bridge of its own.
 */
package com.obdera.zxbclassmobile.onlineservice;

import android.net.Uri;

import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.utils.AppUtils;
import com.obdera.framework.utils.DeviceUtils;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.web.X5JSWebActivity;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.widget.WebTitleBar;

public class OnLineServiceActivity extends X5JSWebActivity {

    /**
     * The base already ends in "/?from=ydkt", so every later parameter is appended with "&".
     */
    private String baseUrl = PropertiesManager.getInstance().getProperties().getProperty("WEB_CHAT_DOMAIN", "http://chat.example") + "/?from=ydkt";
    private String serviceUrl;
    private String fromPage;

    @Override
    public BaseTitleBar initTitleBar() {
        return new WebTitleBar(this);
    }

    @Override
    protected void initData() {
        fromPage = getIntent().getStringExtra("fromPage");

        // The user name, icon URL and fromPage are URL-encoded, while the device ID and version
        // are appended as they are; getUrl returns null until this has run.
        serviceUrl = baseUrl + "&sid=" + Uri.encode(UserPrefs.getUserName())
                + "&deviceID=" + DeviceUtils.getDeviceId(AppConfig2.getContext()) + "&iconUrl="
                + Uri.encode(UserManager.getInstance().getIconUrl(UserPrefs.getUserId())) + "&fromPage=" + Uri.encode(fromPage)
                + "&appversion=" + AppUtils.getVersionName(AppConfig2.getContext()) + "&app=正小保课堂";
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected String getUrl() {
        return serviceUrl;
    }

    @Override
    protected void onInitFinished() {

    }

    @Override
    protected String getExtraParams() {
        return null;
    }
}
