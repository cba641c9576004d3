/*
 * Runs the account and password login screen. Focus and text listeners on the two inputs show the
 * clear and reveal buttons, and they enable the login button once both trimmed fields hold text.
 * The login tap passes the trimmed values to LoginPresenter, which reports back through LoginView
 * methods such as showLoading, navigateToMain and onNeedBind; onNeedBind opens the binding screen.
 * EventBus is registered in onCreate and unregistered in onDestroy, which also disposes the
 * subscriptions shared with the lazily created Wx login controller.
 */
package com.obdera.zxbclassmobile.login.view.ui.activities;

import android.content.Context;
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
import com.obdera.framework.utils.ClickUtils;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.mvp.BasePresenter;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.ui.activity.BasePresenterActivity;
import com.obdera.zxbclassmobile.app.ui.activity.MainActivity;
import com.obdera.zxbclassmobile.app.utils.WebNavigator;
import com.obdera.zxbclassmobile.login.controller.WxLoginController;
import com.obdera.zxbclassmobile.login.presenter.LoginPresenter;
import com.obdera.zxbclassmobile.login.view.contract.LoginView;
import com.pritaren.commonlib.view.dialog.AppLoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 功能：账号密码登录界面
 */
public class LoginPswActivity extends BasePresenterActivity implements View.OnClickListener, LoginView {

    /**
     * Built on the first Wx tap with the shared disposable set and reused after that; onDestroy
     * unregisters it.
     */
    private WxLoginController wxLoginHelper;
    private AppLoadingDialog loadingDialog;
    private TextView loginButton;
    private EditText pswEdit;
    private EditText usernameEdit;
    /**
     * False by default, so the password starts masked and the first toggle reveals it.
     */
    private boolean pswVisible;
    private TextView forgetPswButton;
    private ImageView pswVisibilityButton;
    private ImageView clearUsernameButton;
    private CompositeDisposable disposables;

