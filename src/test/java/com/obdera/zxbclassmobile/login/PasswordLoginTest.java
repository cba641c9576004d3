/*
 * Exercises LoginPswActivity against the test backend. login fills account and password, clicks
 * login and idles. The first test expects MainActivity, the stored user id, the saved password and
 * the phone in UserManager; the second expects the error toast, no new screen and no login.
 */
package com.obdera.zxbclassmobile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.ui.activity.MainActivity;
import com.obdera.zxbclassmobile.login.model.db.LoginUserDao;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPswActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account and password login (LoginPswActivity, LoginPresenter) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    /**
     * Idles with TestBackend.idleFor(3000) before returning; the wrong-password test relies on
     * this alone, because it has no condition to wait on.
     */
    private LoginPswActivity login(String account, String password) throws Exception {
        LoginPswActivity activity = Robolectric.buildActivity(LoginPswActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_username)).setText(account);
        ((EditText) activity.findViewById(R.id.et_login_psw)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
        TestBackend.idleFor(3000);
        return activity;
    }

    @Test
    public void theStoredPasswordLogsInAndOpensMain() throws Exception {
        LoginPswActivity activity = login("13800000001", "abc12345");
        // The start of MainActivity may still be pending after the fixed idle, so this waits on it
        // as well.
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10001", UserPrefs.getUserId());
        // The login saves the password under the user id, and later logins can look it up there.
        assertEquals("abc12345", LoginUserDao.findLoginUser("10001").getUserPsw());
        assertEquals("13800000001", UserManager.getInstance().getPhone());
    }

    @Test
    public void aWrongPasswordIsRefusedAndStays() throws Exception {
        LoginPswActivity activity = login("13800000001", "wrong-pass");

        // Only the latest toast is checked, so an extra toast after the error would fail this
        // test.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(UserPrefs.isLoggedIn());
    }
}
