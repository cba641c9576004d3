/*
 * Drives the app's login and logout flows on top of OneKeyLoginHelper, LoginApi and the push,
 * user-state and event-bus utilities. openLogin chooses between the one-key flow on portrait-only
 * builds and the pad login page. loginOrFallback either opens the phone login page or starts the
 * one-key auth page, then turns its callbacks into navigation and toasts. A token from the auth
 * page goes to verifyLogin, which checks the network and calls LoginApi.flashSdkLogin; on a result
 * with both a uid and a member id, it stores the user, binds push tags and alias, and opens
 * MainActivity. logout undoes that user state, clears push tags and alias, and posts
 * "tag_login_out".
 */
package com.obdera.zxbclassmobile.login.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obdera.baseui.activity.BaseApplication;
import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.dljpush.PushManager;
import com.obdera.framework.utils.AppUtils;
import com.obdera.framework.utils.NetworkUtils;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.startup.request.report.StartupReporter;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.push.PushPreferences;
import com.obdera.zxbclassmobile.app.ui.activity.MainActivity;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.login.model.LoginApi;
import com.obdera.zxbclassmobile.login.model.db.LoginUserDao;
import com.obdera.zxbclassmobile.login.entities.LoginUser;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginMainActivityForPad;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPhoneActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;

import org.simple.eventbus.EventBus;

public class LoginHelper {

