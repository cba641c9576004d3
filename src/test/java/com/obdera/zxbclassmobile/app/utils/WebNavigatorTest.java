/*
 * Opens a URL through WebNavigator and takes the intent it started on the application. It then
 * builds WebActivity from that intent under Robolectric and checks four things: the URL the
 * WebView loaded, the bar's height in pixels, that the WebView gets the height left below the
 * other rows, and that back is ignored while the bar's left button closes the page.
 */
package com.obdera.zxbclassmobile.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WebNavigator opens a page in WebActivity: a title bar of its own height over the page. */
@RunWith(RobolectricTestRunner.class)
public class WebNavigatorTest {

    @Test
    public void theTitleBarKeepsItsHeightAndThePageFillsTheRest() {
        Application app = RuntimeEnvironment.getApplication();
        WebNavigator.openUrl(app, "http://127.0.0.1:18931/agreement/privacy.html");
        // The application's shadow queues every started intent, and this pops the one openUrl
        // started; it would be null if openUrl had started nothing.
        Intent next = shadowOf(app).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, next).setup().visible().get();

        // The first child of the content frame is the root of the activity's layout. Its first
        // child is the bar, its last child is the WebView, and child 1 sits between them.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        View bar = root.getChildAt(0);
        WebView webView = (WebView) root.getChildAt(root.getChildCount() - 1);
        assertEquals("http://127.0.0.1:18931/agreement/privacy.html", shadowOf(webView).getLastLoadedUrl());
        // 48 dp in pixels, rounded as the framework rounds it: at density 2.0 this is 96 px, at
        // 1.5 it is 72 px.
        assertEquals(Math.round(48 * app.getResources().getDisplayMetrics().density), bar.getHeight());
        // (Robolectric's WebView takes its measure but no frame, so its measured height is read.)
        assertEquals(root.getHeight() - bar.getHeight() - root.getChildAt(1).getHeight(), webView.getMeasuredHeight());

        // onBackPressed must leave the page open, so only the bar's left button closes it.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.findViewById(R.id.bar_left_btn).performClick();
        assertTrue(page.isFinishing());
    }
}
