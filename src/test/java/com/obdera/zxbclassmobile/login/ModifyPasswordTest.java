/*
 * Exercises LoginModifyPswActivity's reset flow against the test backend. Each test fills the
 * phone, code and password fields through fill. The first test asks for a code, submits it with a
 * new password, and expects the store to hold the new password, the user to be logged out and the
 * password login screen to open. The other tests cover the unbound-phone toast, a wrong code, and
 * the complete button tracking whether all three fields are filled.
 */
package com.obdera.zxbclassmobile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginModifyPswActivity;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPswActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgotten / changed password (LoginModifyPswActivity, LoginPresenter) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordTest {

    private static final String PHONE = "13800000001";
    /**
     * Used as the expected toast for an unbound number and as a toast that must not appear for the
     * bound PHONE.
     */
    private static final String UNBOUND = "该手机号未绑定账号";
    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    /**
     * Setting the text fires the activity's text watchers, which is what drives the unbound check
     * and the enabled state of complete.
     */
    private static void fill(LoginModifyPswActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theSentCodeSetsANewPasswordThenLogsOutToPasswordLogin() throws Exception {
        // Marked as logged in first so the test can see the flow clear the flag.
        UserPrefs.setLoggedIn(true);
        LoginModifyPswActivity activity = Robolectric.buildActivity(LoginModifyPswActivity.class).setup().get();
        fill(activity, R.id.edt_phone, PHONE);
        activity.findViewById(R.id.tv_verfiacation).performClick();
        TestBackend.idleUntil(() -> backend.store().lastCode(PHONE) != null);
        fill(activity, R.id.edt_verfication, backend.store().lastCode(PHONE));
        // Eleven characters, as long as a phone number: it must not be checked as one.
        fill(activity, R.id.et_login_psw, "newpass2024");
        activity.findViewById(R.id.tv_complete).performClick();
        // The screen opens asynchronously after the reset, so the test waits without taking the
        // intent.
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginPswActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("newpass2024", backend.store().userByMobile(PHONE).password);
        assertFalse(UserPrefs.isLoggedIn());
        // PHONE is bound, so the unbound toast must never have appeared during the flow.
        assertFalse(ShadowToast.showedToast(UNBOUND));
    }

    @Test
    public void anUnboundPhoneIsToldAsSoonAsItIsComplete() throws Exception {
        LoginModifyPswActivity activity = Robolectric.buildActivity(LoginModifyPswActivity.class).setup().get();
        fill(activity, R.id.edt_phone, "13900000041");
        // No button is clicked: completing the phone number alone triggers the check.
        TestBackend.idleUntil(() -> ShadowToast.shownToastCount() > 0);

        assertEquals(UNBOUND, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongCodeIsRefusedAndThePasswordStays() throws Exception {
        LoginModifyPswActivity activity = Robolectric.buildActivity(LoginModifyPswActivity.class).setup().get();
        fill(activity, R.id.edt_phone, PHONE);
        // This test never asked for a code, so the typed code cannot match one the store sent.
        fill(activity, R.id.edt_verfication, "000000");
        fill(activity, R.id.et_login_psw, "newpass99");
        activity.findViewById(R.id.tv_complete).performClick();
        TestBackend.idleUntil(() -> ShadowToast.showedToast("验证码错误或已过期"));

        assertNull(shadowOf(activity).getNextStartedActivity());
        // "abc12345" is the seed password, the same one the password login tests use for this
        // number.
        assertEquals("abc12345", backend.store().userByMobile(PHONE).password);
    }

    @Test
    public void completeStaysOffUntilEveryFieldIsFilled() throws Exception {
        LoginModifyPswActivity activity = Robolectric.buildActivity(LoginModifyPswActivity.class).setup().get();
        fill(activity, R.id.edt_phone, PHONE);
        fill(activity, R.id.edt_verfication, "123456");
        // With the password still empty, complete stays disabled even though phone and code are
        // filled.
        assertFalse(activity.findViewById(R.id.tv_complete).isEnabled());

        fill(activity, R.id.et_login_psw, "newpass99");
        assertTrue(activity.findViewById(R.id.tv_complete).isEnabled());
        fill(activity, R.id.edt_verfication, "");
        // Clearing a field again disables the button, so the check reruns on every change rather
        // than only once.
        assertFalse(activity.findViewById(R.id.tv_complete).isEnabled());
    }
}
