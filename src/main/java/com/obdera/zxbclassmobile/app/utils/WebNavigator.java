/*
 * Opens a URL in WebActivity and does nothing for a null or empty URL.
 */
package com.obdera.zxbclassmobile.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.obdera.zxbclassmobile.app.ui.activity.WebActivity;

public class WebNavigator {
    public static final void openUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            WebActivity.launch(context, url);
        }
    }
}
