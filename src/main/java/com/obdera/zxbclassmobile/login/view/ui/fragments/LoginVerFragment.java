/*
 * Runs the phone-number and SMS-code login screen. initViews builds an SmsGetLayoutTwo in code,
 * adds it to the root layout and re-anchors the login button below it. The layout reports phone
 * and code edits through smsLayoutListener, which feeds the same enable logic as the password
 * screen, with minimum lengths read from integer resources. SMS requests report through
 * smsCallback, which drives the loading dialog, starts the countdown on success and toasts errors.
 * A login click validates the input again and calls the presenter's loginByVerifyCode.
 */
package com.obdera.zxbclassmobile.login.view.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.mvp.BasePresenter;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.MainActivity;
import com.obdera.zxbclassmobile.app.ui.fragments.BaseModelPresenterFragment;
import com.obdera.zxbclassmobile.login.presenter.LoginPresenter;
import com.obdera.zxbclassmobile.login.util.DimenUtil;
import com.obdera.zxbclassmobile.login.util.SmsCodeRequester;
import com.obdera.zxbclassmobile.login.view.contract.LoginView;
import com.obdera.zxbclassmobile.login.widgets.SmsGetLayoutTwo;
import com.pritaren.commonlib.view.dialog.AppLoadingDialog;

import io.reactivex.disposables.Disposable;

public class LoginVerFragment extends BaseModelPresenterFragment implements LoginView {

    private SmsGetLayoutTwo smsLayout;
    private TextView loginButton;
    private AppLoadingDialog loadingDialog;
    private RelativeLayout rootLayout;
    /**
     * Minimum phone and code lengths are loaded from resources in initViews and stay 0 until then.
     */
    private int phoneLength;
    private int verLength;

    private SmsCodeRequester.SmsCallback smsCallback = new SmsCodeRequester.SmsCallback() {
        @Override
        public void onStart() {
            // The loading dialog shows as soon as the SMS request starts and is dismissed on
            // either success or error.
            showLoading(getResources().getString(R.string.loading_ch));
        }

        @Override
        public void onSuccess(String verCode) {
            hideLoading();
            if (null != smsLayout) {
                // The countdown starts only after a successful send, so a failed request leaves
                // the layout as it was.
                smsLayout.startCountdown();
            }
        }

        @Override
        public void onError(String errorMsg) {
            hideLoading();
            ToastUtils.show(AppConfig2.getContext(), errorMsg);

        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Each SMS request subscription is handed to the base fragment through addDisposable.
            addDisposable(disposable);
        }
    };

    private SmsGetLayoutTwo.SmsLayoutChangeListener smsLayoutListener = new SmsGetLayoutTwo.SmsLayoutChangeListener() {
        @Override
        public void onPhoneChanged(String phone) {
            onInputChanged(phone);
        }

        @Override
        public void onVerificationChanged(String ver) {
            onInputChanged(ver);
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * An empty phone or code disables the button at once. Any other edit re-checks both values
     * against their minimum lengths.
     */
    private void onInputChanged(String input) {
        if (TextUtils.isEmpty(input)) {
            setLoginEnabled(false);
        } else {
            updateLoginButton();
        }
    }

    private void setLoginEnabled(boolean enable) {
        loginButton.setEnabled(enable);
        if (enable) {
            loginButton.setBackgroundResource(R.drawable.main_color_corner_23_rectangle_shape);
        } else {
            loginButton.setBackgroundResource(R.drawable.grey_corner_23_rectangle_shape);
        }
    }

    /**
     * Lengths are compared with >=, so longer input also passes. Suppose phone_size were 11 and
     * verification_size 6: the phone "1380013800" (10 chars) with the code "123456" keeps the
     * button disabled, and adding one more digit enables it.
     */
    private void updateLoginButton() {
        String phoneStr = smsLayout.getPhoneEdtString();
        String verStr = smsLayout.getVerEdtString();
        if (!TextUtils.isEmpty(phoneStr) && phoneStr.length() >= phoneLength
                && !TextUtils.isEmpty(verStr) && verStr.length() >= verLength) {
            setLoginEnabled(true);
        } else {
            setLoginEnabled(false);
        }
    }


    protected LoginPresenter newPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initBaseLayout(R.layout.fragment_login_ver);
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        loginButton.setOnClickListener(v -> onLoginClick(v));
    }

    private void onLoginClick(View v) {
        submitLogin();
    }

    private void initViews() {
        phoneLength = getResources().getInteger(R.integer.phone_size);
        verLength = getResources().getInteger(R.integer.verification_size);
        loadingDialog = new AppLoadingDialog(activity);
        loginButton = (TextView) findViewById(R.id.tv_login);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_phone_login_root_layout);
        // The SMS layout is built with smsCallback so its send button reports back to this
        // fragment.
        smsLayout = new SmsGetLayoutTwo(activity, smsCallback);
        smsLayout.setId(R.id.sgl_get_sms);
        smsLayout.setSmsLayoutChange(smsLayoutListener);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.setMargins(0, DimenUtil.getDimen(R.dimen.px_38), 0, 0);
        rootLayout.addView(smsLayout, lp);
        // The button's existing layout params are modified in place and then reapplied so the new
        // rule takes effect.
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) loginButton.getLayoutParams();
        lp1.addRule(RelativeLayout.BELOW, smsLayout.getId());
        lp1.setMargins(0, DimenUtil.getDimen(R.dimen.px_38), 0, 0);
        loginButton.setLayoutParams(lp1);
        // The button starts disabled until both the phone and the code meet their minimum lengths.
        setLoginEnabled(false);
    }

    public void showErrorView() {

    }

    public void hideErrorView() {

    }

    public void showEmptyView() {

    }

    public void hideEmptyView() {

    }

    @Override
    public void hideLoading() {
        if (null != this.loadingDialog) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading(String content) {
        if (null != this.loadingDialog) {
            this.loadingDialog.setMessage(content)
                    .setHorizontal(false)
                    .show();
        }
    }

    @Override
    public BaseTitleBar createTitleBar() {
        return null;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void navigateToMain() {
        Intent intent = new Intent(activity, MainActivity.class);
        startActivity(intent);
        // The host activity is finished after the main screen starts, so back does not return to
        // this login screen.
        getActivity().finish();
    }

    @Override
    public void onNeedBind() {

    }

    /**
     * The phone is checked first, so an invalid phone shows the phone error even when the code is
     * also empty. The code is only checked for emptiness here, not against verLength.
     */
    private void submitLogin() {
        String phone = smsLayout.getPhoneEdtString();
        if (!TextUtils.isEmpty(phone) && phone.length() >= getResources().getInteger(R.integer.phone_size)) {
            String ver = smsLayout.getVerEdtString();
            if (TextUtils.isEmpty(ver)) {
                ToastUtils.show(activity, R.string.login_verfiaciton_empty);
                return;
            }
            ((LoginPresenter) presenter).loginByVerifyCode(phone, ver);
        } else {
            ToastUtils.show(activity, R.string.login_phone_error);
        }
    }
}
