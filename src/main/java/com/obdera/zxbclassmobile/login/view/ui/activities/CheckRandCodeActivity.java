/*
 * Phone-number verification screen used for two jobs: binding a phone after a third-party login,
 * and the change-number flow. initStatusBar copies the intent extras into the presenter and into
 * fromSource. initData builds the SMS input widget in code, places it under the title with the
 * submit button under it, and fills the texts for the source. The submit button is enabled only
 * when both inputs reach their configured lengths. On submit, a non-empty unionId sends a bind
 * request; otherwise fromSource chooses between verifying the old number and changing to a new
 * one. When the change succeeds, an EventBus event closes every registered instance of this
 * screen. SMS subscriptions are collected and disposed in onDestroy.
 */
package com.obdera.zxbclassmobile.login.view.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.mvp.BasePresenter;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.ui.activity.BasePresenterActivity;
import com.obdera.zxbclassmobile.app.ui.activity.MainActivity;
import com.obdera.zxbclassmobile.app.widget.TitleBar;
import com.obdera.zxbclassmobile.login.presenter.LoginPresenter;
import com.obdera.zxbclassmobile.login.util.LoginHelper;
import com.obdera.zxbclassmobile.login.util.SmsCodeSender;
import com.obdera.zxbclassmobile.login.view.contract.LoginView;
import com.obdera.zxbclassmobile.login.widgets.SmsGetLayoutOne;
import com.pritaren.commonlib.view.dialog.AppLoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 验证手机号
 * 1.第三方登录，绑定手机号
 * 2.更换手机号
 */

public class CheckRandCodeActivity extends BasePresenterActivity implements LoginView {
    
    
    private TextView titleText, submitButton;
    private SmsGetLayoutOne smsLayout;
    private RelativeLayout rootLayout;
    private CompositeDisposable disposables;
    /**
     * Minimum lengths read from integer resources in initData; updateSubmitState compares the
     * inputs against them.
     */
    private int phoneLength;
    private int verCodeLength;
    private AppLoadingDialog loadingDialog;
    /**
     * The "from" extra; matched against the FROM_* constants to pick the texts, the submit action
     * and the back behaviour.
     */
    private String fromSource;


    @Override
    protected BasePresenter createPresenter() {
        return createPresenter7();
    }

    /**
     * 输入框内容变化时刷新按钮状态
     */
    private SmsGetLayoutOne.SmsLayoutChangeListener smsLayoutListener = new SmsGetLayoutOne.SmsLayoutChangeListener() {
        @Override
        public void onPhoneChanged(String phoneNum) {
            onInputChanged(phoneNum);
        }
        
        @Override
        public void onVerificationChanged(String verCode) {
            onInputChanged(verCode);
        }
    };
    
    /**
     * An empty field disables the button at once; otherwise both fields are rechecked, because one
     * filled field says nothing about the other.
     */
    private void onInputChanged(String content) {
        if (TextUtils.isEmpty(content)) {
            setSubmitEnabled(false);
        } else {
            updateSubmitState();
        }
    }

    /**
     * Handed to SmsGetLayoutOne, which reports each sending step here.
     */
    private SmsCodeSender.SmsCallback presenterCallback = new SmsCodeSender.SmsCallback() {
        @Override
        public void onSendStart() {
            showLoading(getResources().getString(R.string.loading_ch));
        }
        
        @Override
        public void onSubscribed(Disposable disposable) {
            // Collecting the subscription lets onDestroy cancel a send that is still pending.
            addDisposable(disposable);
        }
        
        @Override
        public void onCodeSent(String message) {
            hideLoading();
            if (smsLayout != null) {
                // The resend countdown starts only after a send succeeds, so a failed send can be
                // retried at once.
                smsLayout.startCountdown();
            }
        }
        
        @Override
        public void onSendFailed(String error) {

            hideLoading();
            ToastUtils.show(AppConfig2.getContext(),error);

        }
    };
    
