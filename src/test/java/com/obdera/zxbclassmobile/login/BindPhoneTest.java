/*
 * Drives LoginBindActivity under the backend rule, reached through a password login of an account
 * without a phone or through a built third-party intent. Each test then binds a phone with a code
 * read from the server's store, cuts the server mid-bind, or presses back. Results are checked in
 * three places: the backend store, the local LoginUserDao row and UserPrefs, and the intents,
 * toasts and login-success bus posts the screen produces.
 */
package com.obdera.zxbclassmobile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.ui.activity.MainActivity;
import com.obdera.zxbclassmobile.login.entities.LoginUser;
import com.obdera.zxbclassmobile.login.model.db.LoginUserDao;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginBindActivity;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPhoneActivity;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPswActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** Binding a phone after password or WeChat login (LoginBindActivity, LoginPresenter) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    /**
     * Gives each test a running backend whose store holds the seed users and the codes it sent.
     */
    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    /** Counts the login-success posts that close the login screens. */
    public static class LoginSuccessWatcher {
        /**
         * Incremented once per post carrying the "tag_login_success" tag while the watcher is
         * registered.
         */
        int posts;

        @Subscriber(tag = "tag_login_success")
        public void onLoginSuccess(int event) {
            posts++;
        }
    }

    /** Password login of the seed account without a phone, up to the bind screen it opens. */
    private Intent passwordLoginOfAnAccountWithoutPhone() throws Exception {
        // Logs in with the seed account's name and password and waits for the screen this login
        // starts.
        LoginPswActivity login = Robolectric.buildActivity(LoginPswActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText("M10003");
        ((EditText) login.findViewById(R.id.et_login_psw)).setText("pass2468");
        login.findViewById(R.id.tv_login).performClick();
        TestBackend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Sends a code to the phone on the bind screen, types it in and submits. */
    private void bind(Activity activity, String phone) throws Exception {
        ((EditText) activity.findViewById(R.id.edt_phone)).setText(phone);
        // Requests a code, then waits until the backend has stored one for this phone, so the code
        // typed is the one the server will accept.
        activity.findViewById(R.id.tv_verfiacation).performClick();
        TestBackend.idleUntil(() -> backend.store().lastCode(phone) != null);
        ((EditText) activity.findViewById(R.id.edt_verfication)).setText(backend.store().lastCode(phone));
        activity.findViewById(R.id.tv_register_or_login).performClick();
        // The bind's result is the next screen it starts.
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    @Test
    public void anAccountWithoutPhoneBindsOneAndOpensMain() throws Exception {
        // A password login passes from "from_account_psw" and the account's uid as thirdPartyUid.
        Intent toBind = passwordLoginOfAnAccountWithoutPhone();
        assertEquals(LoginBindActivity.class.getName(), toBind.getComponent().getClassName());
        assertEquals("from_account_psw", toBind.getStringExtra("from"));
        assertEquals("10003", toBind.getStringExtra("thirdPartyUid"));

        LoginSuccessWatcher watcher = new LoginSuccessWatcher();
        // Registered before the bind screen is built and unregistered in finally, so the watcher
        // counts only this bind's posts and does not outlive the test.
        EventBus.getDefault().register(watcher);
        try {
            Activity activity = Robolectric.buildActivity(LoginBindActivity.class, toBind).setup().get();
            bind(activity, "13900000051");

            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
            // The bind posts the success event exactly once.
            assertEquals(1, watcher.posts);
        } finally {
            EventBus.getDefault().unregister(watcher);
        }
        // The server now has the phone on uid 10003; locally, the stored row has login type "0"
        // and UserPrefs holds the uid.
        assertEquals("13900000051", backend.store().userByUid(10003).mobile);
        LoginUser.ResultBean row = LoginUserDao.findLoginUser("10003");
        assertEquals("0", row.getLoginType());
        assertEquals("10003", UserPrefs.getUserId());
    }

    @Test
    public void aNewWeChatAccountIsBoundToThePhone() throws Exception {
        // A third-party intent with type "1" and no "from"; the server creates the user by union
        // id, and the local row keeps type "1" and the union id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginBindActivity.class)
                .putExtra("thirdPartyType", "1")
                .putExtra("thirdPartyUid", "wxunion-new-0051")
                .putExtra("unionID", "wxunion-new-0051");
        Activity activity = Robolectric.buildActivity(LoginBindActivity.class, intent).setup().get();
        bind(activity, "13900000052");

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000052", backend.store().userByUnionId("wxunion-new-0051").mobile);
        LoginUser.ResultBean row = LoginUserDao.findLoginUser(UserPrefs.getUserId());
        assertEquals("1", row.getLoginType());
        assertEquals("wxunion-new-0051", row.getUnionID());
    }

    @Test
    public void aBindThatCannotReachTheServerIsToldAndTheLoadingCloses() throws Exception {
        Intent toBind = passwordLoginOfAnAccountWithoutPhone();
        Activity activity = Robolectric.buildActivity(LoginBindActivity.class, toBind).setup().get();
        ((EditText) activity.findViewById(R.id.edt_phone)).setText("13900000054");
        activity.findViewById(R.id.tv_verfiacation).performClick();
        // The app, not only the server, must have its answer before the server stops; a late
        // 验证码已发送 would otherwise replace the toast this test waits for.
        TestBackend.idleUntil(() -> activity.getString(R.string.sms_sucess).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.edt_verfication)).setText(backend.store().lastCode("13900000054"));
        // The server is stopped and open connections dropped after the code is typed, so the
        // submit finds no server.
        backend.stop();
        TestBackend.dropConnections();
        activity.findViewById(R.id.tv_register_or_login).performClick();
        TestBackend.idleUntil(() -> "绑定失败,请重试".equals(ShadowToast.getTextOfLatestToast()));

        // The failure must close the loading dialog and keep the bind screen open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAfterPasswordLoginGoesToMain() throws Exception {
        Intent toBind = passwordLoginOfAnAccountWithoutPhone();
        Activity activity = Robolectric.buildActivity(LoginBindActivity.class, toBind).setup().get();
        // Back after a password login still opens main and keeps the user logged in.
        activity.findViewById(R.id.iv_back).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(UserPrefs.isLoggedIn());
    }

    @Test
    public void backFromAWeChatLoginAtStartUpLogsOutToLogin() throws Exception {
        // Logged in beforehand so the test can see back log the user out; from "from_splash" with
        // a third-party type makes back toast and return to the phone login screen.
        UserPrefs.setLoggedIn(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginBindActivity.class)
                .putExtra("from", "from_splash")
                .putExtra("thirdPartyType", "1")
                .putExtra("thirdPartyUid", "wxunion-new-0053");
        Activity activity = Robolectric.buildActivity(LoginBindActivity.class, intent).setup().get();
        activity.findViewById(R.id.iv_back).performClick();

        assertEquals("微信登录需要绑定手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(UserPrefs.isLoggedIn());
        assertEquals(LoginPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
