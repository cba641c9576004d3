/*
 * Walks the settings screen and its sub-pages, building each page on its own with Robolectric. It
 * checks the intents, toasts, dialogs and preference files they produce. opened reads and consumes
 * the next started activity of a page, so a series of taps on one page is checked intent by
 * intent. Some tests change process-wide state: the push preference, granted permissions, an
 * installed package, the external storage state and the security manager. The reset test removes
 * its security manager in a finally block.
 */
package com.obdera.zxbclassmobile.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.obdera.dljpush.PushManager;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.push.PushPreferences;
import com.obdera.zxbclassmobile.app.ui.activity.WebActivity;
import com.obdera.zxbclassmobile.login.view.ui.activities.BindOrUnbindActivity;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginModifyPswActivity;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPhoneActivity;
import com.obdera.zxbclassmobile.mine.loginoff.LoginOffActivity;
import com.obdera.zxbclassmobile.mine.setting.AboutUsActivity;
import com.obdera.zxbclassmobile.mine.setting.AccountAndSaveActivity;
import com.obdera.zxbclassmobile.mine.setting.DeviceInfoActivity;
import com.obdera.zxbclassmobile.mine.setting.LoginPhoneNumActivity;
import com.obdera.zxbclassmobile.mine.setting.SettingActivity;
import com.obdera.zxbclassmobile.mine.setting.SettingHighActivity;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** Settings (SettingActivity), its account, about and advanced pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    private static String opened(Activity activity) {
        // Each call consumes the intent it returns, so it must follow exactly one tap that starts
        // an activity.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pushTurnedOffStaysOffAndTheUpdateCheckFindsTheAppUpToDate() {
        // Push starts enabled, so the switch click can only turn it off.
        PushPreferences.getInstance().setPushEnabled(true);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.switchview).performClick();
        assertFalse(PushPreferences.getInstance().isPushEnabled());
        // The app's own preference and the push manager must both report off, so the one click
        // reaches both.
        assertFalse(PushManager.getInstance().isPushEnabled());
        MineScreens.tap(settings, "检查更新");
        // The update check ends in a toast here, not in a download dialog.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAccountPageLeadsToEachAccountPageAndAsksALoggedOutUserToLogIn() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MineScreens.tap(settings, "账号与安全");
        // While logged out, the account entry leads to the login screen instead of the account
        // page.
        assertEquals(LoginPhoneActivity.class.getName(), opened(settings));

        // Signing in after the settings page was built is enough for the same tap to open the
        // account page, so the page checks the login state when tapped.
        MineScreens.signIn(backend.store(), 10001);
        MineScreens.tap(settings, "账号与安全");
        // The account page is built from the intent the settings page started.
        Activity account = Robolectric.buildActivity(AccountAndSaveActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        MineScreens.tap(account, "修改手机号");
        assertEquals(LoginPhoneNumActivity.class.getName(), opened(account));
        MineScreens.tap(account, "修改密码");
        assertEquals(LoginModifyPswActivity.class.getName(), opened(account));
        MineScreens.tap(account, "第三方账号绑定");
        assertEquals(BindOrUnbindActivity.class.getName(), opened(account));
        MineScreens.tap(account, "注销账号");
        assertEquals(LoginOffActivity.class.getName(), opened(account));
    }

    @Test
    public void cancellingTheAccountCallsServiceOnceTheTermsAreTicked() {
        // CALL_PHONE is granted up front, so the call can start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity loginOff = Robolectric.buildActivity(LoginOffActivity.class).setup().get();
        MineScreens.tap(loginOff, "联系客服注销");
        // While the terms are unticked, the tap opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Ticking the status image is what lets the second tap open the dialog with the service
        // number.
        loginOff.findViewById(R.id.iv_select_status).performClick();
        MineScreens.tap(loginOff, "联系客服注销");
        MineScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "400-000-0000");
        Intent call = shadowOf(loginOff).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // ACTION_CALL with a tel: Uri dials directly, unlike ACTION_DIAL, which is why the
        // permission was granted.
        assertEquals(Uri.parse("tel:400-000-0000"), call.getData());
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensTheAgreements() {
        Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(MineScreens.shows(about, "版本号：1.0.0"));

        MineScreens.tap(about, "用户服务协议");
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18931/agreement/service.html", page.getStringExtra("Url"));
        MineScreens.tap(about, "隐私政策");
        assertEquals("http://127.0.0.1:18931/agreement/privacy.html", shadowOf(about).getNextStartedActivity().getStringExtra("Url"));
    }

    @Test
    public void theAdvancedPageShowsTheDeviceAndOpensThePermissionSettings() {
        Activity advanced = Robolectric.buildActivity(SettingHighActivity.class).setup().get();
        MineScreens.tap(advanced, "设备信息");
        // The device info screen is built from the intent that the advanced page started.
        Activity device = Robolectric.buildActivity(DeviceInfoActivity.class, shadowOf(advanced).getNextStartedActivity()).setup().get();
        assertTrue(MineScreens.shows(device, "1.0.0"));
        assertTrue(MineScreens.shows(device, "35"));

        MineScreens.tap(advanced, "检查权限");
        Intent permissions = shadowOf(advanced).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, permissions.getAction());
        // The app details settings intent names this app's own package through a package: Uri.
        assertEquals("package:com.obdera.zxbclassmobile", permissions.getDataString());
    }

    @Test
    public void theLogGoesToQqAsAFileAndToWeChatOnlyWhenInstalled() throws Exception {
        Activity advanced = Robolectric.buildActivity(SettingHighActivity.class).setup().get();
        MineScreens.tap(advanced, "发送日志");
        // Before storage is mounted and the log file exists, the tap opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Mounting external storage and writing the log file at the root of that storage are the
        // preconditions for the share dialog.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File log = new File(Environment.getExternalStorageDirectory(), "com.obdera.zxbclassmobile.txt");
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "log".getBytes());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing the package into Robolectric's package manager makes the app treat it as
        // present; the second share target is never installed, which is why that choice ends in a
        // toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        MineScreens.tap(advanced, "发送日志");
        MineScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "QQ");
        Intent share = shadowOf(advanced).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", share.getPackage());
        // The log is shared as a content URI through the app's FileProvider rather than as a file
        // path.
        assertEquals("content://com.obdera.zxbclassmobile.fileprovider/external/com.obdera.zxbclassmobile.txt",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        MineScreens.tap(advanced, "发送日志");
        MineScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        // An uninstalled target gives a toast instead of a started intent.
        assertEquals("您尚未安装微信!", ShadowToast.getTextOfLatestToast());
    }

    /** Stands for the end of the process: System.exit is turned into this exception. */
    private static final class ExitCalled extends SecurityException {
    }

    @Test
    public void oneKeyResetDeletesTheAppsDataAndRestartsIt() throws Exception {
        // Storing a user id causes the preference file that the reset must delete to be written.
        UserPrefs.setUserId("10001");
        File data = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
        File prefs = new File(data, "shared_prefs/g12e.xml");
        // Idling the main looper lets any pending preference write finish, so the file exists
        // before the reset.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.exists());
        Activity advanced = Robolectric.buildActivity(SettingHighActivity.class).setup().get();

        MineScreens.tap(advanced, "一键回退");
        // Confirming the dialog deletes the preference file and shows the success toast at once,
        // while the exit and restart follow later on the main looper.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertFalse(prefs.exists());
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // checkExit throws ExitCalled, which turns the app's System.exit into an exception the
        // test can catch, and the empty checkPermission allows every other check so the test keeps
        // running.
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
            // The delayed exit runs within these 500 ms and throws out of idleFor.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        } catch (ExitCalled e) {
            exited = true;
        } finally {
            // The manager is removed in finally, so the throwing checkExit never outlives this
            // test.
            System.setSecurityManager(null);
        }
        assertTrue(exited);
        // Besides exiting, the app kills its own process and starts the splash screen, which is
        // seen through the advanced page's started activities.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertEquals("com.obdera.zxbclassmobile.app.ui.activity.SplashActivity", opened(advanced));
    }
}
