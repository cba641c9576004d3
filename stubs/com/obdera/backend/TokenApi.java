/*
 * Part of the stand-in for the app's backend (the real backend can't be had): the API token
 * paths. The client id and secret are those of the app's .properties; tokens are random and a
 * refresh token can be used once.
 */
package com.obdera.backend;

import com.google.gson.JsonObject;

import java.util.Properties;

final class TokenApi {

    private final Properties settings;
    private final Store store;

    TokenApi(Properties settings, Store store) {
        this.settings = settings;
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("/k12Token/getToken", this::getToken);
        server.route("/k12Token/refreshToken", this::refreshToken);
    }

    /** client_id, client_secret → {token, refresh_token}. */
    Reply getToken(BackendRequest request) {
        String clientId = request.text("client_id");
        String clientSecret = request.text("client_secret");
        if (clientId.isEmpty() || clientSecret.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "缺少客户端信息");
        }
        if (!clientId.equals(settings.getProperty("client_id"))
                || !clientSecret.equals(settings.getProperty("client_secret"))) {
            return Reply.error(Reply.UNAUTHORIZED, "客户端认证失败");
        }
        return Reply.ok(pair(store.issueTokens(clientId)));
    }

    /** refresh_token → a new {token, refresh_token}; the old refresh token is used up. */
    Reply refreshToken(BackendRequest request) {
        String refreshToken = request.text("refresh_token");
        if (refreshToken.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "缺少 refresh_token");
        }
        String clientId = store.useRefreshToken(refreshToken);
        if (clientId == null) {
            return Reply.error(Reply.UNAUTHORIZED, "refresh_token 无效或已使用");
        }
        return Reply.ok(pair(store.issueTokens(clientId)));
    }

    private static JsonObject pair(String[] tokens) {
        JsonObject result = new JsonObject();
        result.addProperty("token", tokens[0]);
        result.addProperty("refresh_token", tokens[1]);
        return result;
    }
}
