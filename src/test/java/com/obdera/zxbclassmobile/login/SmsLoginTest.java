package com.obdera.zxbclassmobile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.ui.activity.MainActivity;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPhoneActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SMS code login (LoginPhoneActivity, its SMS layout, LoginPresenter) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    private static final String PHONE = "13800000001";
    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    private Activity loginWith(boolean rightCode) throws Exception {
        LoginPhoneActivity activity = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_phone)).setText(PHONE);
        activity.findViewById(R.id.tv_verfiacation).performClick();
        TestBackend.idleUntil(() -> backend.store().lastCode(PHONE) != null);
        String code = backend.store().lastCode(PHONE);
        ((EditText) activity.findViewById(R.id.edt_verfication)).setText(rightCode ? code : "000000".equals(code) ? "111111" : "000000");
        activity.findViewById(R.id.tv_login).performClick();
        // A fixed 3 s, since the wrong-code case has no event to wait for.
        TestBackend.idleFor(3000);
        return activity;
    }

    @Test
    public void theSentCodeLogsInAndOpensMain() throws Exception {
        Activity activity = loginWith(true);

        // getNextStartedActivity consumes the intent and returns null if nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10001", UserPrefs.getUserId());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        Activity activity = loginWith(false);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", UserPrefs.getUserId());
    }
}
