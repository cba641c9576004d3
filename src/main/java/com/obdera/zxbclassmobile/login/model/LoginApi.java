/*
 * Singleton client for the account endpoints: third-party, SMS-code, password and one-tap login,
 * phone binding, SMS sending, password change and phone change. Every method follows the same
 * path. It puts its arguments into a JSONObject, wraps that under key json in a params map, builds
 * an ApiRequest with a per-method number and endpoint path, and passes it to the inherited
 * postRaw. The caller's observer is then subscribed to the result parsed into the given bean
 * class. Results reach the caller only through that observer; no method returns anything.
 */
package com.obdera.zxbclassmobile.login.model;

import com.obdera.network.ApiRequest;
import com.obdera.zxbclassmobile.app.model.BaseModelClient;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.login.entities.LoginAuthBean;
import com.obdera.zxbclassmobile.login.entities.LoginCommonBean;
import com.obdera.zxbclassmobile.login.entities.LoginThirdBean;
import com.obdera.zxbclassmobile.login.entities.LoginUser;

import io.reactivex.Observer;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginApi extends BaseModelClient {

    /**
     * Private, so the holder's instance is the only one.
     */
    private LoginApi() {

    }

    public static LoginApi getInstance() {
        return LoginApi.InstanceHolder.INSTANCE;
    }

    /**
     * The holder class is initialized on the first getInstance call, which creates the single
     * instance lazily, with the JVM's class-initialization guarantees.
     */
    private static class InstanceHolder {
        private static final LoginApi INSTANCE = new LoginApi();
    }

    /**
     * 三方登录
     */
    public void thirdPartyLogin(String unionId, String loginType, Observer<LoginThirdBean> observer) {
        JSONObject json;
        try {
            json = new JSONObject();
            // The id obtained from WeChat (its unionid or openid) is sent under the field name
            // code, with loginType as thirdPartyType.
            json.put("code", unionId);
            json.put("thirdPartyType", loginType);
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("json", json);
            // Each method here passes its own number as the first argument: 0 for this call, then
            // 1 to 7, 9, 10 and 11 for the others.
            ApiRequest request = new ApiRequest(0, "", "/k12User/login/thirdParty", params);
            postRaw(request, LoginThirdBean.class).subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 绑定手机号登录
     */
    public void loginBindMobile(String mobile, String randCode, String thirdPartyType, String thirdPartyUid, Observer<LoginUser> observer) {
        JSONObject json;
        try {
            json = new JSONObject();
            json.put("mobile", mobile);
            json.put("thirdPartyType", thirdPartyType);
            json.put("thirdPartyUid", thirdPartyUid);
            json.put("randCode", randCode);
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("json", json);
            ApiRequest request = new ApiRequest(1, "", "/k12User/login/loginBindMobile", params);
            postRaw(request, LoginUser.class).subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 短信验证码
     */
    public void sendSmsCode(String phone, Observer<LoginCommonBean> observer) {
        JSONObject json;
        try {
            json = new JSONObject();
            json.put("mobile", phone);
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("json", json);
            ApiRequest request = new ApiRequest(2, "", "/k12User/login/sendMsg", params);
            postRaw(request, LoginCommonBean.class).subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新密码
     */
    public void updatePassword(String phone, String pwd, String rePassword, Observer<LoginCommonBean> observer) {
        JSONObject json;
        try {
            json = new JSONObject();
            json.put("mobile", phone);
            json.put("randCode", pwd);
            json.put("password", rePassword);
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("json", json);
            ApiRequest request = new ApiRequest(3, "", "/k12User/login/updatePassword", params);
            postRaw(request, LoginCommonBean.class).subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 手机验证码登录
     */
    public void mobileLogin(String phone, String pwd, Observer<LoginUser> observer) {
        JSONObject json;
        try {
            json = new JSONObject();
            json.put("mobile", phone);
            json.put("randCode", pwd);
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("json", json);
            ApiRequest request = new ApiRequest(4, "", "/k12User/login/mobile", params);
            postRaw(request, LoginUser.class).subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 手机号是否绑定账号
     */
    public void checkBind(String phone, Observer<LoginCommonBean> observer) {
        JSONObject json;
        try {
            json = new JSONObject();
            json.put("mobile", phone);
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("json", json);
            ApiRequest request = new ApiRequest(5, "", "/k12User/login/isBind", params);
            postRaw(request, LoginCommonBean.class).subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否绑定手机号
     */
    public void checkBindMobile(String memberId, Observer<LoginCommonBean> observer) {
        JSONObject json;
        try {
            json = new JSONObject();
            json.put("memberID", memberId);
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("json", json);
            ApiRequest request = new ApiRequest(6, "", "/k12User/login/isBindMobile", params);
            postRaw(request, LoginCommonBean.class).subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 密码登录
     */
    public void passwordLogin(String account, String password, Observer<LoginUser> observer) {
        JSONObject json;
        try {
            json = new JSONObject();
            json.put("username", account);
            json.put("password", password);
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("json", json);
            ApiRequest request = new ApiRequest(7, "", "/k12User/login/password", params);
            postRaw(request, LoginUser.class).subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 闪验登录
     */
    public void flashSdkLogin(String appID, String token, Observer<LoginUser> observer) {
        JSONObject json;
        try {
            json = new JSONObject();
            json.put("appID", appID);
            json.put("token", token);
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("json", json);
            ApiRequest request = new ApiRequest(9, "", "/k12User/appFlashSdk/flashSdkMobileLogin", params);
            postRaw(request, LoginUser.class).subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验手机号及验证码
     */
    public void checkRandCode(String mobile, String randCode, Observer<LoginAuthBean> observer) {
        JSONObject json;
        try {
            json = new JSONObject();
            json.put("mobile", mobile);
            json.put("randCode", randCode);
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("json", json);
            ApiRequest request = new ApiRequest(10, "", "/k12User/login/checkRandCode", params);
            postRaw(request, LoginAuthBean.class).subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The uid is read from UserPrefs when the call is made, so it reflects whatever user is stored
     * at that moment.
     */
    public void changePhone(String phone, String verifyCode, String newPhone, Observer<LoginUser> observer) {
        JSONObject json;
        try {
            json = new JSONObject();
            json.put("mobile", phone);
            json.put("randCode", verifyCode);
            json.put("newMobile", newPhone);
            json.put("uid", UserPrefs.getUserId());
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("json", json);
            ApiRequest request = new ApiRequest(11, "", "/k12User/login/changePhone", params);
            postRaw(request, LoginUser.class).subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
