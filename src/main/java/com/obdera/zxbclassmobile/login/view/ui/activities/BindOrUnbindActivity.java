/*
 * Screen that shows whether the account is linked to WeChat and toggles that link. initStatusBar
 * creates the loading dialog and asks the presenter for the bind status. setBindStatus then sets
 * bindState and the labels, and that state decides what a tap on the row does. If the account is
 * bound, the tap opens a confirm dialog whose confirm action calls unbindAccount. If it is
 * unbound, the tap starts WeChat authorization. The code from that authorization arrives through
 * the EventBus tag "wx_login_code", is exchanged over Volley for a unionID, and is passed to
 * bindAccount. EventBus registration in initWindow is paired with the unregister in onDestroy.
 */
package com.obdera.zxbclassmobile.login.view.ui.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.log.Logger;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.mvp.BasePresenter;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BasePresenterActivity;
import com.obdera.zxbclassmobile.app.widget.dialog.ExitExamTipDialog2;
import com.obdera.zxbclassmobile.login.controller.WxLoginController;
import com.obdera.zxbclassmobile.login.presenter.LoginBindPresenter;
import com.obdera.zxbclassmobile.login.view.contract.LoginBindView;
import com.pritaren.commonlib.view.dialog.AppLoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 绑定或者解绑微信
 */

public class BindOrUnbindActivity extends BasePresenterActivity implements View.OnClickListener, LoginBindView {

    private ImageButton backButton;
    private TextView doButton;
    private ExitExamTipDialog2 unbindDialog;
    /**
     * 0:没有响应的数据
     * 1：已经绑定
     * 2：已经解绑
     */
    private int bindState = 0;
    /**
     * Only created in initStatusBar, so showLoading and hideLoading check it for null.
     */
    private AppLoadingDialog loadingDialog;
    private RelativeLayout bindLayout;
    private TextView statusText;
    /**
     * Created lazily by the first unionID request and stopped in onDestroy only if that request
     * ever ran.
     */
    private RequestQueue requestQueue;


    @Override
    protected BasePresenter createPresenter() {
        // Delegates to a protected factory, so a subclass can supply a different
        // LoginBindPresenter.
        return createPresenter6();
    }

    @Override
    public BaseTitleBar createTitleBar() {
        // No base title bar; the layout has its own back button, iv_back.
        return null;
    }

    @Override
    protected void initWindow() {
        setContentView(R.layout.activity_bind_or_unbund);
        // Registering makes updateAllCourse receive "wx_login_code" events until onDestroy
        // unregisters this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        backButton = findViewById(R.id.iv_back);
        doButton = findViewById(R.id.tv_bind_unbind_do);
        unbindDialog = new ExitExamTipDialog2(this);
        bindLayout = findViewById(R.id.rl_bind_or_unbind);
        statusText = findViewById(R.id.tv_bind_unbind_content);
        // The unbind request is sent only after the user confirms the dialog, never straight from
        // the tap.
        unbindDialog.setOnExitExamTipListener(this::onUnbindConfirmed);
    }

    /**
     * Its return type is kotlin Unit so it matches the dialog's function-typed listener.
     */
    private Unit onUnbindConfirmed() {

        ((LoginBindPresenter) presenter).unbindAccount();
        return null;
    }

    @Override
    protected void initListener() {
        backButton.setOnClickListener(this);
        // Only the whole row takes clicks, so doButton is just a label inside it.
        bindLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_bind_or_unbind:
                // While bindState is still 0, no status has arrived yet, so taps on the row do
                // nothing.
                if (bindState == 1) {
                    unbindDialog.show();
                } else if (bindState == 2) {
                    launchWechatAuth(this);
                }
                break;

        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // The dialog is built before the status query, so a showLoading during that query finds it
        // non-null.
        loadingDialog = new AppLoadingDialog(this);
        ((LoginBindPresenter) presenter).queryBindStatus();
    }

    protected LoginBindPresenter createPresenter6() {
        return new LoginBindPresenter();
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // Shows the toast through AppConfig2's context rather than this activity.
        ToastUtils.show(AppConfig2.getContext(), message);
    }

    @Override
    public void setBindStatus(boolean isBinder) {
        // true gives state 1 with the "解绑" button, so the next tap unbinds; false gives state 2
        // with "绑定", so the next tap starts authorization.
        if (isBinder) {
            bindState = 1;
            doButton.setText("解绑");
            statusText.setText("已绑定微信");
        } else {
            bindState = 2;
            doButton.setText("绑定");
            statusText.setText("未绑定微信");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later "wx_login_code" events from reaching this finished screen.
        EventBus.getDefault().unregister(this);
        if (requestQueue != null) {
            // Stopping the queue halts its dispatchers, so no unionID request is handled after
            // destruction.
            requestQueue.stop();
        }
    }

    /**
     * 绑定微信
     *
     * @param code WeChat's authorization code (WXEntryActivity), exchanged here for the unionID
     */
    @Subscriber(tag = "wx_login_code")
    private void updateAllCourse(String code) {
        // A null or empty code shows an error toast and sends no bind request.
        if (code != null && code.length() > 0) {
            requestUnionId(code);
        } else {
            ToastUtils.show(context, "信息错误");
        }
    }

    /**
     * Exchanges the code for the account's unionid as WxLoginController does, and binds that.
     */
    private void requestUnionId(String code) {
        if (requestQueue == null) {
            // The queue is reused across repeated bind attempts on this screen.
            requestQueue = Volley.newRequestQueue(this);
        }
        // The URL and the JSON field extraction come from WxLoginController, so both login and
        // binding read the reply the same way.
        requestQueue.add(new StringRequest(WxLoginController.accessTokenUrl(code), s -> {
            // Starts empty, so a JSON parse failure falls through to the error toast instead of a
            // bind call.
            String unionID = "";
            try {
                unionID = WxLoginController.unionIdOf(new JSONObject(s));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.debug(tag, "获取微信的unionID" + unionID);
            if (unionID.length() > 0) {
                ((LoginBindPresenter) presenter).bindAccount(unionID);
            } else {
                ToastUtils.show(context, "微信获取信息出错");
            }
        }, error -> ToastUtils.show(context, "网络请求失败，请稍后重试")));
    }

    /**
     * 进行微信登录或者绑定的操作
     *
     * @param mContext 上下文对象
     */
    private void launchWechatAuth(Context mContext) {
        // If the app id property is missing, the method logs and returns without telling the user
        // anything.
        String mAppId = PropertiesManager.getInstance().getProperties().getProperty("wxappid");
        if (mContext == null || TextUtils.isEmpty(mAppId)) {
            Logger.error("WXPay", "[WXTask]context==null||TextUtils.isEmpty(mAppId)");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, mAppId);
        // Stops with a toast when the WeChat client is not installed.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.show(mContext, "您尚未安装微信!", Toast.LENGTH_SHORT);
            return;
        }
        // Rejects clients whose reported API level is below the fixed threshold.
        boolean isPaySupported = api.getWXAppSupportAPI() >= 0x22000001;
        if (!isPaySupported) {
            ToastUtils.show(mContext,
                    "您的微信版本过低不支持支付功能!", Toast.LENGTH_SHORT);
            return;
        }
        // The app id is registered with the SDK before the authorization request is sent.
        api.registerApp(mAppId);
        final SendAuth.Req req = new SendAuth.Req();
        // Asks for user-info authorization; the resulting code is what updateAllCourse later
        // receives.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);

    }
}
