/*
 * Two Robolectric tests with no backend rule: one builds OnLineServiceActivity and reads the
 * address its WebView loaded, and the other constructs BaseWebView directly and checks how loadUrl
 * rewrites addresses and what the view sets up.
 */
package com.obdera.zxbclassmobile.onlineservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obdera.framework.utils.PropertiesManager;
import com.obdera.zxbclassmobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web-engine variant of the chat page (OnLineServiceActivity) and the chat's BaseWebView. */
@RunWith(RobolectricTestRunner.class)
public class OnlineServicePagesTest {

    @Test
    public void theServicePageLoadsTheChatUnderAWebTitleBar() {
        // The fromPage extra is what the test later expects to find in the loaded URL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnLineServiceActivity.class)
                .putExtra("fromPage", "com.obdera.zxbclassmobile.study.studycenter.StudyCenterFragment");
        OnLineServiceActivity service = Robolectric.buildActivity(OnLineServiceActivity.class, intent).setup().get();

        assertNotNull(service.findViewById(R.id.bar_title));
        // The WebView is taken as the last child of the layout root under android.R.id.content.
        ViewGroup root = (ViewGroup) ((ViewGroup) service.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf((WebView) root.getChildAt(root.getChildCount() - 1)).getLastLoadedUrl();
        // Unlike the chat activity, this page puts "/?" after the domain.
        assertTrue(url, url.startsWith(PropertiesManager.getInstance().getProperty("WEB_CHAT_DOMAIN") + "/?from=ydkt&sid="));
        assertTrue(url, url.contains("&fromPage=com.obdera.zxbclassmobile.study.studycenter.StudyCenterFragment&"));
    }

    @Test
    public void baseWebViewCompletesAddressesAndOffersItsBridge() {
        BaseWebView webView = new BaseWebView(RuntimeEnvironment.getApplication());
        // Surrounding spaces are trimmed and a protocol-relative "//" address gets "http:" in
        // front.
        webView.loadUrl(" //chat.example/a ");
        assertEquals("http://chat.example/a", shadowOf(webView).getLastLoadedUrl());
        webView.loadUrl("chat.example/b");
        assertEquals("http://chat.example/b", shadowOf(webView).getLastLoadedUrl());
        // The bridge is registered under the name "JavaScriptInterface", and JavaScript is
        // switched on.
        assertNotNull(shadowOf(webView).getJavascriptInterface("JavaScriptInterface"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
