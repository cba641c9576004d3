/*
 * Shows the logged-in user's phone number and links to the number-change flow. findViews builds
 * the label from a string resource and the number from UserManager. setListeners opens
 * CheckRandCodeActivity or closes the screen. The activity registers with EventBus in
 * setContentView and unregisters in onDestroy. While registered, a tag_change_phone_success event
 * finishes it.
 */
package com.obdera.zxbclassmobile.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.ui.activity.BaseModelActivity;
import com.obdera.zxbclassmobile.login.view.ui.activities.CheckRandCodeActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描述：修改手机号码界面
 */
public class LoginPhoneNumActivity extends BaseModelActivity {
    private TextView phoneNum, replace;

    @Override
    protected void setContentView() {
        // Registration happens here, before the layout is set, so the subscription exists from
        // creation until onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_login_phone_num);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void findViews() {
        phoneNum = (TextView) findViewById(R.id.tv_phone_num);
        replace = (TextView) findViewById(R.id.tv_replace_num);
        String num = UserManager.getInstance().getPhone();
        String your_phone_num = getResources().getString(R.string.your_phone_num);
        // The number is appended straight after the resource prefix with no separator. A null or
        // empty number shows the prefix alone.
        if (!TextUtils.isEmpty(num)) {
            phoneNum.setText(your_phone_num + num);
        } else {
            phoneNum.setText(getResources().getString(R.string.your_phone_num));
        }
    }

    @Override
    protected void setListeners() {
        replace.setOnClickListener(this::navigateToReplaceNum);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
    }

    private void navigateToReplaceNum(View view) {
        Intent intent = new Intent(this, CheckRandCodeActivity.class);
        // The "from" extra is set to "from_replace" for CheckRandCodeActivity.
        intent.putExtra("from", "from_replace");
        startActivity(intent);
    }

    @Override
    protected void handleMessage() {

    }

    private void onBackClicked(View view) {
        finish();
    }

    @Subscriber(tag = "tag_change_phone_success")
    public void changePhoneSuccess(int num) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginPhoneNumActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BaseTitleBar createTitleBar() {
        return null;
    }
}
