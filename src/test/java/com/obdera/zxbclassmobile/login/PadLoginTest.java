/*
 * Tests the pad login page in the sw600dp-land configuration. setUp builds LoginMainActivityForPad
 * and keeps its controller so tearDown can destroy it. tab selects a tab and returns the view of
 * the fragment showing it. loginByPassword fills the password page, and nextScreen waits for the
 * intent the page starts and takes it. Tests cover the two tabs, code login, password login, an
 * account without a phone being sent to bind one, and WeChat login.
 */
package com.obdera.zxbclassmobile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.ui.activity.MainActivity;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginBindActivity;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginMainActivityForPad;
import com.obdera.zxbclassmobile.login.view.ui.fragments.LoginPswFragment;
import com.obdera.zxbclassmobile.login.view.ui.fragments.LoginVerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The pad login page (LoginMainActivityForPad) and its code and password tabs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp-land")
public class PadLoginTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();
    /**
     * The controller is kept because only it can destroy the activity in tearDown.
     */
    private ActivityController<LoginMainActivityForPad> screen;
    private LoginMainActivityForPad activity;

    @Before
    public void setUp() throws Exception {
        screen = Robolectric.buildActivity(LoginMainActivityForPad.class).setup();
        activity = screen.get();
    }

    @After
    public void tearDown() {
        // The page and its WeChat controller stay on the event bus until the page is destroyed.
        screen.destroy();
    }

    /** The shown page of the tab. */
    private View tab(int position) {
        XTabLayout tabs = activity.findViewById(R.id.xtl_sticky_indicator);
        tabs.getTabAt(position).select();
        Class<?> page = position == 0 ? LoginVerFragment.class : LoginPswFragment.class;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Reached when no fragment of that class is attached, so a missing page fails clearly
        // instead of returning null.
        throw new AssertionError("no page for tab " + position);
    }

    private Intent nextScreen() throws Exception {
        // Peeks without taking, so the next line can still take the intent.
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent loginByPassword(String account, String password) throws Exception {
        View page = tab(1);
        ((EditText) page.findViewById(R.id.et_login_username)).setText(account);
        ((EditText) page.findViewById(R.id.et_login_psw)).setText(password);
        page.findViewById(R.id.tv_login).performClick();
        return nextScreen();
    }

    @Test
    public void thePageOffersCodeAndPasswordLogin() {
        XTabLayout tabs = activity.findViewById(R.id.xtl_sticky_indicator);

        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.login_ver_code), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.account_psw_word), tabs.getTabAt(1).getText().toString());
        // isShown is true only if the field and all its parents are visible, so this confirms that
        // selecting tab 1 shows the password page.
        assertTrue(tab(1).findViewById(R.id.et_login_psw).isShown());
    }

    @Test
    public void theCodeTabLogsInAndThePageCloses() throws Exception {
        View page = tab(0);
        ((EditText) page.findViewById(R.id.edt_phone)).setText("13800000001");
        // Asks for a code, then waits for the store to record it before typing it in.
        page.findViewById(R.id.tv_verfiacation).performClick();
        TestBackend.idleUntil(() -> backend.store().lastCode("13800000001") != null);
        ((EditText) page.findViewById(R.id.edt_verfication)).setText(backend.store().lastCode("13800000001"));
        page.findViewById(R.id.tv_login).performClick();

        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("10001", UserPrefs.getUserId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePasswordTabLogsInAndThePageCloses() throws Exception {
        Intent next = loginByPassword("13800000002", "xyz67890");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10002", UserPrefs.getUserId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAccountWithoutPhoneIsLedToBindOne() throws Exception {
        // Logs in with an account name rather than a phone number, for seed user 10003, which is
        // led to the bind screen.
        Intent next = loginByPassword("M10003", "pass2468");

        assertEquals(LoginBindActivity.class.getName(), next.getComponent().getClassName());
        // The bind screen gets the account's uid and the type "0" as string extras.
        assertEquals("10003", next.getStringExtra("thirdPartyUid"));
        assertEquals("0", next.getStringExtra("thirdPartyType"));
    }

    @Test
    public void weChatLoginFromThePadPageOpensMain() throws Exception {
        // Tapping the WeChat icon starts the login, and the store issues a code tied to a union id
        // that the test expects to log in seed user 10002.
        activity.findViewById(R.id.iv_wx).performClick();
        WeChatApp.agree(backend.store().issueWxCode("wxunion-demo-0002"));

        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("10002", UserPrefs.getUserId());
    }
}
