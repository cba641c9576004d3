/*
 * Adds the stored auth token to outgoing OkHttp requests. When the server answers 401, or 200 with
 * a body whose inner error code is -100, it gets a token and replays the request once through the
 * same chain. With no stored token it posts the client credentials to the token endpoint; with
 * one, it also posts the refresh token to the refresh endpoint, and the new values go into
 * UserManager. The instance held by InstanceHolder keeps one retry counter for all calls: 401
 * handling stops after three tries until a 200 resets it. Bodies are read for logging without
 * consuming them, so they stay readable downstream.
 */
package com.obdera.zxbclassmobile.app.auth;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.zxbclassmobile.app.entites.TokenEntity;
import com.obdera.zxbclassmobile.app.utils.GetOkHttpClientUtils;
import com.pritaren.commonlib.base.ResponseEntity;
import com.pritaren.commonlib.net.JsonParserImpl;
import com.pritaren.commonlib.net.ResponseCallback;
import com.pritaren.commonlib.utils.LogUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;

public class TokenInterceptor implements Interceptor {

    /**
     * Charset used to log a body whose content type names none.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Both endpoint URLs are built once, at class load, from the DOMAIN property. TOKEN_URL also
     * keeps the Authorization header off token requests.
     */
    private static final String TOKEN_URL = PropertiesManager.getInstance().getProperty("DOMAIN") + "/k12Token/getToken";
    private static final String REFRESH_URL = PropertiesManager.getInstance().getProperty("DOMAIN") + "/k12Token/refreshToken";
    /**
     * Counts 401 answers handled since the last 200. It is read and changed only through the
     * synchronized nextRetry and resetRetry.
     */
    private int retryCount = 0;

    /**
     * Lazy holder: the shared instance is created on the first getInstance call, made thread-safe
     * by class initialisation.
     */
    private static final class InstanceHolder {
        private static final TokenInterceptor instance = new TokenInterceptor();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = UserManager.getInstance().getAuthToken();
        Request request = chain.request();
        // An empty token leaves the request untouched. URLs containing TOKEN_URL never get the
        // header; the refresh URL is not excluded.
        if (!TextUtils.isEmpty(token)) {
            String url = request.url().url().toString();
            if (!TextUtils.isEmpty(url) && !url.contains(TOKEN_URL)) {
                request = request.newBuilder().addHeader("Authorization", token).build();
            }
        }
        Response response = chain.proceed(request);

        // A 401 is handled only while nextRetry allows it. Counter values 0, 1 and 2 pass, and 3
        // stops it.
        if (response.code() == 401) {
            // http code错误处理
            if (nextRetry()) {
                // Buffers the whole body for the log without consuming it, so the 401 response can
                // still be returned and read if the token call yields null.
                logBody(response);
                // An empty stored token leads to a credentials fetch; otherwise the refresh token
                // is used. A null result falls through, and the original response is returned.
                if (TextUtils.isEmpty(token)) {
                    // 第一次获取token
                    Response originalResponse = fetchToken(chain, response, request);
                    if (originalResponse != null) {
                        response.code();
                        return originalResponse;
                    }
                } else {
                    Response originalResponse = refreshToken(chain, response, request);
                    if (originalResponse != null) {
                        response.code();
                        return originalResponse;
                    }
                }
            }
        } else if (response.code() == 200) {
            resetRetry();
            LogUtils.d("url---------->" + request.url().toString());
            String body = logBody(response);
            // http code正确,拿body内容根据业务判断
            ResponseEntity<ResponseEntity> entity = parseResponse(response, body,
                    new ResponseCallback<ResponseEntity>() {
                    });
            // Inner error code -100 triggers the same fetch or refresh as a 401, but without the
            // nextRetry limit. A null result means the body was empty or failed to parse.
            if (entity.result != null && entity.result.errorCode == -100) {
                if (TextUtils.isEmpty(token)) {
                    // 第一次获取token
                    Response originalResponse = fetchToken(chain, response, request);
                    if (originalResponse != null) {
                        response.code();
                        return originalResponse;
                    }
                } else {
                    Response originalResponse = refreshToken(chain, response, request);
                    if (originalResponse != null) {
                        response.code();
                        return originalResponse;
                    }
                }
            }
        }
        return response;
    }

