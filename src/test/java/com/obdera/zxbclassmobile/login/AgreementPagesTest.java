/*
 * Taps the user agreement link on LoginPhoneActivity and takes the intent it starts. It then
 * builds that WebActivity and checks that its WebView loaded the URL held in the ZXB_SERVICE
 * property.
 */
package com.obdera.zxbclassmobile.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obdera.framework.utils.PropertiesManager;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.ui.activity.WebActivity;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user agreement link of the login screen opens the agreement page in WebActivity. */
@RunWith(RobolectricTestRunner.class)
public class AgreementPagesTest {

    /**
     * Depth-first search in child order; returns the first WebView below the given view, or null.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theUserAgreementLinkLoadsTheServicePage() throws Exception {
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        TestBackend.idleFor(1000); // ClickUtils drops a tap within 1 s of the last one, maybe another test's
        login.findViewById(R.id.tv_login_user_agreement).performClick();

        // The login activity's shadow holds the intents that activity started.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        WebView webView = findWebView(page.getWindow().getDecorView());
        // The page must load exactly the configured ZXB_SERVICE value.
        assertEquals(PropertiesManager.getInstance().getProperty("ZXB_SERVICE"),
                shadowOf(webView).getLastLoadedUrl());
    }
}
