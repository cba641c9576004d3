/*
 * Checks what the application's start-up leaves for the rest of the app: settings loaded from the
 * shipped ".properties" asset, the app name in AppConfig2, an empty study database on disk, and a
 * shared OkHttp client carrying the token interceptor and a thirty-second connect timeout.
 */
package com.obdera.zxbclassmobile.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.TokenInterceptor;
import com.obdera.zxbclassmobile.app.utils.GetOkHttpClientUtils;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App start-up: what ModelApplication.onCreate leaves behind for the rest of the app. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void onCreateLoadsTheSettingsOpensTheStudyDbAndConfiguresRequests() throws Exception {
        // Robolectric creates the application and runs its onCreate before the test body, so
        // everything asserted below already exists.
        ModelApplication app = (ModelApplication) RuntimeEnvironment.getApplication();
        Properties shipped = new Properties();
        // The asset is read here on its own, so the DOMAIN check compares PropertiesManager
        // against the file itself.
        try (Reader in = new InputStreamReader(app.getAssets().open(".properties"), StandardCharsets.UTF_8)) {
            shipped.load(in);
        }

        assertEquals(shipped.getProperty("DOMAIN"), PropertiesManager.getInstance().getProperty("DOMAIN"));
        assertEquals(app.getString(R.string.app_name), AppConfig2.getAppName());
        assertTrue(app.getDatabasePath("study.db").exists());
        // A fresh install holds no grade rows.
        assertEquals(0, app.getDaoSession().getGradeInfoEntityDao().count());
        OkHttpClient client = GetOkHttpClientUtils.getcdelOkHttpClient();
        assertTrue(client.interceptors().contains(TokenInterceptor.getInstance()));
        // 30 000 ms is thirty seconds, matching TestBackend.start's setTimeout(30).
        assertEquals(30_000, client.connectTimeoutMillis());
    }
}
