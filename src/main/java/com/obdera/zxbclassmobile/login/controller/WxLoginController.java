/*
 * Drives sign-in with a WeChat account. The constructor builds and registers the WeChat API from
 * the app properties, and login() subscribes to the event bus and asks WeChat for an authorization
 * code, which comes back as an event tagged wx_login_code. The code is exchanged over HTTP for the
 * account ids, and the unionid (or the openid) goes to the app's third-party login. That answer
 * either opens the phone-binding screen or stores the session and opens the main screen. The
 * context must be an Activity that is also a LoginView, and unregister() reverses login()'s
 * event-bus registration and stops the request queue.
 */
package com.obdera.zxbclassmobile.login.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.dljpush.PushManager;
import com.obdera.framework.log.Logger;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.startup.request.report.StartupReporter;
import com.obdera.zxbclassmobile.app.ui.activity.MainActivity;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.login.entities.LoginThirdBean;
import com.obdera.zxbclassmobile.login.entities.LoginUser;
import com.obdera.zxbclassmobile.login.model.LoginApi;
import com.obdera.zxbclassmobile.login.model.db.LoginUserDao;
import com.obdera.zxbclassmobile.login.util.LoginHelper;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginBindActivity;
import com.obdera.zxbclassmobile.login.view.contract.LoginView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Properties;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 微信登录控制类
 */

public class WxLoginController {
    /**
     * Remains null when the context is null or no wxappid is configured, and login() needs it set.
     */
    private IWXAPI wxApi;
    private String appId;
    /**
     * Read only so that it can be cut out of the logged token URL.
     */
    private String appSecret;
    /**
     * Cast to LoginView and to Activity during the login flow, so it must be both.
     */
    private Context context;
    /**
     * May be null, in which case addDisposable drops the subscription instead of tracking it.
     */
    private CompositeDisposable disposables;
    /**
     * Created on the first token request and reused afterwards; unregister() stops it.
     */
    private RequestQueue requestQueue;
    private String wxTag = "WXLoginController";

    public WxLoginController(Context context, CompositeDisposable disposables) {
        this.context = context;
        this.disposables = disposables;
        //获得微信的appid
        appId = PropertiesManager.getInstance().getProperties().getProperty("wxappid");
        appSecret = PropertiesManager.getInstance().getProperties().getProperty("wxappsecret");
        // Each failed check below returns early, so registerApp runs only when every check passes.
        if (null != context && !TextUtils.isEmpty(appId)) {
            this.wxApi = WXAPIFactory.createWXAPI(context, appId);

        } else {
            Logger.error("WXPay", "[WXTask]context==null||TextUtils.isEmpty(mAppId)");
            return;
        }
        if (wxApi == null || !wxApi.isWXAppInstalled()) {
            ToastUtils.showToast(context, "您尚未安装微信!", Toast.LENGTH_SHORT);
            return;
        }
        // Any WeChat app reporting a supported API level below the SDK's PAY_SUPPORTED_SDK_INT
        // constant stops here, before registration.
        int wxSdkVersion = wxApi.getWXAppSupportAPI();
        boolean isPaySupported = wxSdkVersion >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
        if (!isPaySupported) {
            ToastUtils.showToast(context, "您的微信版本过低不支持支付功能!", Toast.LENGTH_SHORT);
            return;
        }
        wxApi.registerApp(appId);

    }

