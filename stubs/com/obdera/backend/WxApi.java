/*
 * Part of the stand-in for the app's backend: WeChat's OAuth server (api.weixin.qq.com, which the
 * app reaches through its WX_API_DOMAIN setting, here this server). WeChat gives the app an
 * authorization code for the WeChat account that agreed (Store.issueWxCode, by the account's
 * union id); the app exchanges it once, with the app id and secret of the app's .properties, for an
 * access token and the account's openid and unionid. Answers are WeChat's bare JSON: an error is
 * {errcode, errmsg}.
 */
package com.obdera.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.UUID;

final class WxApi {

    private final Properties settings;
    private final Store store;

    WxApi(Properties settings, Store store) {
        this.settings = settings;
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("/sns/oauth2/access_token", this::accessToken);
    }

    /** appid + secret + code + grant_type=authorization_code → the token and ids of the account. */
    Reply accessToken(BackendRequest request) {
        String appId = request.text("appid");
        if (!"authorization_code".equals(request.text("grant_type"))) {
            return error(40002, "invalid grant_type");
        }
        if (appId.isEmpty() || !appId.equals(settings.getProperty("wxappid", "").trim())) {
            return error(40013, "invalid appid");
        }
        if (!request.text("secret").equals(settings.getProperty("wxappsecret", "").trim())) {
            return error(40125, "invalid appsecret");
        }
        String unionId = store.useWxCode(request.text("code"));
        if (unionId == null) {
            return error(40029, "invalid code");
        }
        JsonObject result = new JsonObject();
        result.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        result.addProperty("expires_in", 7200);
        result.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        // An openid is the account's id within one app.
        result.addProperty("openid", "o" + UUID.nameUUIDFromBytes((appId + "/" + unionId)
                .getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
        result.addProperty("scope", "snsapi_userinfo");
        result.addProperty("unionid", unionId);
        return Reply.bare(result);
    }

    private static Reply error(int errcode, String errmsg) {
        JsonObject result = new JsonObject();
        result.addProperty("errcode", errcode);
        result.addProperty("errmsg", errmsg);
        return Reply.bare(result);
    }
}