    /**
     * 打印body信息, and returns the text it printed
     */
    private String logBody(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // request(Long.MAX_VALUE) pulls the entire body into the source buffer. Reading a clone
        // leaves that buffer, and so the body, intact for later readers.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        String body = buffer.clone().readString(charset);
        LogUtils.d("body---------->" + body);
        return body;
    }

    /**
     * 获取token
     */
    private Response fetchToken(Chain chain, Response response, Request request) throws IOException {
        // Posts client_id and client_secret as JSON on a separate client, stores the returned
        // token and refresh token, and replays the request. Returns null when the token body gives
        // no entity. When the token call is not 2xx, returns the original response with a copied
        // body, or null if it has none.
        final Request.Builder builder = new Request.Builder();
        JSONObject body = new JSONObject();
        body.put("client_id", PropertiesManager.getInstance().getProperty("client_id"));
        body.put("client_secret", PropertiesManager.getInstance().getProperty("client_secret"));
        RequestBody jsonBody = RequestBody.create(JSON_TYPE, body.toJSONString());
        Request newRequest = builder.url(TOKEN_URL)
                .post(jsonBody)
                .build();
        LogUtils.d("url>>>>getToken>>>>" + TOKEN_URL);
        // Executed synchronously on the interceptor's thread as a new call on a client from
        // GetOkHttpClientUtils, outside this chain.
        Response tokenResponse = GetOkHttpClientUtils.getcdelOkHttpClient().newCall(newRequest).execute();
        // string() reads the whole token answer and closes its body. The text is reused below for
        // parsing or for the refusal log.
        String string = tokenResponse.body().string();
        if (tokenResponse.isSuccessful()) {

            // The anonymous subclass is needed because parseResponse finds the target type
            // TokenEntity through the callback's generic superclass.
            TokenEntity tokenEntity = parseResponse(tokenResponse, string, new ResponseCallback<TokenEntity>() {
                @Override
                public void onSuccess(ResponseEntity<TokenEntity> response) {
                    super.onSuccess(response);
                }

                @Override
                public void onFailure(ResponseEntity<TokenEntity> response) {
                    super.onFailure(response);
                }
            }).getResult();
            if (tokenEntity == null) {
                return null;
            }

            String refresh_token = tokenEntity.getRefresh_token();
            String token = tokenEntity.getToken();
            String refreshtoken = tokenEntity.getRefresh_token();
            if (!TextUtils.isEmpty(token)) {
                UserManager.getInstance().setAuthToken(token);
                // addHeader is enough here: this path runs only when the stored token was empty,
                // and then intercept added no Authorization header.
                request = request.newBuilder()
                        .addHeader("Authorization", token)
                        .build();
            }
            // Each value is stored only when non-empty. With an empty token, the request is
            // replayed without the header.
            if (!TextUtils.isEmpty(refreshtoken)) {
                UserManager.getInstance().setAuthRefreshToken(refresh_token);
            }
            LogUtils.d("body---token-response------>" + tokenResponse.code());
            return chain.proceed(request);
        } else {
            return tokenRefused(response, string);
        }
    }

