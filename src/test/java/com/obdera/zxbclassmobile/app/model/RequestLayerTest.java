/*
 * Exercises the app's request layer against a MockWebServer. Each test queues canned answers,
 * sends one getUser request through an anonymous AppNetModel, then reads the recorded requests in
 * order together with the callback's outcome. The shared callback puts a success in one
 * AtomicReference and an ApiError in the other, and requestUser idles until either is set. setUp
 * fixes uid, sid and an empty token in UserManager so that form fields and headers can be checked.
 * tearDown shuts the server and drops connections so the next test starts fresh.
 */
package com.obdera.zxbclassmobile.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.entites.Oauth2Token;
import com.obdera.zxbclassmobile.mine.minehome.entites.UserInfoEntity;
import com.pritaren.commonlib.base.ResponseCallBack;
import com.pritaren.commonlib.base.ResponseEntity;
import com.pritaren.commonlib.base.TaskRequest;
import com.pritaren.commonlib.utils.ApiError;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    /**
     * Started by TestBackend.start in setUp. MockWebServer answers requests first in, first out,
     * so the queue order must match the order in which the layer sends them.
     */
    private MockWebServer server;

    private AppNetModel model;

    /**
     * Typed as Object because one test stores the REFRESH_SID marker string here instead of a
     * response entity.
     */
    private final AtomicReference<Object> success = new AtomicReference<>();
    private final AtomicReference<ApiError> failure = new AtomicReference<>();
    /**
     * requestUser stops waiting as soon as either reference is non-null, so only the first outcome
     * of a request is seen.
     */
    private final ResponseCallBack<ResponseEntity<UserInfoEntity>> callback = new ResponseCallBack<ResponseEntity<UserInfoEntity>>() {
        @Override
        public void onSuccess(int code, ResponseEntity<UserInfoEntity> data) {
            success.set(data);
        }

        @Override
        public void onFailure(int code, ApiError error) {
            failure.set(error);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // A request model as the app's models are: it sends requests through AppNetModel.
        model = new AppNetModel() {
            @Override
            public void setRequestParam(int requestCode, WeakHashMap param, ResponseCallBack callBack) {
                // Posts to the getUser path on the model's host and asks for the result to be
                // parsed as UserInfoEntity, the type the callback expects.
                post(new TaskRequest(requestCode, getHost(), "/k12User/user/getUser", param), UserInfoEntity.class, callBack);
            }
        };
        // The common form params and the token-client body are checked against these values. The
        // token starts empty, and the refresh tests set their own.
        UserManager.getInstance().setUid("42");
        UserManager.getInstance().setSid("sid-42");
        UserManager.getInstance().setToken("");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Dropped so that no connection kept from this server carries over into the next test.
        TestBackend.dropConnections();
    }

    /**
     * MockResponse defaults to status 200, so this builds a successful HTTP answer whose JSON
     * envelope decides the outcome.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private void requestUser() throws Exception {
        model.setRequestParam(1, new WeakHashMap<String, Object>(), callback);
        // Idles until the callback reports, so a later takeRequest finds the request already
        // recorded.
        TestBackend.idleUntil(() -> success.get() != null || failure.get() != null);
    }

    @Test
    public void appNetModelSendsCommonParamsAndParsesTheEnvelope() throws Exception {
        server.enqueue(json("{\"errorCode\":200,\"success\":true,\"result\":{\"fullName\":\"李明\",\"grade\":\"三年级\"}}"));

        requestUser();

        RecordedRequest request = server.takeRequest();
        assertEquals("/k12User/user/getUser", request.getPath());
        String form = request.getBody().readUtf8();
        // The whole form is passed as the message so a missing field shows the body. Only the
        // presence of version is checked, not its value.
        assertTrue(form, form.contains("uid=42"));
        assertTrue(form, form.contains("sid=sid-42"));
        assertTrue(form, form.contains("platform=1"));
        assertTrue(form, form.contains("version="));
        ResponseEntity<?> entity = (ResponseEntity<?>) success.get();
        assertEquals("李明", ((UserInfoEntity) entity.getResult()).getFullName());
    }

    @Test
    public void envelopeErrorsReachTheCallbackAndTheSessionEvent() throws Exception {
        server.enqueue(json("{\"errorCode\":500,\"success\":false,\"errorMsg\":\"服务器忙\"}"));
        requestUser();
        // The error code comes from the envelope, and the envelope's errorMsg is also shown as a
        // toast.
        assertEquals(500, failure.get().getErrorCode());
        assertEquals("服务器忙", ShadowToast.getTextOfLatestToast());

        // Listens on the REFRESH_SID tag; the event bus finds the annotated method even though it
        // is private. The listener overwrites success with a marker so the test can tell the event
        // fired.
        Object refreshListener = new Object() {
            @Subscriber(tag = "REFRESH_SID")
            private void refresh(int what) {
                success.set("REFRESH_SID");
            }
        };
        EventBus.getDefault().register(refreshListener);
        // Cleared so the wait below stops on this second answer, not on the first failure.
        failure.set(null);
        server.enqueue(json("{\"errorCode\":-10,\"success\":false,\"errorMsg\":\"会话过期\"}"));
        model.setRequestParam(1, new WeakHashMap<String, Object>(), callback);
        TestBackend.idleUntil(() -> failure.get() != null);
        // Unregistered before the assertions so the listener does not stay on the default bus
        // after the test.
        EventBus.getDefault().unregister(refreshListener);
        assertEquals(-10, failure.get().getErrorCode());
        // Code -10 both fails the callback and posts REFRESH_SID.
        assertEquals("REFRESH_SID", success.get());
    }

    @Test
    public void a401RefreshesTheTokenAndRetriesTheRequest() throws Exception {
        UserManager.getInstance().setToken("old-token");
        UserManager.getInstance().setRefreshToken("refresh-0");
        // Three answers queued in the expected order: the 401, the refresh-token answer, then the
        // answer to the retried request.
        server.enqueue(new MockResponse().setResponseCode(401).setBody("expired"));
        server.enqueue(json("{\"errorCode\":200,\"success\":true,\"result\":{\"token\":\"new-token\",\"refresh_token\":\"refresh-1\"}}"));
        server.enqueue(json("{\"errorCode\":200,\"success\":true,\"result\":{\"fullName\":\"李明\"}}"));

        requestUser();

        // The first request carries the old token as the raw Authorization value.
        assertEquals("old-token", server.takeRequest().getHeader("Authorization"));
        RecordedRequest refresh = server.takeRequest();
        assertEquals("/k12Token/refreshToken", refresh.getPath());
        // The refresh request has a JSON body carrying the saved refresh token.
        assertTrue(new JSONObject(refresh.getBody().readUtf8()).getString("refresh_token").equals("refresh-0"));
        assertEquals("new-token", server.takeRequest().getHeader("Authorization"));
        // The 401 never reached the callback because the retry succeeded.
        assertNull(failure.get());
        assertEquals("new-token", UserManager.getInstance().getAuthToken());
        // Both new values are stored, so a later refresh would send refresh-1.
        assertEquals("refresh-1", UserManager.getInstance().getRefreshToken());
    }

    @Test
    public void aTokenExpiredAnswerRefreshesTheTokenAndRetriesTheRequest() throws Exception {
        UserManager.getInstance().setToken("old-token");
        UserManager.getInstance().setRefreshToken("refresh-0");
        // An envelope code of -100 takes the same refresh-and-retry path as an HTTP 401, with the
        // same three answers.
        server.enqueue(json("{\"errorCode\":-100,\"success\":false,\"errorMsg\":\"token过期\"}"));
        server.enqueue(json("{\"errorCode\":200,\"success\":true,\"result\":{\"token\":\"new-token\",\"refresh_token\":\"refresh-1\"}}"));
        server.enqueue(json("{\"errorCode\":200,\"success\":true,\"result\":{\"fullName\":\"李明\"}}"));

        requestUser();

        assertNull(failure.get());
        // Skips the first request, whose header the 401 test already checks.
        server.takeRequest();
        assertEquals("/k12Token/refreshToken", server.takeRequest().getPath());
        assertEquals("new-token", server.takeRequest().getHeader("Authorization"));
    }

    @Test
    public void aFailedEnvelopeWithCode200ReachesTheCallbackWhole() throws Exception {
        // With code 200 the layer hands the envelope to onSuccess even though success is false, so
        // callers must read the flag themselves.
        server.enqueue(json("{\"errorCode\":200,\"success\":false,\"result\":{\"fullName\":\"李明\"}}"));

        requestUser();

        assertEquals("李明", ((UserInfoEntity) ((ResponseEntity<?>) success.get()).getResult()).getFullName());
    }

    @Test
    public void a401WhoseTokenAnswerHoldsNoTokenReachesTheCallbackAsThe401() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(401).setBody("expired"));
        // The refresh answer is not JSON and holds no token, so no retry happens and the callback
        // gets the original 401.
        server.enqueue(json("ok"));

        requestUser();

        assertEquals(401, failure.get().getErrorCode());
    }

    @Test
    public void baseModelClientPostsRawJsonWithCommonFields() throws Exception {
        // getOauth2Token goes through AppClient instead of AppNetModel and sends a JSON body
        // rather than a form.
        server.enqueue(json("{\"errorCode\":200,\"success\":true,\"result\":{\"token\":\"t-1\",\"refresh_token\":\"r-1\"}}"));
        AtomicReference<Oauth2Token> token = new AtomicReference<>();

        AppClient.getInstance().getOauth2Token(new Observer<Oauth2Token>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Oauth2Token oauth2Token) {
                token.set(oauth2Token);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onComplete() {
            }
        });
        TestBackend.idleUntil(() -> token.get() != null);

        RecordedRequest request = server.takeRequest();
        assertEquals("/k12Token/getToken", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("zxbkt-android", body.getString("client_id"));
        // The uid set as the string 42 in setUp arrives as a JSON number, while platform arrives
        // as the string 1.
        assertEquals(42, body.getInt("uid"));
        assertEquals("sid-42", body.getString("sid"));
        assertEquals("1", body.getString("platform"));
        assertEquals("t-1", token.get().getResult().getToken());
    }
}
