/*
 * Runs the SMS-code login screen. An SmsGetLayoutTwo built in code holds the phone and code
 * inputs: its edit events enable the login button once both meet minimum lengths from resources,
 * and its send callback drives the loading dialog and the countdown. A tap on login checks the
 * inputs and passes them to LoginPresenter, which answers through LoginView methods such as
 * navigateToMain. Subscriptions from code sending and from the Wx login controller share one
 * CompositeDisposable that onDestroy disposes, and onDestroy also undoes the EventBus registration
 * made in initWindow. Whether MainActivity is already running is found by reflection and decides
 * if a back or an enter button is shown.
 */
package com.obdera.zxbclassmobile.login.view.ui.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.framework.utils.ClickUtils;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.mvp.BasePresenter;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BasePresenterActivity;
import com.obdera.zxbclassmobile.app.ui.activity.MainActivity;
import com.obdera.zxbclassmobile.app.utils.WebNavigator;
import com.obdera.zxbclassmobile.login.controller.WxLoginController;
import com.obdera.zxbclassmobile.login.util.SmsCodeSender;
import com.obdera.zxbclassmobile.login.presenter.LoginPresenter;
import com.obdera.zxbclassmobile.login.view.contract.LoginView;
import com.obdera.zxbclassmobile.login.widgets.SmsGetLayoutTwo;
import com.pritaren.commonlib.view.dialog.AppLoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 功能：手机验证码登录界面
 */
public class LoginPhoneActivity extends BasePresenterActivity implements View.OnClickListener, LoginView {

    /**
     * Created on the first Wx tap and reused for later taps; onDestroy unregisters it.
     */
    private WxLoginController wxLoginHelper;
    private AppLoadingDialog loadingDialog;
    /**
     * Minimum phone length from R.integer.phone_size and, on the next line, minimum code length
     * from R.integer.verification_size; both are read in initData and decide when the login button
     * turns on.
     */
    private int phoneMinLength;
    private int codeMinLength;
    private TextView enterButton;
    private TextView loginButton;
    private ImageView backButton;
    private RelativeLayout rootLayout;
    private SmsGetLayoutTwo smsLayout;
    /**
     * Shared by the SMS callback and the Wx controller; whichever needs it first creates it, and
     * onDestroy disposes everything added to it.
     */
    private CompositeDisposable disposables;

    /**
     * Tracks one code-send request: the loading dialog shows on start and hides on either outcome,
     * and the countdown on smsLayout starts only after a code was sent.
     */
    private SmsCodeSender.SmsCallback loginCallback = new SmsCodeSender.SmsCallback() {
        @Override
        public void onSendStart() {
            showLoading(getResources().getString(R.string.loading_ch));
        }

        @Override
        public void onSubscribed(Disposable d) {
            // Putting the subscription in the shared set lets onDestroy cancel a send that is
            // still running.
            addDisposable(d);
        }

        @Override
        public void onCodeSent(String toastMsg) {
            hideLoading();
            if (smsLayout != null) smsLayout.startCountdown();
        }

        @Override
        public void onSendFailed(String errorMsg) {
            hideLoading();
            ToastUtils.show(AppConfig2.getContext(), errorMsg);
        }
    };

    /**
     * Both inputs go through onInputChanged, so each edit in either field re-evaluates the login
     * button.
     */
    private SmsGetLayoutTwo.SmsLayoutChangeListener smsLayoutListener = new SmsGetLayoutTwo.SmsLayoutChangeListener() {
        @Override
        public void onPhoneChanged(String inputString) {
            onInputChanged(inputString);
        }

        @Override
        public void onVerificationChanged(String inputString) {
            onInputChanged(inputString);
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return createPresenter4();
    }

    /**
     * A field that became empty disables the button at once; any other change reads both fields,
     * since the other one may still be too short.
     */
    private void onInputChanged(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            setLoginButtonEnabled(false);
        } else {
            checkLoginButtonState();
        }
    }

    private void setLoginButtonEnabled(boolean enable) {
        loginButton.setEnabled(enable);
        if (enable) {
            loginButton.setBackgroundResource(R.drawable.main_color_corner_23_rectangle_shape);
        } else {
            loginButton.setBackgroundResource(R.drawable.grey_corner_23_rectangle_shape);
        }
    }