    /**
     * 微信登录
     */
    public void login() {
        // Registration is what lets the wx_login_code event reach updateAllCourse, so it has to
        // happen before the request goes out.
        EventBus.getDefault().register(this);
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope; the fixed state string is sent along with the request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    /**
     * 登录成功
     */
    @Subscriber(tag = "wx_login_code")
    private void updateAllCourse(String code) {
        // Event-bus handler for the authorization code posted under the wx_login_code tag; the bus
        // finds it by its annotation even though it is private.
        Logger.debug(wxTag, "微信登录成功" + code);
        // A null or empty code stops the flow with a toast, and no token request is made.
        if (code != null && code.length() > 0) {
            requestAccessToken(code);
        } else {
            ToastUtils.showToast(context, "信息错误");
        }
    }

    /**
     * 通过code换取token
     *
     * @param code
     */
    private void requestAccessToken(String code) {
        // The full URL carries the app secret, which is why the log line below strips the
        // secret=... part first.
        String requestUrl = accessTokenUrl(code);
        // the app secret is kept out of the log
        Logger.debug(wxTag, "" + requestUrl.replace("&secret=" + appSecret, ""));
        // Volley StringRequest built with only a URL, so it is a GET. The body goes to
        // handleUserInfo and any failure goes to onTokenError, both on the main thread.
        StringRequest stringRequest = new StringRequest(requestUrl, this::handleUserInfo, this::onTokenError);
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(stringRequest);

    }

    /**
     * 处理用户信息
     */
    private void handleUserInfo(String s) {
        // the response carries the access token, so only its arrival is logged
        Logger.debug(wxTag, "access token response received");
        try {
            // Checks the raw text before parsing, so an answer that never mentions unionid (for
            // example an error body) only shows the toast.
            if (s.contains("unionid")) {
                loginWithUnionId(unionIdOf(new JSONObject(s)));
            } else {
                ToastUtils.showToast(context, "微信获取信息出错");
            }
        } catch (Exception e) {
            ToastUtils.showToast(context, "微信获取信息出错");
            e.printStackTrace();
        }
    }

    /**
     * The URL that exchanges WeChat's authorization code for the account's ids. WeChat's API host
     * is a setting (WX_API_DOMAIN), the real one unless set.
     */
    public static String accessTokenUrl(String code) {
        Properties props = PropertiesManager.getInstance().getProperties();
        return props.getProperty("WX_API_DOMAIN", "https://api.weixin.qq.com") + "/sns/oauth2/access_token?appid=" + props.getProperty("wxappid")
                + "&secret=" + props.getProperty("wxappsecret") + "&code=" + code + "&grant_type=authorization_code";
    }

    /**
     * The account's unionid in WeChat's answer, its openid when there is none.
     */
    public static String unionIdOf(JSONObject json) {
        // optString yields an empty string for a missing key, so {"unionid":"u1","openid":"o1"}
        // gives u1, while {"openid":"o1"} and {"unionid":"","openid":"o1"} both give o1.
        return TextUtils.isEmpty(json.optString("unionid")) ? json.optString("openid") : json.optString("unionid");
    }

    /**
     * Volley failure callback for the token request; the error itself is not inspected.
     */
    private void onTokenError(VolleyError error) {

        ToastUtils.showToast(context, "");
    }

    /**
     * Tracks the login subscription in the shared container so the owner can dispose it along with
     * its other work.
     */
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Counterpart to login(): it leaves the event bus and halts the request queue's dispatchers,
     * so queued token requests are no longer processed.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    private void loginWithUnionId(String unionId) {
        // Login type "1" is sent here and also stored as the saved user's login type further down.
        LoginApi.getInstance().thirdPartyLogin(unionId, "1", new Observer<LoginThirdBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is tracked first, then the loading indicator is shown through
                // the LoginView context.
                addDisposable(d);
                ((LoginView) context).showLoading("");
            }

            @Override
            public void onNext(LoginThirdBean bean) {
                handleResult(bean);
            }

            // On failure the indicator is hidden and no message is shown.
            @Override
            public void onError(Throwable e) {
                ((LoginView) context).hideLoading();
            }

            @Override
            public void onComplete() {
            }

            public void handleResult(LoginThirdBean loginWithThirdAccountCallback) {
                ((LoginView) context).hideLoading();
                // A missing result means the call failed, and the server's error message is
                // toasted using the application context.
                if (loginWithThirdAccountCallback.getResult() == null) {
                    ToastUtils.showToast(AppConfig2.getContext(), loginWithThirdAccountCallback.getErrorMsg());
                    return;
                }
                LoginThirdBean.ResultBean resultBean = loginWithThirdAccountCallback.getResult();
                // Result code "1" sends the user to bind a phone, carrying the third-party type,
                // the third-party uid and the unionId; the login screen stays open in that case.
                if ("1".equals(resultBean.getCode())) {
                    //需要跳转到绑定界面。
                    startBindActivity(resultBean, unionId);
                } else {
                    // Any other code counts as signed in. The reporter is only constructed, then
                    // push tags, the push user and the stored user id, member id, name (the sid)
                    // and logged-in flag are set before the main screen opens.
                    new StartupReporter(resultBean.getUid(), "1");
                    LoginHelper.bindPushTags(resultBean.getUid());
                    PushManager.getInstance().bindUser(resultBean.getUid());
                    UserPrefs.setUserId(resultBean.getUid());
                    UserPrefs.setMemberId(resultBean.getMemberID());
                    UserManager.getInstance().saveUid(resultBean.getUid());
                    UserPrefs.setUserName(resultBean.getSid());
                    UserPrefs.setLoggedIn(true);
                    // A local record holding the unionId, login type "1", uid and member id is
                    // saved so the login can be remembered.
                    com.obdera.zxbclassmobile.login.entities.LoginUser.ResultBean loginUserBean = new LoginUser.ResultBean();
                    loginUserBean.setUnionID(unionId);
                    loginUserBean.setLoginType("1");
                    loginUserBean.setUid(loginWithThirdAccountCallback.getResult().getUid());
                    loginUserBean.setMemberID(loginWithThirdAccountCallback.getResult().getMemberID());
                    LoginUserDao.saveLoginUser(loginUserBean);
                    startMainActivity();
                }
            }
        });
    }


    /**
     * Finishes the login activity after starting the main screen, so going back does not return to
     * it.
     */
    private void startMainActivity() {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Starts the binding screen without finishing the current activity.
     */
    private void startBindActivity(LoginThirdBean.ResultBean resultBean, String unionId) {
        Intent intent = new Intent(context, LoginBindActivity.class);
        intent.putExtra("thirdPartyType", resultBean.getThirdPartyType());
        intent.putExtra("thirdPartyUid", resultBean.getThirdPartyUid());
        intent.putExtra("unionID", unionId);
        context.startActivity(intent);
    }
}
