/*
 * Drives the first start of SplashActivity with Robolectric. It checks the privacy dialog's texts
 * and policy link, that agreeing is stored and the three permissions are asked for only once, and
 * that declining twice shows a hint and ends the process after 800 ms. Dialog contents are read by
 * walking the decor view: texts joins every TextView's text, and withLinks finds a TextView with
 * clickable spans. click presses a button of the latest AlertDialog and idles the main looper, so
 * the next dialog or screen exists before the test looks.
 */
package com.obdera.zxbclassmobile.app.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obdera.framework.utils.PropertiesManager;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPhoneActivity;

import java.security.Permission;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** First start of SplashActivity: the privacy dialog, its policy links, agreeing and declining. */
@RunWith(RobolectricTestRunner.class)
public class SplashPrivacyTest {

    /**
     * The rule runs the backend the splash talks to after consent.
     */
    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    /**
     * Walks the view tree depth first: a TextView yields its text plus a newline, a ViewGroup
     * yields the joined texts of its children, and any other view yields an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Returns the first TextView, depth first, whose text is Spanned and holds at least one
     * ClickableSpan. A Spanned TextView without links yields null for its branch, and the search
     * goes on with its siblings.
     */
    private static TextView withLinks(View view) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            return text.getSpans(0, text.length(), ClickableSpan.class).length > 0 ? (TextView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withLinks(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Expects the latest dialog to be an AlertDialog. The idle lets the click's follow-up, such as
     * the next dialog, happen before returning.
     */
    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFirstStartShowsThePrivacyDialogWhoseLinkOpensThePolicyPage() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String texts = texts(dialog.getWindow().getDecorView());
        assertTrue(texts, texts.contains(activity.getString(R.string.str_service_and_private)));
        assertTrue(texts, texts.contains(activity.getString(R.string.guide_privacy_content, activity.getString(R.string.app_name))));
        // Both agreement titles appear in the dialog text, each in book-title brackets.
        assertTrue(texts, texts.contains("《用户服务协议》") && texts.contains("《隐私政策》"));

        TextView policy = withLinks(dialog.getWindow().getDecorView());
        ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.getText().length(), ClickableSpan.class);
        // Index 1 is expected to open the privacy policy page with its URL.
        links[1].onClick(policy);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The expected URL comes from the PRIVACY_POLICY property, and the url extra of the intent
        // is compared with it.
        String url = PropertiesManager.getInstance().getProperty("PRIVACY_POLICY");
        assertEquals(PrivacyPolicyWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));

        // The started intent is handed to the page, so the WebView loads the URL from its url
        // extra.
        PrivacyPolicyWebViewActivity page = Robolectric.buildActivity(PrivacyPolicyWebViewActivity.class, next).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void agreeingIsStoredAndAsksForThePermissionsOnlyOnce() throws Exception {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first positive press agrees to the policy; the second confirms the permission
        // explanation dialog that follows.
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(UserManager.getInstance().isPrivacyAgreed());
        click(DialogInterface.BUTTON_POSITIVE); // the permission explanation

        ShadowActivity.PermissionsRequest request = shadowOf(first).getLastRequestedPermission();
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        // The permissions must be asked for in exactly this order: location, storage, phone state.
        assertArrayEquals(asked, request.requestedPermissions);
        // Denying all three still lets the splash go on to the login screen.
        first.onRequestPermissionsResult(request.requestCode, asked, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        TestBackend.idleUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        assertEquals(LoginPhoneActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Reset so that a dialog left over from the first activity cannot pass for one shown by
        // the second.
        ShadowDialog.reset();
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.idleUntil(() -> shadowOf(second).peekNextStartedActivity() != null);
        // The stored agreement makes the second start skip both the dialog and the permission
        // request.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(second).getLastRequestedPermission());
    }

    /** Stands for the end of the process: System.exit is turned into this exception. */
    private static final class ExitCalled extends SecurityException {
    }

    @Test
    public void decliningTwiceShowsTheHintAndExitsAfter800Ms() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first decline opens a second dialog that warns about not agreeing.
        click(DialogInterface.BUTTON_NEGATIVE);
        String tourist = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(tourist, tourist.contains("若不同意《用户服务协议》和《隐私政策》"));
        // Taken just before the second tap so the idle below stops 1 ms short of the delay: tapped
        // 1000 and now 1000 give 799 ms, ending at 1799, one before 1800.
        long tapped = SystemClock.uptimeMillis();
        click(DialogInterface.BUTTON_NEGATIVE);

        assertEquals(activity.getString(R.string.privacy_policy_deny_hint), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(tapped + 799 - SystemClock.uptimeMillis()));
        // At 799 ms the process has not been killed and the agreement is still false.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(UserManager.getInstance().isPrivacyAgreed());

        // Allows every other check but turns System.exit into ExitCalled, so the JVM running the
        // tests survives. It is removed in finally whether or not the exception comes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled();
            }
        });
        boolean exited = false;
        try {
            // One more millisecond reaches the 800 ms mark, where the delayed exit runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        } catch (ExitCalled e) {
            exited = true;
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(exited);
        // The process is killed as well as exit being called.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