    /**
     * Enabled only when both fields reach their minimum lengths. For example, with a phone_size of
     * 11 and a verification_size of 6, an 11-digit phone with a 5-digit code keeps the grey
     * button, and the sixth digit enables it.
     */
    private void checkLoginButtonState() {
        String phoneString = smsLayout.getPhoneEdtString();
        String verString = smsLayout.getVerEdtString();
        if (TextUtils.isEmpty(phoneString) || phoneString.length() < phoneMinLength || TextUtils.isEmpty(verString) || verString.length() < codeMinLength) {
            setLoginButtonEnabled(false);
        } else {
            setLoginButtonEnabled(true);
        }
    }

    protected LoginPresenter createPresenter4() {
        return new LoginPresenter();
    }

    @Override
    protected void initWindow() {
        // 注册EventBus
        EventBus.getDefault().register(this);
        setContentView(R.layout.login_activity_phone);
    }

    @Override
    protected void initData() {
        phoneMinLength = getResources().getInteger(R.integer.phone_size);
        codeMinLength = getResources().getInteger(R.integer.verification_size);
        loadingDialog = new AppLoadingDialog(this);
        loginButton = findViewById(R.id.tv_login);
        enterButton = findViewById(R.id.tv_enter);
        backButton = findViewById(R.id.iv_back);
        rootLayout = findViewById(R.id.rl_phone_login_root_layout);
        // The SMS layout is created in code so it can take the send callback, then placed by hand
        // below the tv_unregister_tip view.
        smsLayout = new SmsGetLayoutTwo(this, loginCallback);
        // The id must be set here because the login button is anchored below this id a few lines
        // later.
        smsLayout.setId(R.id.sgl_get_sms);
        smsLayout.setSmsLayoutChange(smsLayoutListener);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.px_18), 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_unregister_tip);
        rootLayout.addView(smsLayout, layoutParams);
        // The login button's existing params are reused so its other rules stay; only the BELOW
        // rule is added so it follows the new layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loginButton.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, smsLayout.getId());
        loginButton.setLayoutParams(params);
        // Both fields start empty, so the button starts disabled.
        setLoginButtonEnabled(false);
        //根据Activity栈中是否存在首页更新导航按钮状态
        updateNavigationButtons();
    }

    private void updateNavigationButtons() {
        // A null result from failed reflection counts as no running activities, which leads to the
        // enter button.
        List<Activity> activities = getActivities(getApplication());
        if (activities == null) activities = new ArrayList<>();
        boolean hasMainActivity = false;
        for (Activity a : activities) {
            // getLocalClassName gives the class name relative to the app package, so this string
            // comparison picks out a running MainActivity.
            if (a.getLocalClassName().equals("app.ui.activity.MainActivity")) {
                hasMainActivity = true;
                break;
            }
        }
        //当Activity栈中不存在【首页】，则显示【进入】按钮
        if (!hasMainActivity) {
            backButton.setVisibility(View.GONE);
            enterButton.setVisibility(View.VISIBLE);
        } else {
            //反之，则显示【返回】按钮
            backButton.setVisibility(View.VISIBLE);
            enterButton.setVisibility(View.GONE);
        }
    }

    private List<Activity> getActivities(Application application) {
        // 通过反射读取ActivityThread中记录的Activity，失败时返回null
        List<Activity> activities = new ArrayList<>();
        try {
            Field mLoadedApkField = Application.class.getDeclaredField("mLoadedApk");
            mLoadedApkField.setAccessible(true);
            Object mLoadedApk = mLoadedApkField.get(application);
            Field mActivityThreadField = mLoadedApk.getClass().getDeclaredField("mActivityThread");
            mActivityThreadField.setAccessible(true);
            Object mActivityThread = mActivityThreadField.get(mLoadedApk);
            Field mActivitiesField = mActivityThread.getClass().getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Object mActivities = mActivitiesField.get(mActivityThread);
            // If the field does not hold a Map, the list comes back empty rather than null.
            if (mActivities instanceof Map) {
                Map<Object, Object> mActivityMap = (Map<Object, Object>) mActivities;
                for (Map.Entry<Object, Object> activityEntry : mActivityMap.entrySet()) {
                    Object entryInfoObj = activityEntry.getValue();
                    // Each map value is a per-activity record whose activity field is read; a
                    // failure on any entry sends control to the catch, which turns the whole
                    // result into null.
                    Field mActivityField = entryInfoObj.getClass().getDeclaredField("activity");
                    mActivityField.setAccessible(true);
                    Activity activity = (Activity) mActivityField.get(entryInfoObj);
                    activities.add(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            activities = null;
        }
        return activities;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_psw_login).setOnClickListener(this);
        findViewById(R.id.iv_wx).setOnClickListener(this);
        findViewById(R.id.tv_login_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_login_private_agreement).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_enter).setOnClickListener(this);
    }

    @Override
    public void onNeedBind() {
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void showToast(String tip) {
        ToastUtils.show(this, tip);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils reports as too fast are dropped. This keeps a double tap from
        // sending two logins or opening two screens.
        if (ClickUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_login:
                attemptPhoneLogin();
                break;
            case R.id.tv_psw_login:
                LoginPswActivity.start(this);
                break;
            case R.id.iv_wx:
                // The controller shares the activity's disposable set, so the set is created here
                // if no SMS send has created it yet.
                if (null == wxLoginHelper) {
                    if (null == disposables) disposables = new CompositeDisposable();
                    wxLoginHelper = new WxLoginController(this, disposables);
                }
                wxLoginHelper.login();
                break;
            case R.id.tv_login_user_agreement:
                WebNavigator.openUrl(this, PropertiesManager.getInstance().getProperty("ZXB_SERVICE"));
                break;
            case R.id.tv_login_private_agreement:
                WebNavigator.openUrl(this, PropertiesManager.getInstance().getProperty("PRIVACY_POLICY"));
                break;
            case R.id.iv_back:
                finish();
                break;
            // Shown only when no MainActivity is running: it is started and this screen finishes,
            // so back does not return to login.
            case R.id.tv_enter:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    // 手机登录
    private void attemptPhoneLogin() {
        String phoneString = smsLayout.getPhoneEdtString();
        // The phone is checked again against the same resource minimum; the code only has to be
        // non-empty here, its length being held back by the button state.
        if (TextUtils.isEmpty(phoneString) || phoneString.length() < getResources().getInteger(R.integer.phone_size)) {
            ToastUtils.show(this, R.string.login_phone_error);
            return;
        }
        String verString = smsLayout.getVerEdtString();
        if (TextUtils.isEmpty(verString)) {
            ToastUtils.show(this, R.string.login_verfiaciton_empty);
            return;
        }
        ((LoginPresenter) presenter).loginByVerifyCode(phoneString, verString);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Used by the SMS callback to register each send; the set is created on first use.
     */
    public void addDisposable(Disposable d) {
        if (null == disposables) disposables = new CompositeDisposable();
        disposables.add(d);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels whatever subscriptions were added to the shared set, so their results
        // do not reach this destroyed screen.
        if (disposables != null) disposables.dispose();
        if (null != wxLoginHelper) wxLoginHelper.unregister();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String message) {
        // The dialog exists only after initData, so earlier calls do nothing.
        if (loadingDialog != null) loadingDialog.setMessage(message).setHorizontal(false).show();
    }

    // 登录成功后进入首页
    @Override
    public void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    // EventBus
    @Subscriber(tag = "tag_third_party_login_success")
    private void closeActivity(int i) {
        // EventBus delivers only posts carrying this exact tag; such a post closes this screen.
        finish();
    }

    @Subscriber(tag = "tag_login_success")
    private void closeCurrentActivity(int i) {
        // Closes this screen on any post tagged tag_login_success while it is registered, from
        // initWindow until onDestroy, even while another screen is in front.
        finish();
    }

    public void onSuccess() {

    }

    public void onFailure() {

    }

    public void onCancel() {

    }

    public void onComplete() {

    }

    public BaseTitleBar getTitleBar() {
        return null;
    }
}
