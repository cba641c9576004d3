/*
 * Checks which login screen LoginHelper.openLogin starts for the device. The helper calls it with
 * the application and returns the class name of the activity it started. The default configuration
 * stands for a phone and the sw600dp-land qualifier for a pad.
 */
package com.obdera.zxbclassmobile.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.obdera.zxbclassmobile.login.util.LoginHelper;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginMainActivityForPad;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The login router (LoginHelper.openLogin): phones and pads get different login screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginRouterTest {

    private String openLogin() {
        Application app = RuntimeEnvironment.getApplication();
        LoginHelper.openLogin(app);
        // If nothing was started, getNextStartedActivity returns null and this line throws, so the
        // test fails with an exception rather than a mismatch.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** The stand-in carrier SDK refused the prefetch, so no one-key window is open. */
    @Test
    public void aPhoneWithNoCarrierWindowOpensSmsLogin() {
        assertEquals(LoginPhoneActivity.class.getName(), openLogin());
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void aPadOpensThePadLoginPage() {
        assertEquals(LoginMainActivityForPad.class.getName(), openLogin());
    }
}
