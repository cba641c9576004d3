/*
 * Runs the account-and-password login screen. Text watchers and a shared focus listener on the two
 * edit fields show or hide two icons: a clear icon for the username and a reveal icon for the
 * password. The watchers also recompute whether the login button is enabled. Clicks pass through a
 * fast-click filter and are then dispatched by view id to the presenter's password login, the
 * username clear, the forgot-password screen or the masking toggle. The presenter answers through
 * the LoginView callbacks, which drive the loading dialog and navigation. initViews must run
 * before bindListeners, because bindListeners dereferences the view fields that initViews assigns.
 */
package com.obdera.zxbclassmobile.login.view.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.mvp.BasePresenter;
import com.obdera.framework.utils.ClickUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.ui.activity.MainActivity;
import com.obdera.zxbclassmobile.app.ui.fragments.BaseModelPresenterFragment;
import com.obdera.zxbclassmobile.login.presenter.LoginPresenter;
import com.obdera.zxbclassmobile.login.view.contract.LoginView;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginBindActivity;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginModifyPswActivity;
import com.pritaren.commonlib.view.dialog.AppLoadingDialog;

public class LoginPswFragment extends BaseModelPresenterFragment implements View.OnClickListener, LoginView {

    private ImageView usernameClearIcon;
    private TextView forgetPswView;
    private TextView loginButton;
    private ImageView pswVisibilityIcon;
    private EditText usernameEdit;
    private EditText pswEdit;
    private boolean pswVisible;
    private AppLoadingDialog loadingDialog;

    /**
     * One listener serves both edit fields, and any view whose id is not the username field is
     * treated as the password field. An icon is visible only while its field has focus and holds
     * text. For example, focusing an empty password field leaves the reveal icon gone, and typing
     * one character into it then shows the icon through pswWatcher.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v.getId() == R.id.et_login_username) {
                if (!hasFocus) {
                    usernameClearIcon.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(usernameEdit.getText().toString())) {
                    usernameClearIcon.setVisibility(View.GONE);
                } else {
                    usernameClearIcon.setVisibility(View.VISIBLE);
                }
            } else {
                if (!hasFocus) {
                    pswVisibilityIcon.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(pswEdit.getText().toString())) {
                    pswVisibilityIcon.setVisibility(View.GONE);
                } else {
                    pswVisibilityIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Unlike the focus listener, this toggles the clear icon on text alone and ignores focus. It
     * then re-evaluates the login button from the changed text.
     */
    TextWatcher usernameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                usernameClearIcon.setVisibility(View.GONE);
            } else {
                usernameClearIcon.setVisibility(View.VISIBLE);
            }

            onInputChanged(s.toString());
        }
    };

    TextWatcher pswWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                pswVisibilityIcon.setVisibility(View.GONE);
            } else {
                pswVisibilityIcon.setVisibility(View.VISIBLE);
            }
            onInputChanged(s.toString());
        }
    };

    /**
     * Only the text that just changed is tested here: empty text disables the button at once
     * without reading the other field. Otherwise updateLoginButton checks both fields trimmed. For
     * example, a password of "  " is not empty here, but updateLoginButton trims it to "" and
     * disables the button.
     */
    private void onInputChanged(String input) {
        if (TextUtils.isEmpty(input)) {
            setLoginEnabled(false);
        } else {
            updateLoginButton();
        }
    }

    /**
     * The enabled flag and the background drawable are always switched together, so the button's
     * look matches whether it accepts clicks.
     */
    private void setLoginEnabled(boolean enable) {
        loginButton.setEnabled(enable);
        if (enable) {
            loginButton.setBackgroundResource(R.drawable.main_color_corner_23_rectangle_shape);
        } else {
            loginButton.setBackgroundResource(R.drawable.grey_corner_23_rectangle_shape);
        }
    }

    /**
     * Trimming means whitespace-only input counts as missing, the same trimming onClick applies
     * before sending the values.
     */
    private void updateLoginButton() {
        String account = usernameEdit.getText().toString().trim();
        String password = pswEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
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
        initBaseLayout(R.layout.fragment_login_psw);
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        forgetPswView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        usernameClearIcon.setOnClickListener(this);
        // The reveal container is not stored in a field. Its clicks are recognised by id in
        // onClick.
        findViewById(R.id.rl_display_psw_layout).setOnClickListener(this);
        usernameEdit.setOnFocusChangeListener(focusListener);
        pswEdit.setOnFocusChangeListener(focusListener);
        usernameEdit.addTextChangedListener(usernameWatcher);
        pswEdit.addTextChangedListener(pswWatcher);
    }

    private void initViews() {
        forgetPswView = (TextView) findViewById(R.id.tv_forget_psw);
        loginButton = (TextView) findViewById(R.id.tv_login);
        usernameClearIcon = (ImageView) findViewById(R.id.iv_login_usdel);
        pswVisibilityIcon = (ImageView) findViewById(R.id.iv_login_pswdel);
        usernameEdit = (EditText) findViewById(R.id.et_login_username);
        pswEdit = (EditText) findViewById(R.id.et_login_psw);
        // The dialog is created here, so the null checks in showLoading and hideLoading make calls
        // made before initViews do nothing.
        loadingDialog = new AppLoadingDialog(activity);
        // The button starts disabled and is enabled only once both fields hold non-blank text.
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
            // The setters are chained on the dialog, which is shown with the non-horizontal style.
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
        // The host activity is not finished here, unlike in onNeedBind.
        Intent intent = new Intent(activity, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onNeedBind() {
        Intent intent = new Intent(activity, LoginBindActivity.class);
        // These extras tell the bind screen where it came from and carry the stored user id from
        // UserPrefs as the third-party uid.
        intent.putExtra("from", "from_account_psw");
        intent.putExtra("thirdPartyType", "0");
        intent.putExtra("thirdPartyUid", UserPrefs.getUserId());
        startActivity(intent);
        // The host activity is finished after the bind screen is started, so it is removed from
        // the back stack.
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before dispatch, so a double tap on login sends a single
        // request.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // The username and password are trimmed the same way the enable check trims them, so
            // the presenter gets exactly what was validated.
            case R.id.tv_login:
                ((LoginPresenter) presenter).loginByPassword(usernameEdit.getText().toString().trim(), pswEdit.getText().toString().trim());
                break;
            case R.id.iv_login_usdel:
                usernameEdit.setText("");
                break;
            case R.id.tv_forget_psw:
                LoginModifyPswActivity.launch(activity);
                break;
            case R.id.rl_display_psw_layout:
                togglePswVisibility();
                break;
        }
    }

    /**
     * pswVisible starts false, so the first tap reveals the text. HideReturnsTransformationMethod
     * shows the characters plainly, while PasswordTransformationMethod masks them again. Each
     * state also swaps the icon image.
     */
    private void togglePswVisibility() {
        if (pswVisible) {
            pswVisible = false;
            pswVisibilityIcon.setImageResource(R.mipmap.password_by);
            pswEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            pswVisible = true;
            pswVisibilityIcon.setImageResource(R.mipmap.password_zy);
            pswEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

}
