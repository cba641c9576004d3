/*
 * Password reset screen: the user enters a phone, an SMS code and a new password, and the complete
 * button sends all three to LoginPresenter.submitPhoneAuth. An SmsGetLayoutOne is added in code
 * above the password row; its callback drives the loading dialog and stores subscriptions that
 * onDestroy disposes. Phone, code and password edits all end in updateSubmitState, which enables
 * the button only when each field reaches its configured length. On success the user is logged out
 * and sent to the password login page; the remaining LoginView callbacks do nothing here.
 */
package com.obdera.zxbclassmobile.login.view.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.mvp.BasePresenter;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BasePresenterActivity;
import com.obdera.zxbclassmobile.login.presenter.LoginPresenter;
import com.obdera.zxbclassmobile.login.util.LoginHelper;
import com.obdera.zxbclassmobile.login.util.SmsCodeSender;
import com.obdera.zxbclassmobile.login.view.contract.LoginView;
import com.obdera.zxbclassmobile.login.widgets.SmsGetLayoutOne;
import com.pritaren.commonlib.view.dialog.AppLoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 忘记密码
 */
public class LoginModifyPswActivity extends BasePresenterActivity implements View.OnClickListener, LoginView {
    private RelativeLayout rootLayout;
    private SmsGetLayoutOne smsLayout;
    private RelativeLayout pswLayout;
    private EditText pswEdit;
    private ImageView clearPswButton;
    private TextView completeButton;

    private AppLoadingDialog dialog;
    /**
     * Created lazily by addDisposable and stays null until a code is requested.
     */
    private CompositeDisposable disposables;

    private int phoneLength;
    private int verificationLength;
    /**
     * Minimum password length from R.integer.psw_size; the password counts only after trimming.
     */
    private int pswLength;

    @Override
    protected BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    /**
     * Protected, so a subclass can override it; presenter is cast back to LoginPresenter wherever
     * it is used.
     */
    protected LoginPresenter createLoginPresenter() {
        return new LoginPresenter();
    }

    /**
     * Fed by the SMS callback's onSubscribed, so pending code requests end with the page in
     * onDestroy.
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
    protected void initWindow() {
        setContentView(R.layout.login_activity_modify_psw);
    }

    @Override
    protected void initData() {
        phoneLength = getResources().getInteger(R.integer.phone_size);
        verificationLength = getResources().getInteger(R.integer.verification_size);
        pswLength = getResources().getInteger(R.integer.psw_size);
        dialog = new AppLoadingDialog(this);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_modify_psw_root_layout);
        pswLayout = (RelativeLayout) findViewById(R.id.rl_psw_layout);
        pswEdit = (EditText) findViewById(R.id.et_login_psw);
        clearPswButton = (ImageView) findViewById(R.id.iv_login_pswdel);
        completeButton = (TextView) findViewById(R.id.tv_complete);
        // Built in code and given an explicit id, so the password row can be anchored below it.
        smsLayout = new SmsGetLayoutOne(this, smsCallback);
        smsLayout.setId(R.id.sgl_get_sms);
        smsLayout.setSmsLayoutChange(smsLayoutChangeListener);

        // Centres the widget below tv_modify_psw with a px_53 top margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setMargins(0, (int)getResources().getDimension(R.dimen.px_53), 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_modify_psw);
        rootLayout.addView(smsLayout, layoutParams);

        // Re-anchors the XML password row below the widget; this must follow setId and addView so
        // the rule finds it.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)pswLayout.getLayoutParams();
        layoutParams2.addRule(RelativeLayout.BELOW, smsLayout.getId());
        pswLayout.setLayoutParams(layoutParams2);

        // Focus starts in the phone field and the button starts disabled until all three fields
        // qualify.
        smsLayout.getMPhoneEdt().requestFocus();
        setSubmitEnabled(false);

    }



    @Override
    protected void initListener() {
        clearPswButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // The watcher and the focus listener both decide the clear button's visibility; the
        // watcher also re-checks submit.
        pswEdit.addTextChangedListener(textWatcher);
        pswEdit.setOnFocusChangeListener(focusListener);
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
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Emptying the field fires the text watcher, which hides the clear button and disables
            // submit.
            case R.id.iv_login_pswdel: {
                pswEdit.setText("");
                break;
            }
            case R.id.tv_complete: {
                onCompleteClick();
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }

    /**
     * Phone and code are checked here with toasts; the password is not checked here, because its
     * length rule lives in updateSubmitState, which controls whether this button is enabled.
     */
    private void onCompleteClick() {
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
        // Trimmed the same way as in updateSubmitState, so the length counted there matches what
        // is submitted.
        String psw = pswEdit.getText().toString().trim();
        ((LoginPresenter) presenter).submitPhoneAuth(phone, verification, psw);
    }

