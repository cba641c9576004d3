package com.obdera.zxbclassmobile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginBindActivity;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginModifyPswActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sending an SMS code from the code layouts (SmsGetLayoutOne/Two, SmsCodeSender) and its 60 s countdown. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeSendTest {

    /**
     * Eleven digits. The short-number test drops the last digit to get the ten-digit "1390000002".
     */
    private static final String PHONE = "13900000021";
    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    /**
     * The number is typed before the click because the click handler reads it from edt_phone.
     * Nothing here waits, so callers must idle afterwards.
     */
    private static void send(Activity activity, String phone) {
        ((EditText) activity.findViewById(R.id.edt_phone)).setText(phone);
        activity.findViewById(R.id.tv_verfiacation).performClick();
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest LoginToast, which shows its message in its own view. */
    private static String loginToastText() {
        // LoginToast draws its message in a custom view, so the text is read from
        // tv_login_message. If no toast was shown, getLatestToast returns null and this throws.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_login_message)).getText().toString();
    }

    @Test
    public void theCodeIsSentAndTheCountdownRunsOutAfterAMinute() throws Exception {
        // setup() runs create, start and resume, so the layout's views exist before send looks
        // them up.
        Activity activity = Robolectric.buildActivity(LoginBindActivity.class).setup().get();
        send(activity, PHONE);
        // Waiting for the sent toast rather than a fixed time guarantees the request has been
        // answered before the asserts.
        TestBackend.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(backend.store().lastCode(PHONE) != null);
        assertEquals("60秒后可重新发送", text(activity, R.id.tv_cal_time));
        assertFalse(activity.findViewById(R.id.tv_verfiacation).isEnabled());

        // Each tick is scheduled from the one before, so on the test clock the minute runs out a
        // little after 60 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        // After 59 s the button is still disabled, because the chained ticks have not yet reached
        // the end of the minute.
        assertFalse(activity.findViewById(R.id.tv_verfiacation).isEnabled());
        // Three more seconds (62 s after the toast) covers the minute plus the drift of the
        // chained ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_cal_time).getVisibility());
        assertTrue(activity.findViewById(R.id.tv_verfiacation).isEnabled());
    }

    @Test
    public void aTapDuringTheCountdownSendsNoNewCode() throws Exception {
        // The modify-password screen uses the same phone and button ids, so send works unchanged.
        Activity activity = Robolectric.buildActivity(LoginModifyPswActivity.class).setup().get();
        send(activity, "13800000001");
        // On this screen the countdown text appears on the button itself, so the wait watches
        // tv_verfiacation rather than tv_cal_time.
        TestBackend.idleUntil(() -> text(activity, R.id.tv_verfiacation).equals("60秒后重新获取"));
        String first = backend.store().lastCode("13800000001");

        activity.findViewById(R.id.tv_verfiacation).performClick();
        TestBackend.idleFor(1000);
        assertEquals(first, backend.store().lastCode("13800000001"));

        // The same 62 s as the first test, enough for the countdown to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertEquals("重新获取验证码", text(activity, R.id.tv_verfiacation));
    }

    @Test
    public void aShortNumberIsRefusedWithoutARequest() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginBindActivity.class).setup().get();
        send(activity, "1390000002");
        // A second is long enough for a request to have been made if the format check had let one
        // through.
        TestBackend.idleFor(1000);

        assertEquals("手机号格式不正确", loginToastText());
        // Exactly one toast shows the format refusal was the only feedback, with no later toast
        // from a server reply.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void withoutANetworkNothingIsSent() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginBindActivity.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        send(activity, PHONE);
        TestBackend.idleFor(1000);

        assertEquals("网络不可用，请检查网络", loginToastText());
        assertNull(backend.store().lastCode(PHONE));
    }
}
