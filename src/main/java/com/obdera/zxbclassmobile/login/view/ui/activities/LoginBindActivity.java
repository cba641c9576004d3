/*
 * Binds a phone number to the account or, depending on the "from" extra, verifies the current
 * number and then changes it to a new one. Third-party login values from the intent are copied
 * onto the LoginPresenter. The "from" extra then picks the page texts, the presenter call made on
 * submit and the back route. An SmsGetLayoutTwo added in code sends SMS codes; its callback drives
 * the loading dialog and hands subscriptions to a CompositeDisposable that onDestroy disposes. The
 * activity registers with EventBus in initWindow, unregisters in onDestroy, and finishes when the
 * change-phone success event arrives.
 */
package com.obdera.zxbclassmobile.login.view.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.mvp.BasePresenter;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.ui.activity.BasePresenterActivity;
import com.obdera.zxbclassmobile.app.ui.activity.MainActivity;
import com.obdera.zxbclassmobile.app.utils.WebNavigator;
import com.obdera.zxbclassmobile.login.presenter.LoginPresenter;
import com.obdera.zxbclassmobile.login.util.LoginHelper;
import com.obdera.zxbclassmobile.login.util.SmsCodeSender;
import com.obdera.zxbclassmobile.login.view.contract.LoginView;
import com.obdera.zxbclassmobile.login.widgets.SmsGetLayoutTwo;
import com.pritaren.commonlib.view.dialog.AppLoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描述：绑定手机号
 */
public class LoginBindActivity extends BasePresenterActivity implements LoginView {

    /**
     * Minimum phone length from R.integer.phone_size, read in initData and checked by
     * updateSubmitState.
     */
    private int phoneLength;
    /**
     * Minimum code length from R.integer.verification_size, read in initData and checked by
     * updateSubmitState.
     */
    private int verificationLength;


    private RelativeLayout rootLayout;
    private SmsGetLayoutTwo smsLayout;
    private AppLoadingDialog dialog;
    private TextView tvTitle;
    private TextView tvRegisterOrLogin;

    /**
     * Created lazily by addDisposable, so it stays null when no code was ever requested; that is
     * why onDestroy checks it.
     */
    private CompositeDisposable disposables;

    /**
     * Entry marker from the "from" extra, compared against values such as "from_replace",
     * "from_old_num", "from_splash", "from_account_psw" and "from_safe" in fillTexts,
     * onSubmitClick and navigateBack.
     */
    private String from;


    @Override
    protected BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    /**
     * Protected, so a subclass can override it to supply another LoginPresenter; the rest of the
     * class casts presenter back to LoginPresenter.
     */
    protected LoginPresenter createLoginPresenter() {
        return new LoginPresenter();
    }

    /**
     * Called from the SMS callback's onSubscribed, so every code request is tied to this page and
     * disposed with it in onDestroy.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public BaseTitleBar createTitleBar() {
        return null;
    }

    @Override
    protected void initStatusBar() {
        // After the base setup, the third-party extras are stored on the presenter, which must
        // already exist at this point; onSubmitClick reads unionId and navigateBack reads
        // loginType and authType later.
        super.initStatusBar();


        //保存第三方登录参数
        ((LoginPresenter) presenter).loginType = getIntent().getStringExtra("thirdPartyType");
        ((LoginPresenter) presenter).authType = getIntent().getStringExtra("thirdPartyUid");
        ((LoginPresenter) presenter).unionId = getIntent().getStringExtra("unionID");

        // May be null when the extra is absent; fillTexts and navigateBack compare with
        // "literal".equals(from), so null simply matches no case.
        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void initWindow() {
        // Registering here lets changePhoneSuccess receive the change-phone event for the whole
        // life of the page; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.login_activity_bind);
    }


    @Override
    protected void initData() {
        dialog = new AppLoadingDialog(context);
        tvTitle = findViewById(R.id.tv_bind_title);
        tvRegisterOrLogin = findViewById(R.id.tv_register_or_login);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_bind_root_layout);
        phoneLength = getResources().getInteger(R.integer.phone_size);
        verificationLength = getResources().getInteger(R.integer.verification_size);
        // The SMS widget is built in code and given an explicit id, because the submit button
        // below is anchored to it by that id.
        smsLayout = new SmsGetLayoutTwo(this, smsCallback);
        smsLayout.setId(R.id.sgl_get_sms);
        smsLayout.setSmsLayoutChange(smsLayoutChangeListener);
        // Centres the widget horizontally below the title with a px_18 top margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setMargins(0, (int)getResources().getDimension(R.dimen.px_18), 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_bind_title);
        rootLayout.addView(smsLayout, layoutParams);

        // Reuses the submit button's XML layout params and re-anchors it below the widget with a
        // px_92 gap; this must follow setId and addView so the BELOW rule finds the widget.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)tvRegisterOrLogin.getLayoutParams();
        layoutParams2.addRule(RelativeLayout.BELOW, smsLayout.getId());
        layoutParams2.setMargins(0, (int)getResources().getDimension(R.dimen.px_92), 0, 0);
        tvRegisterOrLogin.setLayoutParams(layoutParams2);
        // Starts disabled; smsLayoutChangeListener re-evaluates it on every phone or code edit.
        setSubmitEnabled(false);

        // Runs after smsLayout exists, because replace mode writes into its phone field.
        fillTexts();

    }

    /**
     * 根据不同的入口页展示不同的页面文字
     */
    private void fillTexts() {
        // Only in "from_replace" mode is the stored phone from UserManager prefilled; every other
        // entry shows the bind texts and leaves the phone field empty.
        String number = UserManager.getInstance().getPhone();
        if ("from_replace".equals(from)) { //换绑手机号
            tvTitle.setText(getResources().getString(R.string.auth_old_num_desc));
            tvRegisterOrLogin.setText(getResources().getString(R.string.login_next));
            smsLayout.getMPhoneEdt().setText(number);
        } else {
            tvTitle.setText(getResources().getString(R.string.please_bind_num));
            tvRegisterOrLogin.setText(getResources().getString(R.string.login_complete));
        }

    }


