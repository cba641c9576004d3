/*
 * Account and security menu that sends each row to its own screen. start opens this screen only
 * for a logged-in user and otherwise sends the user to login. setListeners routes five views to
 * onClick, which opens phone change, password change, third-party binding or account closing. It
 * finishes the activity when back is tapped.
 */
package com.obdera.zxbclassmobile.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.ui.activity.BaseModelActivity;
import com.obdera.zxbclassmobile.login.util.LoginHelper;
import com.obdera.zxbclassmobile.login.view.ui.activities.BindOrUnbindActivity;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginModifyPswActivity;
import com.obdera.zxbclassmobile.mine.loginoff.LoginOffActivity;

/**
 * 描述：账户与安全界面
 */
public class AccountAndSaveActivity extends BaseModelActivity implements View.OnClickListener {

    /**
     * This override is the hook where the base class expects the layout to be set.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_account_and_safe);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void findViews() {

    }

    /**
     * Every row goes through the single onClick below. A view id missing from the layout would
     * make findViewById return null and this call throw.
     */
    @Override
    protected void setListeners() {
        findViewById(R.id.rl_modify_num_layout).setOnClickListener(this);
        findViewById(R.id.rl_modify_psw_layout).setOnClickListener(this);
        findViewById(R.id.rl_third_layout).setOnClickListener(this);
        findViewById(R.id.tv_destroy_account).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    protected void handleMessage() {

    }

    /**
     * 已登录时进入账户与安全，否则先去登录
     */
    public static void start(Context context) {
        // The login check happens only at launch; nothing inside the activity checks it again.
        if (UserPrefs.isLoggedIn()) {
            Intent intent = new Intent(context, AccountAndSaveActivity.class);
            context.startActivity(intent);
        } else {
            LoginHelper.openLogin(context);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_modify_num_layout:
                //修改手机号码
                LoginPhoneNumActivity.start(this);
                break;
            case R.id.rl_modify_psw_layout:
                //修改密码
                LoginModifyPswActivity.launch(this);
                break;
            case R.id.rl_third_layout:
                //三方账号绑定与解绑
                Intent thirdLogin = new Intent(this, BindOrUnbindActivity.class);
                // BindOrUnbindActivity is started with a plain intent carrying no extras.
                startActivity(thirdLogin);
                break;
            case R.id.tv_destroy_account:
                //进入注销账号
                LoginOffActivity.start(this);
                break;
        }
    }

    @Override
    public BaseTitleBar createTitleBar() {
        // No title bar object is supplied; back navigation comes from the iv_back view handled in
        // onClick.
        return null;
    }
}
