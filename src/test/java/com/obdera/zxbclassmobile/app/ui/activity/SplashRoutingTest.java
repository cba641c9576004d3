/*
 * Checks where SplashActivity goes once privacy is agreed, against the backend run by
 * TestBackend.StandIn. With no saved user it stores a fresh token and opens login. A saved
 * password user or loginType 1 user is logged in again and sent to main, a user lacking a phone
 * goes to bind, a wrong password ends the session, and a refused token or no network still leads
 * to main. savedUser writes the local row and the logged-in prefs, and startSplash runs the splash
 * until it starts a screen and returns that intent. Two tests stop the rule's backend, one to run
 * another server and one to go offline.
 */
package com.obdera.zxbclassmobile.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.obdera.backend.BackendServer;
import com.obdera.backend.Store;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.login.entities.LoginUser;
import com.obdera.zxbclassmobile.login.model.db.LoginUserDao;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginBindActivity;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPhoneActivity;

import java.net.URI;
import java.util.Properties;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** SplashActivity after consent: the API token, the silent re-login of the saved user and where it goes next. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    @Before
    public void setUp() throws Exception {
        // Set before every test so the splash skips the privacy dialog.
        UserManager.getInstance().setPrivacyAgreed(true);
    }

    /** Saves the user as a login does: the local row and the logged-in prefs. */
    private static void savedUser(String uid, String memberID, String password, String unionID, String loginType) {
        // Password users are saved with null unionID and loginType, and users with loginType 1
        // carry a union id and an empty password.
        LoginUser.ResultBean user = new LoginUser.ResultBean();
        user.setUid(uid);
        user.setMemberID(memberID);
        user.setUserPsw(password);
        user.setUnionID(unionID);
        user.setLoginType(loginType);
        LoginUserDao.saveLoginUser(user);
        // The prefs mark the user as logged in, and the row supplies the credentials for logging
        // in again.
        UserPrefs.setUserId(uid);
        UserPrefs.setLoggedIn(true);
    }

    /** Starts the splash and returns the screen it opens. */
    private static Intent startSplash() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits with peek so the intent stays queued for getNextStartedActivity below.
        TestBackend.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The splash finishes itself once it has opened the next screen.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent next) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStartWithoutLoginStoresANewTokenAndOpensLogin() throws Exception {
        // This stale token must be replaced by one the backend issues.
        UserManager.getInstance().setToken("stale-token");

        assertOpens(LoginPhoneActivity.class, startSplash());
        // The token the stand-in issued (32 hex digits), where TokenInterceptor reads it.
        assertTrue(UserManager.getInstance().getAuthToken().matches("[0-9a-f]{32}"));
    }

    @Test
    public void aSavedPasswordUserLogsInAgainAndOpensMain() throws Exception {
        // These credentials match the seeded account that the other tests sign in with, so the
        // re-login succeeds.
        savedUser("10001", "M10001", "abc12345", null, null);

        assertOpens(MainActivity.class, startSplash());
        assertTrue(UserPrefs.isLoggedIn());
        // The session kept in the user-name pref must be one the backend holds for uid 10001.
        assertTrue(backend.store().isSession(UserPrefs.getUserName(), 10001));
    }

    @Test
    public void aSavedWeChatUserLogsInAgainAndOpensMain() throws Exception {
        savedUser("10002", "M10002", "", "wxunion-demo-0002", "1");

        assertOpens(MainActivity.class, startSplash());
        assertEquals("10002", UserPrefs.getUserId());
        assertTrue(backend.store().isSession(UserPrefs.getUserName(), 10002));
    }

    @Test
    public void aSavedUserWithoutPhoneIsSentToBindOne() throws Exception {
        // The test expects this seeded user to have no phone, so bind is opened with type 0 and
        // the uid as the third-party id.
        savedUser("10003", "M10003", "pass2468", null, null);

        Intent next = startSplash();
        assertOpens(LoginBindActivity.class, next);
        assertEquals("from_splash", next.getStringExtra("from"));
        assertEquals("0", next.getStringExtra("thirdPartyType"));
        assertEquals("10003", next.getStringExtra("thirdPartyUid"));
    }

    @Test
    public void aWeChatAccountWithoutUserIsSentToBindAPhone() throws Exception {
        // The test expects no account for this union id, so bind is opened with type 1 and the
        // union id passed both as the third-party id and as unionID.
        savedUser("10009", "M10009", "", "wxunion-new-0009", "1");

        Intent next = startSplash();
        assertOpens(LoginBindActivity.class, next);
        assertEquals("from_splash", next.getStringExtra("from"));
        assertEquals("1", next.getStringExtra("thirdPartyType"));
        assertEquals("wxunion-new-0009", next.getStringExtra("thirdPartyUid"));
        assertEquals("wxunion-new-0009", next.getStringExtra("unionID"));
    }

    @Test
    public void aChangedPasswordEndsTheSessionAndOpensLogin() throws Exception {
        // The stored password no longer matches, so the error toast is shown, the logged-in flag
        // is cleared and the local row is deleted.
        savedUser("10001", "M10001", "old-pass", null, null);

        assertOpens(LoginPhoneActivity.class, startSplash());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserPrefs.isLoggedIn());
        assertNull(LoginUserDao.findLoginUser("10001"));
    }

    @Test
    public void aRefusedTokenLetsTheLoggedInUserIntoMainWithoutReLogin() throws Exception {
        savedUser("10001", "M10001", "abc12345", null, null);
        // Stopped so the other server can bind the port taken from the DOMAIN setting.
        backend.stop();
        Properties otherClient = BackendServer.loadSettings();
        // A different client secret makes this server refuse the app's token.
        otherClient.setProperty("client_secret", "another-secret");
        BackendServer other = new BackendServer(otherClient, Store.fromSeed());
        other.start(URI.create(otherClient.getProperty("DOMAIN")).getPort());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            TestBackend.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            // The extra 500 ms gives any second screen time to start, which the null check below
            // rules out.
            TestBackend.idleFor(500);
            assertOpens(MainActivity.class, shadowOf(splash).getNextStartedActivity());
            assertNull(shadowOf(splash).getNextStartedActivity());
            // No session was created on the server, so the user reached main without logging in
            // again.
            assertFalse(other.store().isSession(UserPrefs.getUserName(), 10001));
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            other.stop();
        }
    }

    @Test
    public void offlineASavedUserGoesStraightToMain() throws Exception {
        savedUser("10001", "M10001", "abc12345", null, null);
        backend.stop();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash skips the backend and goes to main with the saved
        // user.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        assertOpens(MainActivity.class, startSplash());
        assertTrue(UserPrefs.isLoggedIn());
        assertEquals("10001", UserPrefs.getUserId());
    }
}
