/*
 * Logs in by password through LoginPswActivity, then confirms logout in SettingActivity's dialog.
 * It checks that the prefs, UserManager, the saved login user and the push alias and tags are
 * cleared, and that exactly one logout event was posted. The test registers itself on the default
 * EventBus around each test so that onLoginOut can count the events tagged "tag_login_out".
 */
package com.obdera.zxbclassmobile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.obdera.dljpush.PushManager;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.login.model.db.LoginUserDao;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPswActivity;
import com.obdera.zxbclassmobile.mine.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** Logout (SettingActivity's logout dialog, LoginHelper.logout) after a password login. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();
    /**
     * JUnit builds a new instance for each test, so the count starts at zero every time.
     */
    private int logoutEvents;

    @Before
    public void setUp() throws Exception {
        // Registration has to come before the logout or its event would not be counted.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering stops the default bus from keeping this instance and counting into later
        // tests.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The tag must match the one logout posts on. The int payload is not used, only the number of
     * calls.
     */
    @Subscriber(tag = "tag_login_out")
    private void onLoginOut(int type) {
        logoutEvents++;
    }

    @Test
    public void logoutClearsTheUserTheLoginStored() throws Exception {
        LoginPswActivity login = Robolectric.buildActivity(LoginPswActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_psw)).setText("abc12345");
        login.findViewById(R.id.tv_login).performClick();
        // The login screen finishing marks the login as complete.
        TestBackend.idleUntil(() -> login.isFinishing());
        // This proves the login saved the user, so the null check below shows that logout removed
        // it.
        assertNotNull(LoginUserDao.findLoginUser("10001"));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_login_out).performClick();
        // The logout click opens the dialog, and the latest dialog is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();

        assertTrue(settings.isFinishing());
        assertFalse(UserPrefs.isLoggedIn());
        assertEquals("", UserPrefs.getUserId());
        assertEquals("", UserPrefs.getUserName());
        assertEquals("", UserPrefs.getMemberId());
        assertEquals("", UserManager.getInstance().getUid());
        assertNull(LoginUserDao.findLoginUser("10001"));
        assertEquals("", PushManager.getInstance().getAlias());
        assertTrue(PushManager.getInstance().getTags().isEmpty());
        // Exactly one event: a second post from logout would also fail the test.
        assertEquals(1, logoutEvents);
    }
}