    /**
     * Clears the stored user identity, saved login users and push registration, then notifies
     * subscribers. The steps after reporting still run when the reporter throws, since that
     * exception is caught.
     */
    public static void logout() {
        // 1.清除用户信息
        UserPrefs.setUserId("");
        UserPrefs.setMemberId("");
        // fetchToken below only acts when UserPrefs.isLoggedIn() is false, so this flag must be
        // cleared before that call.
        UserPrefs.setLoggedIn(false);
        UserPrefs.setUserName("");
        UserManager.getInstance().setUid("");
        UserManager.getInstance().setMemberId("");
        UserManager.getInstance().setSid("");

        // 2.清除用户信息
        LoginUserDao.clearLoginUsers();

        // 3.上报用户启动日志
        try {
            // An exception thrown while creating the reporter is caught and printed so the push
            // and event steps below still run.
            new StartupReporter("", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 4.退出登录的时候，重置极光推送为关闭状态
        if (PushPreferences.getInstance().isPushEnabled()) {
            PushManager.getInstance().stopPush(AppConfig2.getContext());
        }

        // 5.清空推送标签和别名
        Set<String> sets = new HashSet<>();
        // Passes an empty uid and an empty tag set, the counterpart of bindPushTags, which passes
        // the user's uid and a version tag.
        PushManager.getInstance().setTags(BaseApplication.mContext, "", sets);
        PushManager.getInstance().setAlias("");
        // On portrait-only builds one-key login is prepared again for the next openLogin;
        // fetchToken still returns early unless init's pre-login succeeded.
        if (AppConfig2.getContext().getResources().getBoolean(R.bool.portrait_only)) {
            OneKeyLoginHelper.getInstance().fetchToken();
        }
        // Posts the integer 1 under the tag "tag_login_out"; it is the last step, so subscribers
        // see user state that is already cleared.
        EventBus.getDefault().post(1, "tag_login_out");
    }


    /**
     * Tags the push registration for a user with the app version, so version code 42 gives the tag
     * "VersionCode_42"; a null or empty uid does nothing.
     */
    public static void bindPushTags(String uid) {


        if (!TextUtils.isEmpty(uid)) {

            Set<String> sets = new HashSet<>();
            int versionCode = AppUtils.getVersionCode(AppConfig2.getContext());
            sets.add(String.format("VersionCode_%d", versionCode));
            PushManager.getInstance().setTags(AppConfig2.getContext(), uid, sets);
        }


    }


    /**
     * Opens one key login on phones, the pad login page otherwise
     */
    public static void openLogin(Context context) {
        if (context.getResources().getBoolean(R.bool.portrait_only)) {
            loginOrFallback(context, false);
        } else {
            Intent intent = new Intent(context, LoginMainActivityForPad.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context such as the application context.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * Opens the phone login page when the cached one-key expiry has passed and goPhoneLogin is
     * false. Otherwise, including any call with goPhoneLogin true, it shows the one-key auth page
     * and maps its callbacks; a received token is sent to verifyLogin.
     */
    public static void loginOrFallback(final Context context, boolean goPhoneLogin) {
        if (!OneKeyLoginHelper.getInstance().isTokenValid() && !goPhoneLogin) {
            LoginPhoneActivity.start(context);
        } else {
            OneKeyLoginHelper.getInstance().startLogin(context, new OneKeyLoginHelper.LoginCallback() {
                @Override
                public void onTokenReceived(String result) {
                    verifyLogin("YOUR_SHANYAN_APP_ID", result, context);
                }

                @Override
                public void onAuthCancel() {

                }

                @Override
                public void onAuthSuccess() {

                }

                @Override
                public void onAuthFailed(int code, String result) {
                    // onAuthFailed arrives in two ways: code 2000 comes from handleAuthResult for
                    // any auth page result other than 1000, and any other code comes from
                    // handleTokenResult.
                    OneKeyLoginHelper.getInstance().disableAuthCheck();
                    if (2000 == code) {
                        LoginPhoneActivity.start(context);
                    } else {
                        //After three failures, fall back to phone login
                        if (OneKeyLoginHelper.getInstance().getFailCount() >= 3) {
                            LoginPhoneActivity.start(context);
                            OneKeyLoginHelper.getInstance().reset();
                        } else {
                            ToastUtils.show(context, "网络错误");
                        }
                    }
                }

                @Override
                public void onViewClick(int viewId, View v) {

                    // View ids come from OneKeyLoginHelper: 2 is the other-way text and 3 the
                    // direct-enter text. Id 1, the top bar close, needs nothing here because the
                    // helper resets itself.
                    switch (viewId) {
                        case 2:
                            if (NetworkUtils.isNetworkAvailable(context)) {
                                LoginPhoneActivity.start(context);
                            } else {
                                ToastUtils.show(context, "网络错误");

                            }
                            break;
                        case 3:
                            // reset drops the stored callback and counter before leaving for the
                            // main screen without logging in.
                            OneKeyLoginHelper.getInstance().reset();
                            gotoMain(context);
                            break;
                        default:
                    }
                }

                @Override
                public void onAuthEventReceived(int eventType, int code, String result) {
                    // Event type 1 is only acted on when the network is down; every other event is
                    // ignored.
                    if (eventType == 1 && !NetworkUtils.isNetworkAvailable(context)) {
                        ToastUtils.show(context, "网络错误");
                    }
                }
            });
        }
    }

    /**
     * Checks the network and toggles the auth check accordingly
     *
     * @return whether the network is available
     */
    private static boolean ensureNetwork() {
        if (!NetworkUtils.isNetworkAvailable(AppConfig2.getContext())) {
            OneKeyLoginHelper.getInstance().disableAuthCheck();
            return false;
        }
        // The same SDK switch is turned off again by onError and by handleLoginResult in
        // verifyLogin.
        OneKeyLoginHelper.getInstance().enableAuthCheck();
        return true;
    }

    /**
     * Exchanges a one-key login token for a user through LoginApi.flashSdkLogin; nothing is
     * requested when the network is down. capp_id is passed through unchanged.
     */
    public static void verifyLogin(String capp_id, String token, Context context) {
        if (!ensureNetwork()) {
            return;
        }

        LoginApi.getInstance().flashSdkLogin(capp_id, token, new Observer() {
            // Kept from onSubscribe so onComplete can dispose the subscription.
            private Disposable disposable = null;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Object o) {
                // Each emitted item must be a LoginUser, since it is cast without a check.
                handleLoginResult((LoginUser) o);
            }

            @Override
            public void onError(Throwable e) {
                OneKeyLoginHelper.getInstance().disableAuthCheck();
                // Shows the throwable's message as the toast text.
                ToastUtils.show(AppConfig2.getContext(), e.getMessage());
            }

            @Override
            public void onComplete() {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }


            public void handleLoginResult(LoginUser loginUser) {
                // The SDK switch is turned off first so it is off on every exit below, including
                // the early returns.
                OneKeyLoginHelper.getInstance().disableAuthCheck();
                if (loginUser != null && loginUser.getResult() != null) {
                    // The mobile number from the result is kept as OneKeyLoginHelper's token;
                    // reset at the end of a successful login clears it again.
                    OneKeyLoginHelper.getInstance().setToken(loginUser.getResult().getMobile());
                }
                if (loginUser == null) {
                    return;
                }


                // A response without a result is treated as a server error, and its error message
                // is shown.
                if (loginUser.getResult() == null) {
                    ToastUtils.show(AppConfig2.getContext(), loginUser.getErrorMsg());
                    return;
                }
                LoginUser.ResultBean result = loginUser.getResult();


                // Both a uid and a member id are required; if either is empty the method returns
                // without a toast or navigation.
                if (TextUtils.isEmpty(result.getUid()) || TextUtils.isEmpty(result.getMemberID())) {
                    return;
                }

                // From here the login is accepted. The toast and the "tag_login_success" event
                // come first, then reporting, push binding, user state, the saved user record and
                // navigation.
                ToastUtils.show(AppConfig2.getContext(), AppConfig2.getContext().getResources().getString(R.string.login_sucess));
                EventBus.getDefault().post(1, "tag_login_success");
                new StartupReporter(result.getUid(), "1");
                bindPushTags(result.getUid());
                PushManager.getInstance().setAlias(result.getUid());
                UserManager.getInstance().setMobile(loginUser.getResult().getMobile());
                UserPrefs.setUserId(result.getUid());
                UserPrefs.setMemberId(result.getMemberID());
                UserManager.getInstance().setUid(result.getUid());
                UserPrefs.setUserName(result.getSid());
                // setLoggedIn(true) runs before reset below, so reset's fetchToken call does
                // nothing while the user is logged in.
                UserPrefs.setLoggedIn(true);
                // The saved record is marked with login type "0" and uses the mobile number as its
                // union id before LoginUserDao stores it.
                loginUser.getResult().setLoginType("0");
                loginUser.getResult().setUnionID(loginUser.getResult().getMobile());
                LoginUserDao.saveLoginUser(loginUser.getResult());
                gotoMain(context);
                // reset runs last, so the callback and fail counter are cleared only after
                // navigation has started.
                OneKeyLoginHelper.getInstance().reset();
            }

        });
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so context must be an Activity; Android requires that
     * flag when starting from other contexts.
     */
    private static void gotoMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

}