    /**
     * 刷新token
     */
    private Response refreshToken(Chain chain, Response response, Request request) throws IOException {
        final Request.Builder builder = new Request.Builder();
        JSONObject body = new JSONObject();
        body.put("client_id", PropertiesManager.getInstance().getProperty("client_id"));
        body.put("client_secret", PropertiesManager.getInstance().getProperty("client_secret"));
        body.put("refresh_token", UserManager.getInstance().getAuthRefreshToken());
        RequestBody jsonBody = RequestBody.create(JSON_TYPE, body.toJSONString());
        Request newRequest = builder.url(REFRESH_URL)
                .post(jsonBody)
                .build();
        LogUtils.d("url>>>refresh>>>>>" + REFRESH_URL);
        Response tokenResponse = GetOkHttpClientUtils.getcdelOkHttpClient().newCall(newRequest).execute();
        String string = tokenResponse.body().string();
        if (tokenResponse.isSuccessful()) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(string);
                org.json.JSONObject result = jsonObject.optJSONObject("result");

                if (result != null) {
                    String refresh_token = result.optString("refresh_token");
                    String token = result.optString("token");
                    if (!TextUtils.isEmpty(token)) {
                        UserManager.getInstance().setAuthToken(token);
                        // Replaces the expired token the request was sent with.
                        request = request.newBuilder()
                                .header("Authorization", token)
                                .build();
                    }
                    if (!TextUtils.isEmpty(refresh_token)) {
                        UserManager.getInstance().setAuthRefreshToken(refresh_token);
                    }
                    LogUtils.d("body---token-response------>" + tokenResponse.code());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Replays even when the answer had no result object or failed to parse; in that case
            // the request still carries its old token.
            return chain.proceed(request);
        } else {
            return tokenRefused(response, string);
        }
    }

    /**
     * Returns the one shared instance, so every caller shares its retry counter.
     */
    public static TokenInterceptor getInstance() {

        return InstanceHolder.instance;
    }

    /**
     * The token call was refused: the original response goes back to the caller with a copy of its
     * body (read once already for the log), or null when it has none.
     */
    private static Response tokenRefused(Response response, String tokenAnswer) throws IOException {
        LogUtils.d("body---token-error-response------>" + tokenAnswer);
        if (response.body() == null) {
            return null;
        }
        // peekBody copies up to Long.MAX_VALUE bytes before the original body is closed, so the
        // returned response owns a readable body.
        ResponseBody copy = response.peekBody(Long.MAX_VALUE);
        response.body().close();
        return response.newBuilder().body(copy).build();
    }

    /**
     * Post-increment compares the old value before raising it. For example, 2 < 3 gives true and
     * leaves 3, after which every call is false until resetRetry.
     */
    private synchronized boolean nextRetry() {
        return retryCount++ < 3;
    }

    private synchronized void resetRetry() {
        retryCount = 0;
    }

    /**
     * Wraps an HTTP answer in a ResponseEntity. errorCode starts as the HTTP status. On success,
     * the text is parsed into the callback's type argument, taken from the anonymous subclass's
     * generic superclass. result stays null when the callback is null, the text is empty or
     * parsing yields null. Any exception, including a failed type lookup, gives success false,
     * errorCode 0 and the exception's message.
     */
    public <T> ResponseEntity<T> parseResponse(Response response,
                                               String string, ResponseCallback<T> callback) {

        int errorCode = response.code();
        boolean success = response.isSuccessful();
        String errorMsg = null;
        ResponseEntity<T> responseEntity = new ResponseEntity<>();
        JsonParserImpl jsonParser = new JsonParserImpl();
        try {
            if (success) {
                if (callback != null && !TextUtils.isEmpty(string)) {
                    T result = jsonParser.parse(string, ((ParameterizedType) callback.getClass()
                            .getGenericSuperclass()).getActualTypeArguments()[0]);
                    if (result != null) {
                        responseEntity.result = result;
                        callback.onSuccess(responseEntity);
                    } else {
                        callback.onFailure(responseEntity);
                    }
                } else {
                    Log.e("request", "parseResponse: 没有callback或者result是null ");
                }

            } else {
                // A non-2xx answer keeps its HTTP status as errorCode and the status message as
                // errorMsg, with no parsing.
                errorMsg = response.message();
            }

        } catch (Exception e) {
            errorMsg = e.getMessage();
            errorCode = 0;
            success = false;
        }

        responseEntity.success = success;
        responseEntity.errorCode = errorCode;
        responseEntity.errorMsg = errorMsg;
        return responseEntity;
    }
}
