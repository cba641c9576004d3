package com.obdera.zxbclassmobile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.ui.activity.MainActivity;
import com.obdera.zxbclassmobile.login.model.db.LoginUserDao;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginBindActivity;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPhoneActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** WeChat login (WxLoginController, WXEntryActivity, the code exchange) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WxLoginTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();
    /**
     * Set by tapWeChat, which every test calls, so tearDown always has a screen to destroy.
     */
    private ActivityController<LoginPhoneActivity> screen;

    @After
    public void tearDown() {
        // Its WeChat controller stays on the event bus until the screen is destroyed.
        screen.destroy();
    }

    /** Taps the WeChat button of the phone login screen; WeChat then answers with the code. */
    private Activity tapWeChat(String code) throws Exception {
        screen = Robolectric.buildActivity(LoginPhoneActivity.class).setup();
        Activity activity = screen.get();
        activity.findViewById(R.id.iv_wx).performClick();
        // A null code stands for the user cancelling on WeChat's page.
        if (code == null) {
            WeChatApp.cancel();
        } else {
            WeChatApp.agree(code);
        }
        // Two seconds for the code exchange; tests expecting a new screen then wait further for
        // it.
        TestBackend.idleFor(2000);
        return activity;
    }

    @Test
    public void aBoundWeChatAccountLogsInAndOpensMain() throws Exception {
        Activity activity = tapWeChat(backend.store().issueWxCode("wxunion-demo-0002"));
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
        // still returns it.
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10002", UserPrefs.getUserId());
        // A WeChat login is saved with type 1, the same value the bind screen receives as
        // thirdPartyType.
        assertEquals("1", LoginUserDao.findLoginUser("10002").getLoginType());
    }

    @Test
    public void anUnknownWeChatAccountIsLedToBindAPhone() throws Exception {
        Activity activity = tapWeChat(backend.store().issueWxCode("wxunion-new-0077"));
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginBindActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("thirdPartyType"));
        // Both the third-party uid and the union id carry the WeChat union id.
        assertEquals("wxunion-new-0077", next.getStringExtra("thirdPartyUid"));
        assertEquals("wxunion-new-0077", next.getStringExtra("unionID"));
        // Nobody is logged in until a phone is bound.
        assertFalse(UserPrefs.isLoggedIn());
    }

    @Test
    public void aCodeWeChatsServerRefusesLogsNobodyIn() throws Exception {
        String code = backend.store().issueWxCode("wxunion-demo-0002");
        // Spending the code first makes the app's exchange fail, as WeChat's server would refuse a
        // used code.
        backend.store().useWxCode(code);
        Activity activity = tapWeChat(code);

        assertEquals("微信获取信息出错", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(UserPrefs.isLoggedIn());
    }

    @Test
    public void aCancelledAuthorizationIsToldAndStays() throws Exception {
        Activity activity = tapWeChat(null);

        // A cancel shows this toast and leaves the user on the login screen.
        assertEquals("信息错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
