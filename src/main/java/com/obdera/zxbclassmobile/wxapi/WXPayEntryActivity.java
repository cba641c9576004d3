package com.obdera.zxbclassmobile.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obdera.framework.utils.PropertiesManager;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.pay.entities.WXPayResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * Opened by WeChat when a payment started by WxPayChannel ends. Hands the outcome on the EventBus
 * with tag "WXPayEntryActivity" (ThirdPayDialog then asks the server whether the order is paid)
 * and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String wxAppId = PropertiesManager.getInstance().getProperties().getProperty("wxappid").trim();
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Only a pay response is handed on: done (ERR_OK), cancelled by the user, or failed.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXPayResult result = new WXPayResult();
            result.setResult(resp.errCode == BaseResp.ErrCode.ERR_OK);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                result.setMsg(getString(R.string.pay_success));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                result.setMsg(getString(R.string.pay_cancel));
            } else {
                result.setMsg(getString(R.string.pay_failed));
            }
            EventBus.getDefault().post(result, "WXPayEntryActivity");
        }
        finish();
    }
}
