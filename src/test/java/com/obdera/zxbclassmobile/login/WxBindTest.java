package com.obdera.zxbclassmobile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.obdera.backend.Store;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.login.view.ui.activities.BindOrUnbindActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** WeChat bind and unbind of a signed-in account (BindOrUnbindActivity, LoginBindPresenter, WxBindApi). */
@RunWith(RobolectricTestRunner.class)
public class WxBindTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();
    /**
     * Each test must assign this, either through openAs or directly, or tearDown throws
     * NullPointerException.
     */
    private ActivityController<BindOrUnbindActivity> screen;

    @After
    public void tearDown() {
        // The screen stays on the event bus until it is destroyed.
        screen.destroy();
    }

    /** Signs the user in as a login does, then opens the page and waits for the bind status it asks for (the layout shows 未绑定 before). */
    private Activity openAs(int uid) throws Exception {
        // Seed user 10001 starts unbound and 10002 starts bound, as the first assert of each test
        // shows.
        Store.User user = backend.store().userByUid(uid);
        UserPrefs.setUserId(String.valueOf(uid));
        // The token returned by openSession is what gets stored as the user name.
        UserPrefs.setUserName(backend.store().openSession(user));
        UserPrefs.setLoggedIn(true);
        screen = Robolectric.buildActivity(BindOrUnbindActivity.class).setup();
        Activity activity = screen.get();
        // The layout's initial text lacks the 微信 suffix, so a text ending in it means the query's
        // answer has been applied.
        TestBackend.idleUntil(() -> status(activity).endsWith("微信"));
        return activity;
    }

    private static String status(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_bind_unbind_content)).getText().toString();
    }

    @Test
    public void weChatsAnswerBindsTheAccountOfThatWeChatUser() throws Exception {
        Activity activity = openAs(10001);
        assertEquals("未绑定微信", status(activity));

        activity.findViewById(R.id.rl_bind_or_unbind).performClick();
        WeChatApp.agree(backend.store().issueWxCode("wxunion-new-0101"));
        TestBackend.idleUntil(() -> "已绑定微信".equals(status(activity)));

        assertEquals("wxunion-new-0101", backend.store().userByUid(10001).wxUnionId);
    }

    @Test
    public void theConfirmedUnbindRemovesTheBinding() throws Exception {
        Activity activity = openAs(10002);
        assertEquals("已绑定微信", status(activity));

        activity.findViewById(R.id.rl_bind_or_unbind).performClick();
        // On a bound account the tap opens a confirmation dialog, which is the latest dialog here.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_sure).performClick();
        TestBackend.idleUntil(() -> "未绑定微信".equals(status(activity)));

        // Unbinding leaves an empty string, not null, in the stored union id.
        assertEquals("", backend.store().userByUid(10002).wxUnionId);
    }

    @Test
    public void aWeChatBoundToAnotherAccountIsRefused() throws Exception {
        Activity activity = openAs(10001);

        activity.findViewById(R.id.rl_bind_or_unbind).performClick();
        // This union id already belongs to 10002, which WxLoginTest logs in with it.
        WeChatApp.agree(backend.store().issueWxCode("wxunion-demo-0002"));
        // A fixed wait, because a refusal changes neither the status text nor the store.
        TestBackend.idleFor(3000);

        assertEquals("未绑定微信", status(activity));
        assertEquals("", backend.store().userByUid(10001).wxUnionId);
    }

    @Test
    public void aStatusQueryThatCannotReachTheServerIsToldAndTheLoadingCloses() throws Exception {
        backend.stop();
        TestBackend.dropConnections();
        // Only the user id is set, with no session, which is enough for the screen to issue its
        // query.
        UserPrefs.setUserId("10001");
        screen = Robolectric.buildActivity(BindOrUnbindActivity.class).setup();
        TestBackend.idleUntil(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));

        // The loading dialog opened for the query must be dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
