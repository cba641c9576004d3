/*
 * Runs the login screens' network flows through LoginApi; each Observer adds its Disposable under
 * the presenter's TAG and reports back to the LoginView. Both login methods and bindAccount share
 * one success path: report startup, bind push tags and alias, store uid, member id and name in
 * UserPrefs and UserManager, mark the user logged in, then save the account with LoginUserDao,
 * which keeps only the latest one. loginByVerifyCode and bindAccount then open the main screen,
 * while loginByPassword first asks loadUserSession whether a mobile is bound. The remaining
 * methods change the password or phone number and verify codes, mostly reporting through the view
 * and toasts.
 */
package com.obdera.zxbclassmobile.login.presenter;

import android.text.TextUtils;

import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.dljpush.PushManager;
import com.obdera.mvp.BaseModel;
import com.obdera.mvp.BasePresenter;
import com.obdera.startup.request.report.StartupReporter;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.login.model.LoginApi;
import com.obdera.zxbclassmobile.login.model.LoginRepository;
import com.obdera.zxbclassmobile.login.model.db.LoginUserDao;
import com.obdera.zxbclassmobile.login.util.LoginHelper;
import com.obdera.zxbclassmobile.login.entities.LoginAuthBean;
import com.obdera.zxbclassmobile.login.entities.LoginCommonBean;
import com.obdera.zxbclassmobile.login.entities.LoginUser;
import com.obdera.zxbclassmobile.login.view.contract.LoginView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

public class LoginPresenter extends BasePresenter {

    /**
     * Callers set these before bindAccount. loginType and authType are sent with the bind request,
     * and loginType and unionId are written to the saved login row.
     */
    public String authType;
    public String loginType;
    public String unionId;
    @Override
    public BaseModel initModel() {
        return createModel();
    }

    /**
     * Returns the shared repository instance rather than building a new one per presenter.
     */
    public LoginRepository createModel() {
        return LoginRepository.getInstance();
    }

    /**
     * 登录，成功后保存用户信息
     */
    public void loginByVerifyCode(String phone, String password) {
        // The second argument goes to mobileLogin unchanged. On success the typed phone becomes
        // the saved unionID with loginType "0", and this path does not set userPsw.
        LoginApi.getInstance().mobileLogin(phone, password, new Observer<LoginUser>() {
            @Override
            public void onSubscribe(Disposable d) {
                ((LoginView) view).showLoading(AppConfig2.getContext().getResources().getString(R.string.login_logining));
                addDisposable(LoginPresenter.TAG, d);
            }

            @Override
            public void onNext(LoginUser loginUser) {
                onResult(loginUser);
            }

            @Override
            public void onError(Throwable e) {
                ((LoginView) view).hideLoading();
                ((LoginView) view).showToast(e.getMessage());
            }

            // Nothing happens on completion, so loading is hidden only by onResult or onError.
            @Override
            public void onComplete() {

            }

            public void onResult(LoginUser loginUser) {
                ((LoginView) view).hideLoading();
                // A null item ends the flow quietly after loading is hidden.
                if (loginUser == null) {
                    return;
                }
                // A missing result is shown to the user as the server's error message.
                if (loginUser.getResult() == null) {
                    ToastUtils.show(AppConfig2.getContext(),loginUser.getErrorMsg());
                } else {
                    LoginUser.ResultBean resultBean = loginUser.getResult();
                    // Without both uid and memberID nothing is stored and no message is shown, so
                    // the screen stays as it was.
                    if(TextUtils.isEmpty(resultBean.getUid())||TextUtils.isEmpty(resultBean.getMemberID())){
                        return;
                    }
                    ToastUtils.show(AppConfig2.getContext(),AppConfig2.getContext().getResources().getString(R.string.login_sucess));
                    // This post lets the login screens close right away, whereas loginByPassword
                    // posts it only from loadUserSession.
                    EventBus.getDefault().post(1, "tag_login_success");
                    // The reporter is constructed and the instance discarded.
                    new StartupReporter(resultBean.getUid(),"1");
                    LoginHelper.bindPushTags(resultBean.getUid());
                    PushManager.getInstance().setAlias(resultBean.getUid());
                    UserManager.getInstance().setPhone(phone);
                    UserPrefs.setUserId(resultBean.getUid());
                    UserPrefs.setMemberId(resultBean.getMemberID());
                    UserManager.getInstance().saveUid(resultBean.getUid());
                    // UserPrefs receives the sid as the user name.
                    UserPrefs.setUserName(resultBean.getSid());
                    UserPrefs.setLoggedIn(true);
                    // Setting the type and unionID just before saving decides what the single
                    // remembered row records for this login.
                    loginUser.getResult().setLoginType("0");
                    loginUser.getResult().setUnionID(phone);
                    LoginUserDao.saveLoginUser(loginUser.getResult());
                    ((LoginView) view).navigateToMain();
                }
            }
        });
    }

