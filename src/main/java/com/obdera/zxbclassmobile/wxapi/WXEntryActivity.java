package com.obdera.zxbclassmobile.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obdera.framework.utils.PropertiesManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * WeChat's answer to a SendAuth request comes back to this activity (the SDK looks it up as
 * {@code <package>.wxapi.WXEntryActivity}). The authorization code is posted on EventBus tag
 * "wx_login_code" for WxLoginController and BindOrUnbindActivity; a failed or cancelled
 * authorization posts an empty code, which both treat as an error. The screen closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = PropertiesManager.getInstance().getProperties().getProperty("wxappid");
        wxApi = WXAPIFactory.createWXAPI(this, appId);
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            String code = resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : "";
            EventBus.getDefault().post(code == null ? "" : code, "wx_login_code");
        }
        finish();
    }
}
