/*
 * Splash screen that decides where the app goes at startup. If privacy is not yet agreed, a guide
 * dialog is shown. Declining it leads to a second tourist dialog whose decline exits the app.
 * Agreeing requests permissions once, sets the logged-in flag and calls routeAfterSplash. If
 * privacy was already agreed, an OAuth2 token is fetched and stored first. routeAfterSplash opens
 * main when offline, the login screen when not logged in, and otherwise replays the stored account
 * through third-party or password login. The shared loginUser field carries that account into the
 * login callbacks, and each network Disposable goes to addDisposable.
 */
package com.obdera.zxbclassmobile.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obdera.baseui.activity.views.BaseErrorView;
import com.obdera.baseui.activity.views.BaseLoadingView;
import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.framework.utils.NetworkUtils;
import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.dljpush.PushManager;
import com.obdera.dlpermison.permison.callback.PermissionCallback;
import com.obdera.dlpermison.permison.helper.PrivacyPermissionHelper;
import com.obdera.framework.utils.AppUtils;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.framework.utils.DeviceUtils;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.framework.utils.WeakHandler;
import com.obdera.startup.request.report.StartupReporter;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.entites.Oauth2Token;
import com.obdera.zxbclassmobile.app.model.AppClient;
import com.obdera.zxbclassmobile.login.model.LoginApi;
import com.obdera.zxbclassmobile.login.model.db.LoginUserDao;
import com.obdera.zxbclassmobile.login.util.LoginHelper;
import com.obdera.zxbclassmobile.login.util.OneKeyLoginHelper;
import com.obdera.zxbclassmobile.login.entities.LoginCommonBean;
import com.obdera.zxbclassmobile.login.entities.LoginThirdBean;
import com.obdera.zxbclassmobile.login.entities.LoginUser;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginBindActivity;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SplashActivity extends BaseModelActivity {
    /**
     * onCreate sets this to false before super.onCreate, so any later setupImmersionBar call skips
     * ImmersionBar and the status bar keeps the transparent style from setupStatusBar.
     */
    protected boolean isFirstLaunch = true;
    /**
     * Used only to post the delayed exit after the tourist dialog is declined; onDestroy clears
     * it.
     */
    private WeakHandler handler = new WeakHandler();
    /**
     * Stored account that routeAfterSplash loads for the current uid; the login methods and their
     * callbacks read its unionID, login type, memberID and password.
     */
    private LoginUser.ResultBean loginUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate so the flag is already false for anything the base class
        // runs during creation.
        isFirstLaunch = false;
        super.onCreate(savedInstanceState);
        setupStatusBar();
        // The one-key login token is prefetched only when the portrait_only resource is true.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            OneKeyLoginHelper.getInstance().fetchToken();
        }
    }

    /**
     * 设置全透明状态栏
     */
    protected void setupStatusBar() {
        // From Lollipop on, content is laid out behind the status bar and the bar itself is
        // painted transparent; KitKat can only make it translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void setupImmersionBar() {
        // Runs ImmersionBar only while isFirstLaunch is still true, and onCreate clears that flag
        // at its first line.
        if (DeviceUtils.supportsImmersion() && isFirstLaunch) {
            ImmersionBar.with(this) // 还会改变状态栏的背景灰色为白色
                    .transparentStatusBar()
                    .statusBarColor(R.color.white_ffffff)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true, .1f)
                    .init();
        }
    }

    private void showPrivacyTouristDialog() {
        // Shown after the guide dialog is declined; the @ZXB_SERVICE@ and @PRIVACY_POLICY@
        // placeholders in the message are replaced with those properties. Agreeing takes the same
        // path as the guide dialog.
        PrivacyPermissionHelper.showTouristDialog(this,
                getString(R.string.show_privacy_tourist)
                        .replace("@ZXB_SERVICE@", PropertiesManager.getInstance().getProperties().getProperty("ZXB_SERVICE"))
                        .replace("@PRIVACY_POLICY@", PropertiesManager.getInstance().getProperties().getProperty("PRIVACY_POLICY")),
                new PrivacyPermissionHelper.DialogCallback() {
                    @Override
                    public void onAgree() {
                        UserManager.getInstance().setPrivacyAgreed(true);
                        onPrivacyAccepted();
                    }

                    @Override
                    public void onDisagree() {
                        ToastUtils.show(SplashActivity.this, R.string.privacy_policy_deny_hint);
                        // The 800 ms delay lets the toast appear before openSettings, which calls
                        // AppUtils.exitApp.
                        handler.postDelayed(() -> openSettings(), 800);
                    }

                    private void openSettings() {
                        AppUtils.exitApp(SplashActivity.this);
                    }
                },
                policyUrl -> openPrivacyPolicyFromTourist(policyUrl));
    }

    /**
     * A null or empty policy URL is ignored, so tapping such a link does nothing.
     */
    private void openPrivacyPolicyFromTourist(String url) {
        if (!TextUtils.isEmpty(url)) {
            PrivacyPolicyWebViewActivity.start(SplashActivity.this, url);
        }
    }

    private void onPrivacyAccepted() {
        // Permissions are requested only while UserManager reports they have not been requested
        // yet. Every branch then sets the logged-in flag and routes.
        if (!UserManager.getInstance().hasRequestedPermissions()) {
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    // Granted and denied run identical steps, so refusing permissions does not
                    // stop startup.
                    UserPrefs.setLoggedIn(true);
                    routeAfterSplash();
                }

                @Override
                public void onDenied() {
                    UserPrefs.setLoggedIn(true);
                    routeAfterSplash();
                }
            });
        } else {
            // The logged-in flag is set even though no login happened, so routeAfterSplash takes
            // the stored-user branch. With no stored user it logs out and opens main.
            UserPrefs.setLoggedIn(true);
            routeAfterSplash();
        }
    }

    /**
     * 动态申请权限
     */
    private void requestPermissions(PermissionCallback callback) {
        // Location, external storage write and phone state are requested together, with request
        // code 1.
        String[] permissionList = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        PrivacyPermissionHelper.requestPermissions(this, callback,
                getString(R.string.privacy_guide_permission_title),
                getString(R.string.privacy_guide_permission_hint),
                1, permissionList);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setContentView() {
        // 应用已在运行时从桌面图标再次启动，直接关闭闪屏页
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            // Only a launcher MAIN intent into a task that already has a root closes the splash.
            // Other intents still show it, and return skips inflating the layout.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void release() {

    }

    @Override
    protected void handleMessage() {
        // Only the already-agreed path fetches a token. The dialog path goes from
        // onPrivacyAccepted straight to routeAfterSplash without one.
        boolean privacyAccepted = UserManager.getInstance().isPrivacyAgreed();
        if (privacyAccepted) {
            fetchOauthToken();
        } else {
            showPrivacyGuideDialog();
        }
    }

    private void showPrivacyGuideDialog() {
        // The same placeholder replacement as the tourist dialog, using the properties ZXB_SERVICE
        // and PRIVACY_POLICY.
        String msg = getString(R.string.show_privacy_msg)
                .replace("@ZXB_SERVICE@", PropertiesManager.getInstance().getProperties().getProperty("ZXB_SERVICE"))
                .replace("@PRIVACY_POLICY@", PropertiesManager.getInstance().getProperties().getProperty("PRIVACY_POLICY"));
        PrivacyPermissionHelper.showPrivacyDialog(this,
                getResources().getString(R.string.str_service_and_private),
                getString(R.string.guide_privacy_content, getString(R.string.app_name)),
                "",
                getResources().getString(R.string.privacy_safe_content),
                getResources().getString(R.string.privacy_author_content),
                "", msg,
                R.mipmap.login_grxx,
                R.mipmap.login_tk,
                new PrivacyPermissionHelper.DialogCallback() {
                    @Override
                    public void onAgree() {
                        UserManager.getInstance().setPrivacyAgreed(true);
                        onPrivacyAccepted();
                    }

                    @Override
                    public void onDisagree() {
                        // Declining the first dialog does not exit; it offers the tourist dialog
                        // as a second chance.
                        showPrivacyTouristDialog();
                    }
                }, url -> openPrivacyPolicyFromGuide(url)
        );
    }

    private void openPrivacyPolicyFromGuide(String url) {
        if (!TextUtils.isEmpty(url)) {
            PrivacyPolicyWebViewActivity.start(SplashActivity.this, url);
        }
    }

    /**
     * 获取token
     */
    private void fetchOauthToken() {
        // Routing happens in onNext, or in onError despite the failure, so onComplete has nothing
        // left to do.
        AppClient.getInstance().getOauth2Token(new Observer<Oauth2Token>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Oauth2Token token) {
                handleOauthToken(token);
            }

            @Override
            public void onError(Throwable e) {
                // A token failure still routes with whatever session data is stored, then shows
                // the error text.
                routeAfterSplash();
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void handleOauthToken(Oauth2Token oauth2Token) {
        try {
            // A null token or result skips routeAfterSplash and picks main or login from the
            // logged-in flag alone, with no network or stored-user checks.
            if (oauth2Token == null || oauth2Token.getResult() == null) {
                if (UserPrefs.isLoggedIn()) {
                    navigateToMain();
                } else {
                    navigateToLogin();
                }
                return;
            }
            // Token and refresh token are each overwritten only when non-empty, so an empty field
            // keeps the earlier value.
            if (!TextUtils.isEmpty(oauth2Token.getResult().getToken())) {
                UserManager.getInstance().setToken(oauth2Token.getResult().getToken());
            }
            if (!TextUtils.isEmpty(oauth2Token.getResult().getRefresh_token())) {
                UserManager.getInstance().setRefreshToken(oauth2Token.getResult().getRefresh_token());
            }
            routeAfterSplash();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void navigateToMain() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        SplashActivity.this.finish();
    }

    private void navigateToLogin() {
        // Session state is cleared before the login screen opens, and the splash then finishes.
        LoginHelper.logout();
        LoginHelper.openLogin(SplashActivity.this);
        finish();
    }

    /**
     * 根据网络和登录状态决定闪屏页之后的跳转
     */
    private void routeAfterSplash() {
        // An empty uid triggers logout, but routing continues and findLoginUser is then called
        // with that empty uid.
        String uid = UserPrefs.getUserId();
        if (TextUtils.isEmpty(uid)) {
            LoginHelper.logout();
        }
        // The network is checked first: offline always opens main, whatever the login state.
        if (NetworkUtils.isNetworkAvailable(AppConfig2.getContext())) {
            if (UserPrefs.isLoggedIn()) {
                loginUser = LoginUserDao.findLoginUser(uid);
                if (loginUser != null) {
                    // Only null is tested here. Empty unionID or login type values are caught in
                    // loginWithThirdParty, which then opens the login screen.
                    if (loginUser.getUnionID() != null && loginUser.getLoginType() != null) {
                        loginWithThirdParty();
                    } else {
                        loginWithPassword();
                    }
                } else {
                    // The flag says logged in but no account is stored for this uid. The session
                    // is cleared and main opens, not login.
                    LoginHelper.logout();
                    navigateToMain();
                }
            } else {
                navigateToLogin();
            }
        } else {
            //没网，直接进入首页
            navigateToMain();
        }
    }

    private void loginWithThirdParty() {
        // Both unionID and login type must be non-empty, or the login screen opens.
        if (!TextUtils.isEmpty(loginUser.getUnionID()) && !TextUtils.isEmpty(loginUser.getLoginType())) {
            LoginApi.getInstance().thirdPartyLogin(loginUser.getUnionID(), loginUser.getLoginType(), new Observer<LoginThirdBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(final LoginThirdBean loginThirdBean) {
                    handleThirdPartyLogin(loginThirdBean);
                }

                public void handleThirdPartyLogin(LoginThirdBean loginThirdBean) {
                    // A null response opens login. A null result also opens login, and the
                    // server's error message is shown as a toast.
                    if (loginThirdBean == null) {
                        navigateToLogin();
                        return;
                    }
                    if (loginThirdBean.getResult() == null) {
                        navigateToLogin();
                        ToastUtils.show(AppConfig2.getContext(), loginThirdBean.getErrorMsg());
                        return;
                    }
                    final LoginThirdBean.ResultBean resultBean = loginThirdBean.getResult();
                    // A non-empty code means success and the session is saved: uid, sid, memberID,
                    // the stored password and the logged-in flag. Code "1" opens the bind screen
                    // with the third-party data; any other code, such as "0", opens main. An empty
                    // code opens login.
                    if (!TextUtils.isEmpty(resultBean.getCode())) {
                        new StartupReporter(resultBean.getUid(), "1");
                        PushManager.getInstance().bindUser(resultBean.getUid());
                        UserPrefs.setUid(resultBean.getUid());
                        UserPrefs.setSid(resultBean.getSid());
                        UserPrefs.setMemberId(resultBean.getMemberID());
                        UserManager.getInstance().setPassword(loginUser.getUserPsw());
                        UserManager.getInstance().setUid(resultBean.getUid());
                        UserPrefs.setLoggedIn(true);
                        if ("1".equals(resultBean.getCode())) {
                            navigateToBindAccount(resultBean, loginUser.getUnionID());
                        } else {
                            navigateToMain();
                        }
                    } else {
                        navigateToLogin();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    showToast(e.getMessage());
                    navigateToLogin();
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            navigateToLogin();
        }
    }

    private void loginWithPassword() {
        // Replaying a password login needs both memberID and password stored; otherwise the login
        // screen opens.
        if (!TextUtils.isEmpty(loginUser.getMemberID())
                && !TextUtils.isEmpty(loginUser.getUserPsw())) {
            //这里调用登陆接口
            LoginApi.getInstance().passwordLogin(loginUser.getMemberID(), loginUser.getUserPsw(), new Observer<LoginUser>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(final LoginUser loginUser) {
                    handleLoginUser(loginUser);
                }

                public void handleLoginUser(LoginUser loginUser) {
                    if (loginUser == null) {
                        navigateToLogin();
                        return;
                    }
                    if (loginUser.getResult() == null) {
                        navigateToLogin();
                        ToastUtils.show(AppConfig2.getContext(), loginUser.getErrorMsg());
                        return;
                    }
                    LoginUser.ResultBean resultBean = loginUser.getResult();
                    // Success requires both uid and memberID in the result; otherwise the login
                    // screen opens.
                    if (!TextUtils.isEmpty(resultBean.getUid()) && !TextUtils.isEmpty(resultBean.getMemberID())) {
                        new StartupReporter(resultBean.getUid(), "1"); //启动上报
                        PushManager.getInstance().bindUser(resultBean.getUid());
                        UserPrefs.setUid(resultBean.getUid()); //uid
                        UserPrefs.setSid(resultBean.getSid());  //sid
                        UserPrefs.setMemberId(resultBean.getMemberID()); //mermberid
                        UserManager.getInstance().setPassword(SplashActivity.this.loginUser.getUserPsw());
                        UserManager.getInstance().setUid(resultBean.getUid());
                        UserPrefs.setLoggedIn(true);
                        // After the session is saved, the phone-binding check decides between the
                        // bind screen and main.
                        verifyLoginSession(resultBean.getMemberID());
                    } else {
                        navigateToLogin();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    navigateToLogin();
                    showToast(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            navigateToLogin();
        }
    }

    private void verifyLoginSession(String memberID) {
        // An unsuccessful check opens the bind screen without third-party data. Success opens
        // main, and a network error also opens main, so a failed check never blocks entry.
        LoginApi.getInstance().checkBindMobile(memberID, new Observer<LoginCommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(LoginCommonBean loginCommonBean) {
                handleVerifyLogin(loginCommonBean);
            }

            public void handleVerifyLogin(LoginCommonBean loginCommonBean) {
                if (!loginCommonBean.isSuccess()) {
                    navigateToBindAccount(null, "");
                } else {
                    navigateToMain();
                }
            }

            @Override
            public void onError(Throwable e) {
                navigateToMain();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * The third-party path passes the result's type, third-party uid and unionID. The password
     * path (null resultBean) passes type "0" and the stored uid with no unionID. Both paths mark
     * from_splash.
     */
    private void navigateToBindAccount(LoginThirdBean.ResultBean resultBean, String unionID) {
        Intent intentBind = new Intent(mContext, LoginBindActivity.class);
        if (resultBean != null) {
            intentBind.putExtra("thirdPartyType", resultBean.getThirdPartyType());
            intentBind.putExtra("thirdPartyUid", resultBean.getThirdPartyUid());
            intentBind.putExtra("unionID", unionID);
        } else {
            intentBind.putExtra("thirdPartyType", "0");
            intentBind.putExtra("thirdPartyUid", UserPrefs.getUserId());
        }
        intentBind.putExtra("from", "from_splash");
        mContext.startActivity(intentBind);
        finish();
    }

    /**
     * The splash supplies no title bar, loading view or error view.
     */
    @Override
    public BaseTitleBar createTitleBar() {
        return null;
    }

    @Override
    public BaseLoadingView createLoadingView() {
        return null;
    }

    @Override
    public BaseErrorView createErrorView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending posts, such as the delayed exit, when the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