    // 输入框焦点监听
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        // Each helper button shows only while its field has focus and holds text. Any view other
        // than the username field is treated as the password field, which is the only other view
        // given this listener.
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v.getId() == R.id.et_login_username) {
                if (!hasFocus) {
                    clearUsernameButton.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(usernameEdit.getText().toString())) {
                        clearUsernameButton.setVisibility(View.GONE);
                    } else {
                        clearUsernameButton.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (!hasFocus) {
                    pswVisibilityButton.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(pswEdit.getText().toString())) {
                        pswVisibilityButton.setVisibility(View.GONE);
                    } else {
                        pswVisibilityButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    // 用户名输入框监听
    TextWatcher usernameWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Runs on every edit, including the one made when the clear button empties the field, so
        // the clear button and the login button stay in step with the text.
        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                clearUsernameButton.setVisibility(View.GONE);
            } else {
                clearUsernameButton.setVisibility(View.VISIBLE);
            }
            onInputChanged(s.toString());
        }
    };

    // 密码输入框监听
    TextWatcher pswWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // The reveal button follows the password text in the same way and hides once the field is
        // emptied.
        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                pswVisibilityButton.setVisibility(View.GONE);
            } else {
                pswVisibilityButton.setVisibility(View.VISIBLE);
            }
            onInputChanged(s.toString());
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return createPresenter5();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * A field that became empty disables the button directly; any other change checks both fields.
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
     * Both values are trimmed, so whitespace-only input keeps the button off. A username of three
     * spaces passes the empty check in onInputChanged but trims to empty here.
     */
    private void checkLoginButtonState() {
        String usernameString = usernameEdit.getText().toString().trim();
        String pswString = pswEdit.getText().toString().trim();
        if (TextUtils.isEmpty(usernameString) || TextUtils.isEmpty(pswString)) {
            setLoginButtonEnabled(false);
        } else {
            setLoginButtonEnabled(true);
        }
    }

    protected LoginPresenter createPresenter5() {
        return new LoginPresenter();
    }

    @Override
    protected void initWindow() {
        setContentView(R.layout.login_account_psw);
    }

    @Override
    protected void initData() {
        forgetPswButton = findViewById(R.id.tv_forget_psw);
        loginButton = findViewById(R.id.tv_login);
        clearUsernameButton = findViewById(R.id.iv_login_usdel);
        pswVisibilityButton = findViewById(R.id.iv_login_pswdel);
        usernameEdit = findViewById(R.id.et_login_username);
        pswEdit = findViewById(R.id.et_login_psw);
        loadingDialog = new AppLoadingDialog(this);
        // Both fields start empty, so login begins disabled.
        setLoginButtonEnabled(false);
    }

    @Override
    protected void initListener() {
        forgetPswButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        clearUsernameButton.setOnClickListener(this);
        pswVisibilityButton.setOnClickListener(this);
        usernameEdit.setOnFocusChangeListener(focusListener);
        pswEdit.setOnFocusChangeListener(focusListener);
        usernameEdit.addTextChangedListener(usernameWatcher);
        pswEdit.addTextChangedListener(pswWatcher);
        findViewById(R.id.iv_wx).setOnClickListener(this);
        findViewById(R.id.tv_login_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_login_private_agreement).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onNeedBind() {
        // The extras tell the binding screen where the login came from and which user id to bind.
        Intent intent = new Intent(this, LoginBindActivity.class);
        //需要通过Intent传递登录来源，绑定成功后登陆方式，以及当前登陆用户uid信息到绑定界面
        intent.putExtra("from", "from_account_psw");
        intent.putExtra("thirdPartyType", "0");
        intent.putExtra("thirdPartyUid", UserPrefs.getUserId());
        startActivity(intent);
        // Finishing puts the binding screen in place of this one, so back does not return here.
        finish();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void showToast(String tip) {

    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils reports as too fast are dropped, so one double tap cannot send two
        // logins.
        if (ClickUtils.isFastClick()) return;
        // The trimmed values go to the presenter as they are; empty input is held back by the
        // button state rather than checked here.
        if (v.getId() == R.id.tv_login) {//登录按钮
            ((LoginPresenter) presenter).loginByPassword(usernameEdit.getText().toString().trim(), pswEdit.getText().toString().trim());
        } else if (v.getId() == R.id.tv_forget_psw) {//忘记密码按钮
            LoginModifyPswActivity.launch(this);
        } else if (v.getId() == R.id.iv_login_usdel) {//用户名删除按钮
            // Setting empty text fires usernameWatcher, which hides this button and disables
            // login.
            usernameEdit.setText("");
        } else if (v.getId() == R.id.iv_login_pswdel) {//密码显示切换按钮
            togglePasswordVisibility();
        } else if (v.getId() == R.id.iv_wx) {//微信登录
            // The controller shares the activity's disposable set, so the set is created first if
            // it is still null.
            if (null == wxLoginHelper) {
                if (null == disposables) disposables = new CompositeDisposable();
                wxLoginHelper = new WxLoginController(this, disposables);
            }
            wxLoginHelper.login();
        } else if (v.getId() == R.id.iv_back) {//关闭登录界面
            finish();
        } else if (v.getId() == R.id.tv_login_user_agreement) {//用户服务协议
            WebNavigator.openUrl(this, PropertiesManager.getInstance().getProperty("ZXB_SERVICE"));
        } else if (v.getId() == R.id.tv_login_private_agreement) {//隐私协议
            WebNavigator.openUrl(this, PropertiesManager.getInstance().getProperty("PRIVACY_POLICY"));
        }
    }

    /**
     * Unlike LoginPhoneActivity.start, no FLAG_ACTIVITY_NEW_TASK is added, so the context must be
     * one that can start activities without it, such as an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginPswActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showLoading(String message) {
        if (loadingDialog != null) loadingDialog.setMessage(message).setHorizontal(false).show();
    }

    // 登录成功后进入首页
    @Override
    public void navigateToMain() {
        // Unlike the phone screen, this activity is not finished here and stays on the stack
        // unless something else closes it.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the subscriptions in the shared set, including any the Wx controller added to
        // it.
        if (disposables != null) disposables.dispose();
        if (null != wxLoginHelper) wxLoginHelper.unregister();
        EventBus.getDefault().unregister(this);
    }

    // 密码可见与不可见切换
    private void togglePasswordVisibility() {
        // The transformation method masks or shows the text, and the icon is swapped to match the
        // new state.
        if (pswVisible) {
            pswVisible = false;
            pswVisibilityButton.setImageResource(R.mipmap.password_by);
            pswEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            pswVisible = true;
            pswVisibilityButton.setImageResource(R.mipmap.password_zy);
            pswEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    // EventBus
    @Subscriber(tag = "tag_login_success")
    private void closeCurrentActivity(int i) {
        // Closes this screen on any post tagged tag_login_success while it is registered, from
        // onCreate to onDestroy.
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
