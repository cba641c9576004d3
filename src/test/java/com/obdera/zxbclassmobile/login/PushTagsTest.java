/*
 * Checks the push tags and alias that LoginHelper.bindPushTags leaves in PushManager. The first
 * test logs in by password and expects the user id as tag owner and alias, with a single tag built
 * from the app version. The second stores a logged-in user with push turned off, turns push back
 * on through SettingActivity's switch, and expects the same tag for that user.
 */
package com.obdera.zxbclassmobile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.obdera.dljpush.PushManager;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.push.PushPreferences;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPswActivity;
import com.obdera.zxbclassmobile.mine.setting.SettingActivity;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push tags (LoginHelper.bindPushTags) as the app's push layer records them. */
@RunWith(RobolectricTestRunner.class)
public class PushTagsTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    /**
     * Builds the expected tag from the installed versionCode: versionCode 42 gives
     * "VersionCode_42".
     */
    private static String versionTag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return "VersionCode_" + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
    }

    @Test
    public void aPasswordLoginTagsTheUserWithTheAppVersion() throws Exception {
        LoginPswActivity login = Robolectric.buildActivity(LoginPswActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_psw)).setText("abc12345");
        login.findViewById(R.id.tv_login).performClick();
        // Waits on the logged-in flag rather than a new screen, because the tags are read straight
        // from PushManager.
        TestBackend.idleUntil(() -> UserPrefs.isLoggedIn());

        assertEquals("10001", PushManager.getInstance().getTagOwner());
        // A single-element set: any extra tag fails the test.
        assertEquals(Collections.singleton(versionTag()), PushManager.getInstance().getTags());
        assertEquals("10001", PushManager.getInstance().getAlias());
    }

    @Test
    public void turningPushBackOnInSettingsTagsTheStoredUserAgain() throws Exception {
        // A user logged in earlier, stored as the login code stores it, who had turned push off.
        UserPrefs.setUserId("10002");
        UserPrefs.setLoggedIn(true);
        // Push is turned off before the screen is built, so the switch starts off and one click
        // turns it on.
        PushPreferences.getInstance().setPushEnabled(false);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.switchview).performClick();

        assertTrue(PushPreferences.getInstance().isPushEnabled());
        assertTrue(PushManager.getInstance().isPushEnabled());
        // No login happened in this test, so the owner can only come from the user id stored
        // before the screen was built.
        assertEquals("10002", PushManager.getInstance().getTagOwner());
        assertEquals(Collections.singleton(versionTag()), PushManager.getInstance().getTags());
    }
}
