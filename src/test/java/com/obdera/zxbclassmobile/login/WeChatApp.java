package com.obdera.zxbclassmobile.login;

import android.content.Intent;
import android.os.Bundle;

import com.obdera.zxbclassmobile.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper that plays the WeChat app, which is not installed under Robolectric: it answers an
 * authorization request by opening the app's WXEntryActivity with a SendAuth.Resp in the intent
 * form the served opensdk's handleIntent accepts (WeChat's token and package, the SDK checksum).
 */
final class WeChatApp {

    private static final String WX_PACKAGE = "com.tencent.mm";

    private WeChatApp() {
    }

    /** The user agrees: WeChat hands the app the authorization code. */
    static void agree(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        answer(resp);
    }

    /** The user cancels on WeChat's authorization page. */
    static void cancel() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answer(resp);
    }

    private static void answer(SendAuth.Resp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        intent.putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_appPackage", WX_PACKAGE);
        intent.putExtra("_mmessage_sdkVersion", Build.SDK_INT);
        // The SDK's own checksum of (content, sdk version, package), which handleIntent verifies.
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, Build.SDK_INT, WX_PACKAGE));
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }
}