    @Override
    protected void initListener() {
        tvRegisterOrLogin.setOnClickListener(v -> onSubmitClick(v));
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClick(v));
        findViewById(R.id.tv_login_user_agreement).setOnClickListener(v -> onUserAgreementClick(v));
        findViewById(R.id.tv_login_private_agreement).setOnClickListener(v -> onPrivacyAgreementClick(v));
    }

    /**
     * 绑定手机号或者验证老号或者换绑手机号
     */
    private void onSubmitClick(View view) {

        // The phone is checked again here, with a toast, rather than relying only on the button's
        // enabled state.
        String phone = smsLayout.getPhoneEdtString();
        if (TextUtils.isEmpty(phone) || phone.length() < getResources().getInteger(R.integer.phone_size)) {
            ToastUtils.show(this, R.string.login_phone_error);
            return;
        }
        String verification = smsLayout.getVerEdtString();
        if (TextUtils.isEmpty(verification)) {
            ToastUtils.show(this, R.string.login_verfiaciton_empty);
            return;
        }
        // Without a unionId, "from" picks the step: "from_replace" verifies the current number,
        // "from_old_num" (the second page) changes to the new number, and anything else binds;
        // with a unionId the submit always binds.
        if (TextUtils.isEmpty(((LoginPresenter) presenter).unionId)) {
            switch (from) {
                case "from_replace":
                    ((LoginPresenter) presenter).verifyAuthInfo(phone, verification);
                    break;
                case "from_old_num":
                    ((LoginPresenter) presenter).changePhoneNumber(phone, verification);
                    break;
                default:
                    ((LoginPresenter) presenter).bindAccount(phone, verification);
                    break;
            }
        } else {
            ((LoginPresenter) presenter).bindAccount(phone, verification);
        }
    }

    private void onBackClick(View view) {
        navigateBack();
    }

    private void onUserAgreementClick(View view) {
        // The service agreement URL comes from the "ZXB_SERVICE" property; the privacy link below
        // reads "PRIVACY_POLICY" the same way.
        WebNavigator.openUrl(this, PropertiesManager.getInstance().getProperty("ZXB_SERVICE"));
    }

    private void onPrivacyAgreementClick(View view) {
        WebNavigator.openUrl(this, PropertiesManager.getInstance().getProperty("PRIVACY_POLICY"));
    }


    //获取验证码回调
    private SmsCodeSender.SmsCallback smsCallback = new SmsCodeSender.SmsCallback() {
        // onSendStart shows the loading dialog, and both onCodeSent and onSendFailed hide it, so
        // the dialog closes on either outcome.
        @Override
        public void onSendStart() {
            showLoading(LoginBindActivity.this.getResources().getString(R.string.loading_ch));
        }

        @Override
        public void onSubscribed(Disposable disposable) {
            addDisposable(disposable);
        }

        @Override
        public void onCodeSent(String message) {
            hideLoading();
            if (smsLayout != null) {
                // The resend countdown starts only once the code has actually been sent.
                smsLayout.startCountdown();
            }
        }

        @Override
        public void onSendFailed(String message) {
            hideLoading();
            // The failure message is shown through the application context from AppConfig2 rather
            // than this activity.
            ToastUtils.show(AppConfig2.getContext(), message);
        }
    };



    /**
     * Phone and code edits share one path: onVerificationChanged calls this listener's own
     * onPhoneChanged, which forwards to the activity's onPhoneChanged.
     */
    private SmsGetLayoutTwo.SmsLayoutChangeListener smsLayoutChangeListener = new SmsGetLayoutTwo.SmsLayoutChangeListener() {
        @Override
        public void onVerificationChanged(String verification) {
            onPhoneChanged(verification);
        }

        @Override
        public void onPhoneChanged(String phone) {
            LoginBindActivity.this.onPhoneChanged(phone);
        }
    };

    /**
     * An empty field disables submit at once; otherwise updateSubmitState re-reads both fields,
     * because the argument holds only the field that changed.
     */
    private void onPhoneChanged(String phone) {
        if (TextUtils.isEmpty(phone)) {
            setSubmitEnabled(false);
        } else {
            updateSubmitState();
        }
    }

    /**
     * Keeps the enabled flag and the background in step: the main-colour shape when enabled, the
     * grey shape when disabled.
     */
    private void setSubmitEnabled(boolean isEnabled) {
        tvRegisterOrLogin.setEnabled(isEnabled);
        if (isEnabled) {
            tvRegisterOrLogin.setBackgroundResource(R.drawable.main_color_corner_23_rectangle_shape);
        } else {
            tvRegisterOrLogin.setBackgroundResource(R.drawable.grey_corner_23_rectangle_shape);
        }
    }

    /**
     * Both fields are read fresh, e.g. if phone_size is 11, a 10-digit phone keeps the button grey
     * whatever the code field holds.
     */
    private void updateSubmitState() {
        String phone = smsLayout.getPhoneEdtString();
        String ver = smsLayout.getVerEdtString();
        if (TextUtils.isEmpty(phone) || phone.length() < phoneLength
                || TextUtils.isEmpty(ver) || ver.length() < verificationLength) {
            setSubmitEnabled(false);
        } else {
            setSubmitEnabled(true);
        }
    }


    @Override
    public void onBackPressed() {
        // The back key and the iv_back button share navigateBack.
        navigateBack();
    }


    /**
     * With third-party data present: from splash, loginType "0" opens main, while any other type
     * shows a toast, logs out and reopens login; from account/password, it opens main; the page
     * then finishes in every case. Without third-party data, entries from safe, old_num or replace
     * only finish, and any other entry opens main.
     */
    private void navigateBack() {
        if (!TextUtils.isEmpty(((LoginPresenter) presenter).loginType) || !TextUtils.isEmpty(((LoginPresenter) presenter).authType)) {
            if ("from_splash".equals(from)) {
                if ("0".equals(((LoginPresenter) presenter).loginType)) {
                    navigateToMain();
                } else { //微信登录没有绑定手机号的需要退出登录
                    ToastUtils.show(this, "微信登录需要绑定手机号");
                    LoginHelper.logout();
                    clearThirdPartyLogin();
                }
            } else if ("from_account_psw".equals(from)) {
                navigateToMain();
            }
            this.finish();
        } else {
            if ("from_safe".equals(from) || "from_old_num".equals(from)
                    || "from_replace".equals(from)) {
                finish();
            } else {
                navigateToMain();
            }
        }
    }

    @Override
    public void hideLoading() {
        // The dialog is null until initData runs.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Non-null only if addDisposable ran, that is, after at least one code request.
        if (disposables != null) {
            disposables.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String message) {
        if (dialog != null) {
            dialog.setMessage(message);
            dialog.show();
        }
    }


    /**
     * 打开主页并关闭当前页
     */
    @Override
    public void navigateToMain() {
        // Finishes this page after starting MainActivity, so back from main does not return here.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 通知三方登录绑定手机号成功
     */
    @Override
    public void notifyThirdPartySuccess() {
        // Broadcasts the bind success under tag_third_party_login_success with the value 1.
        EventBus.getDefault().post(1, "tag_third_party_login_success");
    }

    /**
     * 验证老号成功后跳转第二页
     */
    @Override
    public void navigateToOldNumVerify() {
        // Opens a second instance of this activity in "from_old_num" mode without finishing this
        // one, so both stay registered for the change-phone event.
        Intent intent = new Intent(this, LoginBindActivity.class);
        intent.putExtra("from", "from_old_num");
        startActivity(intent);
    }

    /**
     * 通知换绑手机号成功
     */
    @Override
    public void notifyChangePhoneSuccess() {
        // This activity's own changePhoneSuccess is subscribed to this tag, so posting it closes
        // every instance still registered.
        EventBus.getDefault().post(1, "tag_change_phone_success");
    }

    /**
     * 换绑手机号成功，关闭页面
     * @param isFromSecondPage
     */
    @Subscriber(tag = "tag_change_phone_success")
    public void changePhoneSuccess(int isFromSecondPage) {
        // The argument is unused; any post under this tag finishes each registered instance, which
        // closes both the first and second page together.
        finish();
    }

    /**
     * 打开登录页
     */
    private void clearThirdPartyLogin(){
        LoginHelper.openLogin(this);
    }

    public void onLoginSuccess() {
    }

    @Override
    public void onModifyPswSuccess() {
    }
}