    /**
     * The background drawable follows the enabled flag, so a disabled button looks grey.
     */
    private void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        if (enabled) {
            submitButton.setBackgroundResource(R.drawable.main_color_corner_23_rectangle_shape);
        } else {
            submitButton.setBackgroundResource(R.drawable.grey_corner_23_rectangle_shape);
        }
    }
    
    private void updateSubmitState() {
        String phone = smsLayout.getPhoneEdtString();
        String code = smsLayout.getVerEdtString();
        // Example: if phone_size were 11 and verification_size 6, ten digits keep the button
        // disabled, while eleven digits plus a six-digit code enable it.
        if (!TextUtils.isEmpty(phone) &&
            phone.length() >= phoneLength && !TextUtils.isEmpty(code) && code.length() >= verCodeLength) {
                setSubmitEnabled(true);
            
        } else {
            setSubmitEnabled(false);
        }
    }

    protected LoginPresenter createPresenter7() {
        return new LoginPresenter();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        ((LoginPresenter) presenter).loginType = getIntent().getStringExtra("thirdPartyType");
        ((LoginPresenter) presenter).authType = getIntent().getStringExtra("thirdPartyUid");
        ((LoginPresenter) presenter).unionId = getIntent().getStringExtra("unionID");
        fromSource = getIntent().getStringExtra("from");
    }
    
    @Override
    protected void initWindow() {
        // Subscribes to "tag_change_phone_success", so this instance can close when any instance
        // finishes a number change.
        EventBus.getDefault().register(this);
        setContentView(R.layout.login_activity_rebind);
    }


    @Override
    protected void initData() {
        ((TitleBar)titleBar).setTitle("");
        loadingDialog = new AppLoadingDialog(context);
        titleText = findViewById(R.id.tv_bind_title);
        submitButton = findViewById(R.id.tv_register_or_login);
        rootLayout = findViewById(R.id.rl_bind_root_layout);
        
        phoneLength = getResources().getInteger(R.integer.phone_size);
        verCodeLength = getResources().getInteger(R.integer.verification_size);
        
        // The widget is built in code with the SMS callback, so the sending flow reports to this
        // screen.
        smsLayout = new SmsGetLayoutOne(this, presenterCallback);
        // The id must be set before adding the view, because the submit button is later placed
        // BELOW it by that id.
        smsLayout.setId(R.id.sgl_get_sms);
        smsLayout.setSmsLayoutChange(smsLayoutListener);
        RelativeLayout.LayoutParams smsLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        smsLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        smsLayoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.px_18), 0, 0);
        smsLayoutParams.addRule(RelativeLayout.BELOW, R.id.tv_bind_title);
        rootLayout.addView(smsLayout,smsLayoutParams);
        
        RelativeLayout.LayoutParams loginButtonParams = (RelativeLayout.LayoutParams) submitButton.getLayoutParams();
        loginButtonParams.addRule(RelativeLayout.BELOW, smsLayout.getId());
        loginButtonParams.setMargins(0, (int) getResources().getDimension(R.dimen.px_92), 0, 0);
        submitButton.setLayoutParams(loginButtonParams);
        
        // Starts disabled until both inputs pass updateSubmitState.
        setSubmitEnabled(false);
        // Needs fromSource to be set already, so initStatusBar must have read the intent before
        // this runs.
        fillTexts();
    }

    private void fillTexts() {
        String account = UserManager.getInstance().getMobile();
        // from_replace pre-fills the current account number and shows "next"; every other source
        // shows the bind-new title and "complete".
        if (FROM_REPLACE.equals(fromSource)) {
            titleText.setText(getResources().getString(R.string.auth_old_num_desc));
            submitButton.setText(getResources().getString(R.string.login_next));
            smsLayout.getMPhoneEdt().setText(account);
        } else {
            titleText.setText(getResources().getString(R.string.please_bind_new));
            submitButton.setText(getResources().getString(R.string.login_complete));
        }
    }

    @Override
    protected void initListener() {
        submitButton.setOnClickListener(v -> onSubmitClicked(v));
        ((TitleBar)titleBar).getBackButton().setOnClickListener((View v) -> onBackClicked(v));
    }

    private void onSubmitClicked(View view) {
        String phoneNum = smsLayout.getPhoneEdtString();

        // The phone length is checked again at click time, but the code is checked only for
        // emptiness.
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() >= getResources().getInteger(R.integer.phone_size)) {
            String verCode = smsLayout.getVerEdtString();
            if (TextUtils.isEmpty(verCode)) {
                ToastUtils.show(CheckRandCodeActivity.this, R.string.login_verfiaciton_empty);
                return;
            }
            // A unionId from the intent means a third-party account is being bound; without one,
            // only from_replace and from_old_num send a request.
            if (TextUtils.isEmpty(((LoginPresenter) presenter).unionId)) {
                switch (fromSource) {
                    case FROM_REPLACE:
                        ((LoginPresenter) presenter).verifyAuthInfo(phoneNum ,verCode);
                        break;
                    case FROM_OLD_NUM:
                        ((LoginPresenter) presenter).changePhoneNumber(phoneNum, verCode);
                        break;
                }
            } else {
                ((LoginPresenter) presenter).bindAccount(phoneNum,verCode);
            }

        } else {
            ToastUtils.show(CheckRandCodeActivity.this, R.string.login_phone_error);
            return;
        }
    }

    /**
     * Values the "from" extra is compared with.
     */
    private static final String FROM_SPLASH= "from_splash";
    private static final String FROM_OLD_NUM="from_old_num";
    private static final String FROM_SAFE= "from_safe";
    private static final String FROM_REPLACE= "from_replace";


    private void onBackClicked(View view) {
        // With no third-party extras, the account screens (safe, old number, replace) simply close
        // and any other source goes to the main screen.
        if (TextUtils.isEmpty(((LoginPresenter) presenter).loginType) && TextUtils.isEmpty(((LoginPresenter) presenter).authType)) {
            if (FROM_SAFE.equals(fromSource) || FROM_OLD_NUM.equals(fromSource) || FROM_REPLACE.equals(fromSource)) {
                finish();
            } else {
                navigateToMain();
            }
        } else {
            // A third-party flow that came from the splash logs the user out before closing, so no
            // half-bound session is left.
            if (FROM_SPLASH.equals(fromSource)) {
                LoginHelper.logout();
                resetSplashState();
            }
            finish();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(CheckRandCodeActivity.this, msg);
    }
    
    public void addDisposable(Disposable disposable) {
        // Created on the first subscription only.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Disposing cancels any SMS request still in flight when the screen goes away.
            disposables.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String hint) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(hint);
            loadingDialog.show();
        }
    }


    @Override
    public void onSmsCodeFailed() {

    }

    @Override
    public void navigateToMain() {
        // Starts MainActivity and closes this screen, so back does not return to verification.
        startActivity(new Intent(CheckRandCodeActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void notifyThirdPartySuccess() {
        // Posts the integer 1 under a tag for subscribers outside this class.
        EventBus.getDefault().post(1, "tag_third_party_login_success");
    }

    @Override
    public void navigateToOldNumVerify() {
        // The new instance gets only "from" and no third-party extras, so its unionId is empty and
        // its submit calls changePhoneNumber; this instance stays open below it.
        Intent intent = new Intent(CheckRandCodeActivity.this, CheckRandCodeActivity.class);
        intent.putExtra("from",FROM_OLD_NUM);
        startActivity(intent);
    }

    @Override
    public void notifyChangePhoneSuccess() {
        // Every registered instance receives this event through changePhoneSuccess, so the replace
        // and old-number screens both close.
        EventBus.getDefault().post(1, "tag_change_phone_success");
    }

    @Subscriber(tag = "tag_change_phone_success")
    public void changePhoneSuccess(int event) {
        // The event value is ignored; receiving the tag is enough to close.
        finish();
    }


    @Override
    public void onSmsCodeSent() {

    }

    private void resetSplashState() {

    }
}
