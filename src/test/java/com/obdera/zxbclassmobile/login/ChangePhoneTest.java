/*
 * Drives the two-step phone change through real activities under Robolectric. setUp signs in seed
 * user 10001 with OLD_PHONE. stepOne clicks the settings button and builds the first
 * CheckRandCodeActivity from the intent it starts. stepTwo submits the right code for the old
 * phone and builds the second CheckRandCodeActivity from the next intent. submitCode asks for a
 * code, waits until the store holds it, then types it or a wrong one and submits. The tests check
 * that the number changes, in UserManager and in the store, only after both codes are right, and
 * which screens finish.
 */
package com.obdera.zxbclassmobile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.obdera.backend.Store;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.login.view.ui.activities.CheckRandCodeActivity;
import com.obdera.zxbclassmobile.mine.setting.LoginPhoneNumActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing the phone in two steps (LoginPhoneNumActivity, CheckRandCodeActivity, LoginPresenter) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    /**
     * The first test expects the first screen to be prefilled with this number, because setUp
     * writes it into UserManager.
     */
    private static final String OLD_PHONE = "13800000001";
    private static final String NEW_PHONE = "13900000061";
    /**
     * Each test reads seed users and sent codes through this rule's backend.store().
     */
    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    @Before
    public void setUp() throws Exception {
        // Signed in as seed user 10001, stored as the login code stores a login.
        Store.User user = backend.store().userByUid(10001);
        UserPrefs.setUserId("10001");
        UserPrefs.setUserName(backend.store().openSession(user));
        UserPrefs.setMemberId(user.memberID);
        UserManager.getInstance().setPhone(OLD_PHONE);
        UserPrefs.setLoggedIn(true);
    }

    /** Sends a code to the phone in the field, types the code (or a wrong one) and submits. */
    private void submitCode(Activity activity, String phone, boolean rightCode) throws Exception {
        ((EditText) activity.findViewById(R.id.edt_phone)).setText(phone);
        // Asks for a code for the phone now in the field.
        activity.findViewById(R.id.tv_verfiacation).performClick();
        // The code can only be read once the send request has reached the store, so the test waits
        // for it here.
        TestBackend.idleUntil(() -> backend.store().lastCode(phone) != null);
        String code = backend.store().lastCode(phone);
        ((EditText) activity.findViewById(R.id.edt_verfication)).setText(rightCode ? code : "000000".equals(code) ? "111111" : "000000");
        activity.findViewById(R.id.tv_register_or_login).performClick();
    }

    /**
     * The settings screen is passed in so the first test can later check that it finishes as well.
     */
    private Activity stepOne(Activity settings) {
        settings.findViewById(R.id.tv_replace_num).performClick();
        // getNextStartedActivity takes the intent off the queue, so later checks on settings see
        // only newer starts.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // Building from the started intent gives the new screen the same extras the app would pass
        // it.
        return Robolectric.buildActivity(CheckRandCodeActivity.class, intent).setup().get();
    }

    private Activity stepTwo(Activity stepOne) throws Exception {
        submitCode(stepOne, OLD_PHONE, true);
        // peekNextStartedActivity waits without taking the intent, so the next line can still take
        // it.
        TestBackend.idleUntil(() -> shadowOf(stepOne).peekNextStartedActivity() != null);
        Intent intent = shadowOf(stepOne).getNextStartedActivity();
        // The second screen is built from this intent, so this extra is what sets it apart from
        // the first screen, and the test pins its value.
        assertEquals("from_old_num", intent.getStringExtra("from"));
        return Robolectric.buildActivity(CheckRandCodeActivity.class, intent).setup().get();
    }

    @Test
    public void theOldPhoneThenTheNewPhoneChangesTheNumber() throws Exception {
        Activity settings = Robolectric.buildActivity(LoginPhoneNumActivity.class).setup().get();
        Activity first = stepOne(settings);
        // Checks that step one shows the number held in UserManager before anything is typed.
        assertEquals(OLD_PHONE, ((EditText) first.findViewById(R.id.edt_phone)).getText().toString());
        Activity second = stepTwo(first);
        submitCode(second, NEW_PHONE, true);
        // The change completes asynchronously, so the assertions below run only after the expected
        // toast has appeared.
        TestBackend.idleUntil(() -> ShadowToast.showedToast("更换手机号成功"));

        assertEquals(NEW_PHONE, UserManager.getInstance().getPhone());
        assertEquals(NEW_PHONE, backend.store().userByUid(10001).mobile);
        // All three screens of the flow are expected to close after a successful change.
        assertTrue(settings.isFinishing());
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void theCodeOfAnotherAccountsPhoneIsRefusedAtStepOne() throws Exception {
        Activity first = stepOne(Robolectric.buildActivity(LoginPhoneNumActivity.class).setup().get());
        // Another seed account's number with its real code still has to be refused, because step
        // one must match the signed-in user's phone.
        submitCode(first, "13800000002", true);
        TestBackend.idleUntil(() -> ShadowToast.showedToast("登录信息错误，请重新登录"));

        // null means step one never opened step two.
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void aWrongCodeForTheNewPhoneKeepsTheOldNumber() throws Exception {
        Activity second = stepTwo(stepOne(Robolectric.buildActivity(LoginPhoneNumActivity.class).setup().get()));
        // The old phone passed step one, so only the wrong code for the new phone can keep the
        // number unchanged.
        submitCode(second, NEW_PHONE, false);
        TestBackend.idleUntil(() -> ShadowToast.showedToast("验证码错误或已过期"));

        assertEquals(OLD_PHONE, UserManager.getInstance().getPhone());
        assertEquals(OLD_PHONE, backend.store().userByUid(10001).mobile);
        // The failed screen stays open so the user can try again.
        assertFalse(second.isFinishing());
    }
}
