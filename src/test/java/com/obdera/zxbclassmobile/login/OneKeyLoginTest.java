/*
 * Covers one-key carrier login on a phone. The first test seeds a still-open carrier window in
 * UserManager, opens login and expects the SMS login screen once the carrier step fails. The
 * second calls LoginHelper.verifyLogin directly with a carrier token and expects an error toast,
 * no stored user and no new screen.
 */
package com.obdera.zxbclassmobile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.login.util.LoginHelper;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPhoneActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * One-key carrier login (LoginHelper.loginOrFallback, OneKeyLoginHelper) on a phone: the carrier
 * SDK stand-in never gives a token and the backend stand-in refuses every carrier token.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();
    /**
     * The application context that LoginHelper is called with and that the started intents are
     * read from.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aRefusedAuthPageFallsBackToSmsLogin() throws Exception {
        // A carrier window still open from an earlier prefetch, as cacheCarrierResult writes it.
        UserManager.getInstance().setAuthExpireTime(System.currentTimeMillis() / 1000 + 3600);

        LoginHelper.openLogin(app);
        // The fallback screen starts asynchronously, so the test waits for it before taking the
        // intent.
        TestBackend.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserPrefs.isLoggedIn());
    }

    @Test
    public void aCarrierTokenTheBackendRefusesLogsNobodyIn() throws Exception {
        LoginHelper.verifyLogin("YOUR_SHANYAN_APP_ID", "carrier-token", app);
        // Waits for whichever toast comes first, then the next line checks its text.
        TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("一键登录校验失败，请使用验证码登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserPrefs.isLoggedIn());
        assertEquals("", UserPrefs.getUserId());
        // null means the refused token opened no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