    /**
     * The clear button shows only while the field has focus and is non-empty.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                clearPswButton.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(pswEdit.getText().toString())) {
                    clearPswButton.setVisibility(View.GONE);
                } else {
                    clearPswButton.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                clearPswButton.setVisibility(View.GONE);
            } else {
                clearPswButton.setVisibility(View.VISIBLE);
            }
            // Re-evaluates submit after each password edit. The password must not go through
            // onPhoneChanged, which checks an 11-character input as a phone number.
            updateSubmitState();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    //获取验证码回调
    private SmsCodeSender.SmsCallback smsCallback = new SmsCodeSender.SmsCallback() {
        // onSendStart shows loading, and both onCodeSent and onSendFailed hide it, so the dialog
        // closes on either outcome.
        @Override
        public void onSendStart() {
            showLoading(LoginModifyPswActivity.this.getResources().getString(R.string.loading_ch));
        }

        @Override
        public void onSubscribed(Disposable disposable) {
            addDisposable(disposable);
        }

        @Override
        public void onCodeSent(String message) {
            hideLoading();
            if (smsLayout != null) {
                // The resend countdown starts only after the code is sent.
                smsLayout.startCountdown();
            }
        }

        @Override
        public void onSendFailed(String message) {
            hideLoading();
            // The failure message goes through the application context from AppConfig2.
            ToastUtils.show(AppConfig2.getContext(), message);
        }
    };


    /**
     * Both phone and code edits are forwarded to the activity's onPhoneChanged.
     */
    private SmsGetLayoutOne.SmsLayoutChangeListener smsLayoutChangeListener = new SmsGetLayoutOne.SmsLayoutChangeListener() {
        @Override
        public void onPhoneChanged(String phone) {
            LoginModifyPswActivity.this.onPhoneChanged(phone);
        }

        @Override
        public void onVerificationChanged(String verification) {
            LoginModifyPswActivity.this.onPhoneChanged(verification);
        }

    };

    private void onPhoneChanged(String phone) {
        // An empty field disables submit at once; otherwise updateSubmitState re-reads all three
        // fields.
        if (TextUtils.isEmpty(phone)) {
            setSubmitEnabled(false);
        } else {
            updateSubmitState();
        }
        //输入满11位时交给presenter校验
        if (phone.length() == 11) {
            ((LoginPresenter) presenter).checkPhoneBound(phone);
        }
    }

    /**
     * Keeps the enabled flag and the background in step: the main-colour shape when enabled, the
     * grey shape when disabled.
     */
    private void setSubmitEnabled(boolean isEnabled) {
        completeButton.setEnabled(isEnabled);
        if (isEnabled) {
            completeButton.setBackgroundResource(R.drawable.main_color_corner_23_rectangle_shape);
        } else {
            completeButton.setBackgroundResource(R.drawable.grey_corner_23_rectangle_shape);
        }
    }

    /**
     * All three fields are read fresh, e.g. if psw_size is 6, a 5-character password keeps the
     * button grey even when phone and code are complete.
     */
    private void updateSubmitState() {
        String phone = smsLayout.getPhoneEdtString();
        String ver = smsLayout.getVerEdtString();
        String psw = pswEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() < phoneLength
                || TextUtils.isEmpty(ver) || ver.length() < verificationLength
                || TextUtils.isEmpty(psw) || psw.length() < pswLength) {
            setSubmitEnabled(false);
        } else {
            setSubmitEnabled(true);
        }
    }

    @Override
    public void showLoading(String message) {
        if (dialog != null) {
            // setMessage returns the dialog, which allows the chained calls.
            dialog.setMessage(message).setHorizontal(false).show();
        }
    }

    @Override
    public void onModifyPswSuccess() {
        // The session is cleared first, then LoginPswActivity opens, so the user signs in again
        // with the new password.
        LoginHelper.logout();
        LoginPswActivity.start(this);
    }

    /**
     * Starts this screen from any context holder.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginModifyPswActivity.class);
        context.startActivity(intent);
    }

    /**
     * Navigation and notification callbacks of LoginView have no use on this screen and do
     * nothing.
     */
    @Override
    public void navigateToMain() {
    }

    @Override
    public void notifyThirdPartySuccess() {
    }

    @Override
    public void navigateToOldNumVerify() {
    }

    @Override
    public void notifyChangePhoneSuccess() {
    }

    public void toMainPage() {
    }
}
