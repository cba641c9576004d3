package com.obdera.zxbclassmobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.obdera.backend.BackendServer;
import com.obdera.backend.Store;
import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.utils.ClickUtils;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.zxbclassmobile.app.auth.TokenInterceptor;
import com.obdera.zxbclassmobile.app.utils.GetOkHttpClientUtils;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPswActivity;
import com.pritaren.commonlib.base.UserSession;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Interceptor;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

/**
 * Test helper: the app's settings as the application loads them, and a local server on the port
 * of their DOMAIN that stands for the backend.
 */
public final class TestBackend {

    private TestBackend() {
    }

    /** Configures the app as ModelApplication does at start-up, then starts the server. */
    public static MockWebServer start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig2.init(app);
        PropertiesManager.getInstance().load(app, ".properties");
        ArrayList<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(TokenInterceptor.getInstance());
        AppConfig2.getInstance().addParam("INTERCEPTOR", interceptors).setTimeout(30).apply();
        URI domain = URI.create(PropertiesManager.getInstance().getProperty("DOMAIN"));
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName(domain.getHost()), domain.getPort());
        return server;
    }

    /**
     * Starts the backend stand-in on the port of the app's DOMAIN. The app's one-second tap guard
     * (ClickUtils), its session reader (UserSession), FileProvider's roots and its event bus are
     * cleared first, as in a fresh app: the guard would drop a tap that follows the last test's by
     * less than a second.
     */
    public static BackendServer startStandIn() throws Exception {
        clearTapGuard();
        // The common library's UserSession keeps the preferences of the app it was first made for
        // (an earlier test's), so it would send that app's session id; a fresh app makes its own.
        Field session = UserSession.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null);
        // FileProvider keeps the storage roots of the first test's app, whose folders are gone.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Pages of earlier tests are not destroyed and stay subscribed to the event bus.
        Field subscriptions = EventBus.class.getDeclaredField("subscriptions");
        subscriptions.setAccessible(true);
        ((Map<?, ?>) subscriptions.get(EventBus.getDefault())).clear();
        BackendServer backend = new BackendServer();
        backend.start(URI.create(PropertiesManager.getInstance().getProperty("DOMAIN")).getPort());
        return backend;
    }

    /** Clears the app's one-second tap guard (ClickUtils), for a tap that follows the last one sooner. */
    public static void clearTapGuard() throws Exception {
        Field lastClickTime = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, 0L);
    }

    /**
     * Test rule: the backend stand-in, started as {@link #startStandIn()} does before each test and
     * stopped after it, with the app's pooled connections to it dropped.
     */
    public static final class StandIn extends ExternalResource {
        private BackendServer server;

        @Override
        protected void before() throws Exception {
            server = startStandIn();
        }

        @Override
        protected void after() {
            server.stop();
            dropConnections();
        }

        public Store store() {
            return server.store();
        }

        /** Serves the path with the test's handler, for a test that looks at what the app sends there. */
        public void route(String path, BackendServer.Handler handler) {
            server.route(path, handler);
        }

        /** Stops the stand-in early, for a test of what the app does without it. */
        public void stop() {
            server.stop();
        }
    }

    /**
     * Logs the account in as a person does on the password login page (LoginPswActivity), and
     * waits until the app opens the main screen.
     */
    public static void signIn(String account, String password) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // Screens started before the login page are not what the login opens.
        }
        LoginPswActivity login = Robolectric.buildActivity(LoginPswActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_psw)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    /** The first shown TextView under root whose text is the given text, or null. */
    public static TextView textView(View root, String text) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text under root as a person does: the nearest clickable view that holds it. */
    public static void tap(View root, String text) {
        View view = textView(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Drops the app's pooled connections, which point at a server a test has stopped. */
    public static void dropConnections() {
        GetOkHttpClientUtils.getcdelOkHttpClient().connectionPool().evictAll();
    }

    /** Runs the main looper for the given time, for chains of requests with no single end signal. */
    public static void idleFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds, for replies delivered on the main thread. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