    /**
     * 登录并保存密码，成功后检查是否绑定手机
     */
    public void loginByPassword(String phone, String code) {
        // The value named code is sent as the password and is later stored both in UserManager and
        // as userPsw in the local row.
        LoginApi.getInstance().passwordLogin(phone, code, new Observer<LoginUser>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(LoginPresenter.TAG, d);
                ((LoginView) view).showLoading(AppConfig2.getContext().getResources().getString(R.string.login_logining));
            }

            @Override
            public void onNext(LoginUser loginUser) {
                onResult(loginUser);

            }

            // A failed request hides loading without showing any message.
            @Override
            public void onError(Throwable e) {
                ((LoginView) view).hideLoading();
            }

            @Override
            public void onComplete() {

            }

            public void onResult(LoginUser loginUser) {
                ((LoginView) view).hideLoading();
                if (loginUser == null) {
                    return;
                }
                if (loginUser.getResult() == null) {
                    ToastUtils.show(AppConfig2.getContext(),loginUser.getErrorMsg());
                } else {
                    LoginUser.ResultBean resultBean = loginUser.getResult();
                    if(TextUtils.isEmpty(resultBean.getUid())||TextUtils.isEmpty(resultBean.getMemberID())){
                        return;
                    }
                    ToastUtils.show(AppConfig2.getContext(),AppConfig2.getContext().getResources().getString(R.string.login_sucess));
                    new StartupReporter(resultBean.getUid(),"1");
                    LoginHelper.bindPushTags(resultBean.getUid());
                    PushManager.getInstance().setAlias(resultBean.getUid());
                    UserPrefs.setUserId(resultBean.getUid());
                    UserPrefs.setUserName(resultBean.getSid());
                    UserPrefs.setMemberId(resultBean.getMemberID());
                    UserManager.getInstance().setPassword(code);
                    // The phone saved here is the mobile returned by the server, not the typed
                    // argument.
                    UserManager.getInstance().setPhone(resultBean.getMobile());
                    UserManager.getInstance().saveUid(resultBean.getUid());
                    UserPrefs.setLoggedIn(true);
                    // loginType and unionID are not set here, so the row keeps whatever the server
                    // result holds for them.
                    loginUser.getResult().setUserPsw(code);
                    LoginUserDao.saveLoginUser(loginUser.getResult());
                    // Instead of navigating now, the flow waits for the mobile-binding check to
                    // choose the next screen. Loading is already hidden while that check runs.
                    loadUserSession(resultBean.getMemberID());
                }
            }
        });
    }
    /**
     * Every outcome that reaches onResult or onError posts tag_login_success. Only a non-success
     * answer leads to onNeedBind, and a failed request falls back to the main screen.
     */
    private void loadUserSession(String memberId) {
        LoginApi.getInstance().checkBindMobile(memberId, new Observer<LoginCommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(LoginPresenter.TAG, d);
            }

            @Override
            public void onNext(LoginCommonBean loginCommonBean) {
                onResult(loginCommonBean);
            }

            @Override
            public void onError(Throwable e) {
                // The login screens close on this tag, so it is posted once the next screen is chosen.
                EventBus.getDefault().post(1, "tag_login_success");
                ((LoginView) view).navigateToMain();
            }

            @Override
            public void onComplete() {

            }

            public void onResult(LoginCommonBean loginCommonBean) {
                EventBus.getDefault().post(1, "tag_login_success");
                // A false isSuccess means the member has no bound mobile.
                if (!loginCommonBean.isSuccess()) {
                    //绑定手机
                    ((LoginView) view).onNeedBind();
                }else{                ((LoginView) view).navigateToMain();
                }
            }
        });
    }
    /**
     * 手机修改密码
     */
    public void submitPhoneAuth(String mobile, String newPwd, String phoneNumber) {
        // The three arguments are passed to updatePassword in the same order. The password kept in
        // UserManager and in the login row is not updated here.
        LoginApi.getInstance().updatePassword(mobile, newPwd, phoneNumber, new Observer<LoginCommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(LoginPresenter.TAG, d);
                ((LoginView) view).showLoading(AppConfig2.getContext().getResources().getString(R.string.login_please_hold_on));
            }

            @Override
            public void onNext(LoginCommonBean calendar) {
                onResult(calendar);
            }

            @Override
            public void onError(Throwable e) {
                ((LoginView) view).hideLoading();
            }

            @Override
            public void onComplete() {

            }

            // A null item only hides loading. Otherwise isSuccess picks between the success
            // callback and a toast of the server's error message.
            public void onResult(LoginCommonBean calendar) {
                ((LoginView) view).hideLoading();
                if (calendar == null) {
                    return;
                }
                if (calendar.isSuccess()) {
                    //修改成功
                    ((LoginView) view).onModifyPswSuccess();
                } else {
                    //修改失败
                    ((LoginView) view).showToast(calendar.getErrorMsg());
                }
            }
        });
    }

    /**
     * 检查手机号是否绑定过
     */
    public void checkPhoneBound(String phone) {
        // Reports only through toasts. A result message of exactly "success" shows nothing, a
        // missing result shows the server error, and request errors are ignored.
        LoginApi.getInstance().checkBind(phone, new Observer<LoginCommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(LoginPresenter.TAG, d);
            }

            @Override
            public void onNext(LoginCommonBean loginCommonBean) {
                onResult(loginCommonBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            public void onResult(LoginCommonBean loginCommonBean) {
                if (loginCommonBean.getResult() == null) {
                    ToastUtils.show(AppConfig2.getContext(),loginCommonBean.getErrorMsg());
                } else {
                    String codeMessage = loginCommonBean.getResult().getMessage();
                    // With the literal as the receiver, a null message counts as not bound instead
                    // of throwing.
                    if (!"success".equals(codeMessage)) {
                        ToastUtils.show(AppConfig2.getContext(),"该手机号未绑定账号");
                    }
                }
            }
        });
    }

    /**
     * 绑定手机
     */
    public void bindAccount(String phone, String verifyCode) {
        // The loginType and authType fields are read when the request is built, so they must be
        // set first. Loading is hidden in onComplete or onError, not in onResult.
        LoginApi.getInstance().loginBindMobile(phone, verifyCode, loginType, authType, new Observer<LoginUser>() {
            @Override
            public void onSubscribe(Disposable d) {
                ((LoginView) view).showLoading("请稍后...");
                addDisposable(LoginPresenter.TAG, d);
            }

            @Override
            public void onNext(LoginUser loginUser) {
                onResult(loginUser);
            }

            @Override
            public void onError(Throwable e) {
                ((LoginView) view).hideLoading();
                ((LoginView) view).showToast("绑定失败,请重试");
            }

            @Override
            public void onComplete() {
                ((LoginView) view).hideLoading();
            }

            public void onResult(LoginUser loginUser) {
                // Any non-null result counts as success; unlike the two login methods, an empty
                // uid or memberID is not rejected.
                if (loginUser.getResult() != null) {
                    ((LoginView) view).notifyThirdPartySuccess();
                    // The view is told of the success before the login state below is stored.
                    new StartupReporter(loginUser.getResult().getUid(),"1");
                    EventBus.getDefault().post(1, "tag_login_success");
                    LoginHelper.bindPushTags(loginUser.getResult().getUid());
                    PushManager.getInstance().setAlias(loginUser.getResult().getUid());
                    UserManager.getInstance().setPhone(phone);
                    UserPrefs.setUserId(loginUser.getResult().getUid());
                    UserPrefs.setUserName(loginUser.getResult().getSid());
                    UserPrefs.setMemberId(loginUser.getResult().getMemberID());
                    UserManager.getInstance().saveUid(loginUser.getResult().getUid());
                    UserPrefs.setLoggedIn(true);
                    loginUser.getResult().setLoginType(loginType);
                    // unionId is saved as it is at this moment, so a field that was never set is
                    // saved as null.
                    loginUser.getResult().setUnionID(unionId);
                    LoginUserDao.saveLoginUser(loginUser.getResult());
                    ((LoginView) view).navigateToMain();
                } else {
                    ((LoginView) view).showToast(loginUser.getErrorMsg());
                }
            }
        });

    }

    /**
     * 验证身份信息
     */
    public void verifyAuthInfo(String phone, String code) {
        // Accepts the code only when the returned uid matches the uid already stored in UserPrefs,
        // and then moves to the old-number verification screen.
        LoginApi.getInstance().checkRandCode(phone, code, new Observer<LoginAuthBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(LoginPresenter.TAG, d);
            }

            @Override
            public void onNext(LoginAuthBean loginAuthBean) {
                onResult(loginAuthBean);
            }

            @Override
            public void onError(Throwable e) {
                ((LoginView) view).showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void onResult(LoginAuthBean loginAuthBean) {
                if (loginAuthBean.getResult() == null) {
                    ((LoginView) view).showToast(loginAuthBean.getErrorMsg());
                } else{
                    // The empty check runs first so equals is never called on a null uid; a
                    // mismatch shows a re-login message and stops.
                    if(TextUtils.isEmpty(loginAuthBean.getResult().getUid())||
                            !loginAuthBean.getResult().getUid().equals(UserPrefs.getUserId())){
                        ((LoginView) view).showToast("登录信息错误，请重新登录");
                        return;
                    }
                    ((LoginView) view).navigateToOldNumVerify();
                }
            }
        });
    }

    /**
     * 更换手机号
     */
    public void changePhoneNumber(String phone, String code) {
        // The old number goes in "mobile"; changePhone adds the uid itself.
        String oldPhone = UserManager.getInstance().getPhone();
        // The old number is read once when the request is built, from whatever the latest login or
        // phone change stored in UserManager.
        LoginApi.getInstance().changePhone(oldPhone, code, phone, new Observer<LoginUser>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(LoginPresenter.TAG, d);
            }

            @Override
            public void onNext(LoginUser loginUser) {
                onResult(loginUser);
            }

            // This flow shows no loading indicator, so errors only need the toast.
            @Override
            public void onError(Throwable e) {
                ((LoginView) view).showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void onResult(LoginUser loginUser) {
                if (loginUser.getResult() == null) {
                    ((LoginView) view).showToast(loginUser.getErrorMsg());
                } else {
                    ((LoginView) view).showToast("更换手机号成功");
                    // Only UserManager gets the new number; UserPrefs and the saved login row keep
                    // their earlier values.
                    UserManager.getInstance().setPhone(phone);
                    ((LoginView) view).notifyChangePhoneSuccess();
                }
            }
        });
    }
}
