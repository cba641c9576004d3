/*
 * Signs in through the splash flow against the backend run by TestBackend.StandIn, then expires
 * the store's tokens and sends one course request. It checks that the request still succeeds and
 * that a new token the store accepts has replaced the old one. The callback writes its outcome
 * into a one-element array, and the test idles the looper until that slot is filled. The sign-in
 * must come before the expiry so that there is a token to compare and a member id to check.
 */
package com.obdera.zxbclassmobile.app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.ui.activity.SplashActivity;
import com.obdera.zxbclassmobile.course.CourseNetModel;
import com.obdera.zxbclassmobile.course.entities.OrderCarNumBean;
import com.pritaren.commonlib.base.HttpCallback;
import com.pritaren.commonlib.base.ResponseEntity;
import com.pritaren.commonlib.utils.ApiError;

import java.util.WeakHashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The API token after a login: the member id is kept apart from it, so a refused token is refreshed. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    /**
     * The rule supplies the backend whose store the test later uses to expire tokens and to check
     * the new one.
     */
    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    @Test
    public void afterALoginARefusedTokenIsRefreshedAndTheRequestRetried() throws Exception {
        // Agreeing first lets the splash skip the privacy dialog and start its next screen, which
        // the idle loop below waits for.
        UserManager.getInstance().setPrivacyAgreed(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        TestBackend.signIn("13800000001", "abc12345");
        // Kept so the last assertions can prove the token changed.
        String token = UserManager.getInstance().getAuthToken();
        // Confirms the sign-in stored the member id in UserPrefs, apart from the token, before the
        // token is disturbed.
        assertEquals("M10001", UserPrefs.getMemberId());

        // From here the backend refuses the token UserManager holds, so the request can only
        // succeed after a refresh.
        backend.store().expireTokens();
        // Either callback fills the single slot, so the wait ends on success or failure alike, and
        // the assertion message shows the error text.
        Object[] answer = new Object[1];
        new CourseNetModel().setRequestParam(5, new WeakHashMap<String, Object>(), new HttpCallback<ResponseEntity<OrderCarNumBean>>() {
            @Override
            public void onSuccess(int requestCode, ResponseEntity<OrderCarNumBean> entity) {
                answer[0] = entity;
            }

            @Override
            public void onError(int requestCode, ApiError error) {
                answer[0] = error.getErrorMsg();
            }
        });
        TestBackend.idleUntil(() -> answer[0] != null);

        assertTrue(String.valueOf(answer[0]), answer[0] instanceof ResponseEntity && ((ResponseEntity<?>) answer[0]).success);
        // The token must differ from the one saved after sign-in and must be one the store still
        // treats as live.
        assertNotEquals(token, UserManager.getInstance().getAuthToken());
        assertTrue(backend.store().isLiveToken(UserManager.getInstance().getAuthToken()));
    }
}
