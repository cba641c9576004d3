package com.obdera.zxbclassmobile.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obdera.framework.utils.ClickUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPswActivity;
import com.pritaren.commonlib.base.UserSession;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helpers of the study area: signing in through the password page, hosting a page, letting
 * requests and the looper clock run, and finding, tapping and reading what a page shows.
 */
final class StudyTests {

    /** The pages a test opened, destroyed after it so that their timers stop. */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    private StudyTests() {
    }

    /** Starts the page from the intent, as the system would. */
    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        settle();
        return controller.get();
    }

    /** Destroys the pages the test opened. */
    static void closeAll() {
        for (ActivityController<? extends Activity> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /**
     * Logs in the seeded user who owns course 301 through the password login page. The request
     * layer's UserSession and the view-model factory are dropped first, as in a fresh app: each
     * holds the application of the test that made it.
     */
    static void signIn() throws Exception {
        for (Field held : new Field[]{UserSession.class.getDeclaredField("instance"),
                ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance")}) {
            held.setAccessible(true);
            held.set(null, null);
        }
        LoginPswActivity login = Robolectric.buildActivity(LoginPswActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_psw)).setText("abc12345");
        login.findViewById(R.id.tv_login).performClick();
        TestBackend.idleUntil(UserPrefs::isLoggedIn);
        settle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Shows the fragment alone in an activity, as the main screen hosts it. */
    static AppCompatActivity host(Fragment fragment) throws Exception {
        AppCompatActivity activity = open(AppCompatActivity.class, new Intent());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return activity;
    }

    /** Lets replies arrive and the looper clock move (delayed posts, layout). */
    static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
    }

    /** Starts the activity that the page (or the app, from its context) started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        for (int i = 0; i < 100 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /**
     * Taps the shown view with this text (or the clickable span that shows it), then settles. The
     * app's one-second tap guard is cleared first: a person's taps are further apart.
     */
    static void tap(View root, String text) throws Exception {
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        View view = find(root, text);
        assertNotNull("nothing shows " + text + " in " + texts(root), view);
        CharSequence shown = ((TextView) view).getText();
        if (shown instanceof Spanned && ((Spanned) shown).getSpans(0, shown.length(), ClickableSpan.class).length > 0) {
            ((Spanned) shown).getSpans(0, shown.length(), ClickableSpan.class)[0].onClick(view);
        } else {
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
        settle();
    }

    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown texts of the activity, or of the dialog on top of it, joined by "|". */
    static String texts(Activity activity) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return texts(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView());
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
