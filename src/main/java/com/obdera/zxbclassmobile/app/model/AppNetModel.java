/*
 * Gives models one set of request helpers on top of HttpClient, all aimed at the host read from
 * the DOMAIN property. Each of post, postRaw, getRequest and upLoadFileRequest has two forms. One
 * subscribes a ResponseSubscriber directly. The other wraps an HttpCallback through subscribeData,
 * so the callback also receives the request code. getToken and refreshToken call the token
 * endpoints; on success they pass the new token and refresh token to UserManager and reset the
 * shared SessionCallback.retryCount. Subclasses implement the ResponseCallBack form of
 * setRequestParam, and the HttpCallback form forwards to it.
 */
package com.obdera.zxbclassmobile.app.model;

import android.text.TextUtils;

import com.obdera.framework.utils.PropertiesManager;
import com.obdera.zxbclassmobile.app.auth.TokenAuthenticator;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.entites.Oauth2Token;
import com.obdera.zxbclassmobile.app.session.SessionCallback;
import com.obdera.zxbclassmobile.app.utils.GetOkHttpClientUtils;
import com.pritaren.commonlib.base.ApiRequestMode;
import com.pritaren.commonlib.base.HttpCallback;
import com.pritaren.commonlib.base.HttpClient;
import com.pritaren.commonlib.base.ResponseCallBack;
import com.pritaren.commonlib.base.ResponseSubscriber;
import com.pritaren.commonlib.base.TaskRequest;
import com.pritaren.commonlib.utils.ApiError;

import io.reactivex.Observable;

import java.util.List;
import java.util.WeakHashMap;

import okhttp3.MultipartBody;

/**
 * 类的用途：封装统一的网络请求方式，以及对token失效的处理
 */

public abstract class AppNetModel extends ApiRequestMode {

    /**
     * Read once when the class initializes, so every request from every subclass uses the same
     * host.
     */
    private static final String DOMAIN = PropertiesManager.getInstance().getProperty("DOMAIN");

    @Override
    public String getHost() {
        return DOMAIN;
    }


    @Override
    public void setRequestParam(int requestCode, WeakHashMap param, ResponseSubscriber subscriber) {
    }

    /**
     * Every subclass supplies it; the models take their callback as a ResponseCallBack.
     */
    public abstract void setRequestParam(int requestCode, WeakHashMap param, ResponseCallBack callBack);

    /**
     * A plain HttpCallback is handed on as a ResponseCallBack whose failures reach its onError.
     */
    @Override
    public void setRequestParam(int requestCode, WeakHashMap param, HttpCallback callBack) {
        // Casting when possible keeps a ResponseCallBack's own onFailure handling; only other
        // callbacks get the adapter, and request codes pass through unchanged.
        setRequestParam(requestCode, param, callBack instanceof ResponseCallBack ? (ResponseCallBack) callBack
                : new ResponseCallBack<Object>() {
                    @Override
                    public void onSuccess(int code, Object data) {
                        callBack.onSuccess(code, data);
                    }

                    @Override
                    public void onFailure(int code, ApiError error) {
                        callBack.onError(code, error);
                    }
                });
    }

    /******************************对外提供的网络请求方法*****************************************/

    /*********
     * 对请求参数进行了封装
     ***************/
    public <T> void post(TaskRequest policy, Class<T> rType, HttpCallback<T> callback) {
        // subscribeData adapts the callback, so onSuccess and onError receive policy's request
        // code alongside the data or error.
        Observable<T> observable = HttpClient.getInstance().post(getLifecycleProvider(), policy, rType);
        observable.subscribe(subscribeData(policy, callback));
    }

    public <T> void post(TaskRequest policy, Class<T> rType, ResponseSubscriber<T> subscriber) {
        // Same request as the HttpCallback overload, but the subscriber receives the result
        // directly with no request code attached.
        Observable<T> observable = HttpClient.getInstance().post(getLifecycleProvider(), policy, rType);
        observable.subscribe(subscriber);
    }

    /*********RAW参数post请求,参数放到Raw中 ***************/
    public <T> void postRaw(TaskRequest policy, Class<T> rType, HttpCallback<T> callback) {
        // Only the HttpClient call differs from post; the adaptation through subscribeData is the
        // same.
        Observable<T> observable = HttpClient.getInstance().postJson(getLifecycleProvider(), policy, rType);
        observable.subscribe(subscribeData(policy, callback));
    }

    public <T> void postRaw(TaskRequest policy, Class<T> rType, ResponseSubscriber<T> subscriber) {
        Observable<T> observable = HttpClient.getInstance().postJson(getLifecycleProvider(), policy, rType);
        observable.subscribe(subscriber);
    }


    /*********GET请求 ***************/
    public <T> void getRequest(TaskRequest policy, Class<T> rType, HttpCallback<T> callback) {
        Observable<T> observable = HttpClient.getInstance().get(getLifecycleProvider(), policy, rType);
        observable.subscribe(subscribeData(policy, callback));
    }

    public <T> void getRequest(TaskRequest policy, Class<T> rType, ResponseSubscriber<T> subscriber) {
        Observable<T> observable = HttpClient.getInstance().get(getLifecycleProvider(), policy, rType);
        observable.subscribe(subscriber);
    }

    /*********文件上传 ***************/
    public <T> void upLoadFileRequest(TaskRequest policy, List<MultipartBody.Part> params, Class<T> rType, HttpCallback<T> callback) {
        // The parts in params can be built with BaseModelClient's toRequestBodyOfText and
        // toRequestBodyOfImage.
        Observable<T> observable = HttpClient.getInstance().upload(getLifecycleProvider(), policy, params, rType);
        observable.subscribe(subscribeData(policy, callback));
    }

    public <T> void upLoadFileRequest(TaskRequest policy, List<MultipartBody.Part> params, Class<T> rType, ResponseSubscriber<T> subscriber) {
        Observable<T> observable = HttpClient.getInstance().upload(getLifecycleProvider(), policy, params, rType);
        observable.subscribe(subscriber);
    }


    /***************************************自动请求tokenBloc************************************************/

    /**
     * 获取token
     */

    public void getToken(com.trello.rxlifecycle2.LifecycleProvider lifecycleProvider) {

        WeakHashMap params = new WeakHashMap();
        // Credentials are read from properties on every call rather than kept in a field.
        params.put("client_id", PropertiesManager.getInstance().getProperty("client_id"));
        params.put("client_secret", PropertiesManager.getInstance().getProperty("client_secret"));

        // Uses the same host as every other request, so the token path is resolved against DOMAIN.
        TaskRequest policy = new TaskRequest(1159,getHost(), "/k12Token/getToken", params);
        this.postRaw(policy, Oauth2Token.class, new ResponseSubscriber<Oauth2Token>() {
            @Override
            protected void onResponseSuccess(Oauth2Token data) {
                // The reset happens before the null check, so even a successful response with no
                // body restores the count to 3.
                SessionCallback.retryCount = 3;
                if (data != null) {
                    Oauth2Token.ResultBean result = data.getResult();

                    // Each value is passed on only when non-empty, so a response that omits the
                    // refresh token leaves the earlier one in UserManager untouched.
                    if (!TextUtils.isEmpty(result.getToken())) {
                        UserManager.getInstance().setToken(result.getToken());
                    }
                    if (!TextUtils.isEmpty(result.getRefresh_token())) {
                        UserManager.getInstance().setRefreshToken(result.getRefresh_token());
                    }
                }

            }

            // Failures are dropped: UserManager is not updated and retryCount stays as it was.
            @Override
            protected void onResponseError(ApiError error) {

            }

        });

        GetOkHttpClientUtils.getcdelOkHttpClientBuild().authenticator(new TokenAuthenticator()).build();

    }


    /**
     * 使用refresh_token刷新token
     */
    public void refreshToken(com.trello.rxlifecycle2.LifecycleProvider lifecycleProvider) {

        WeakHashMap params = new WeakHashMap();
        params.put("client_id", PropertiesManager.getInstance().getProperty("client_id"));
        params.put("client_secret", PropertiesManager.getInstance().getProperty("client_secret"));
        // Same credentials as getToken, plus the refresh token that UserManager currently holds.
        params.put("refresh_token", UserManager.getInstance().getRefreshToken());
        TaskRequest policy = new TaskRequest(1159,getHost(), "/k12Token/refreshToken", params);
        this.postRaw(policy, Oauth2Token.class, new ResponseSubscriber<Oauth2Token>() {
            @Override
            protected void onResponseSuccess(Oauth2Token data) {
                // Success handling matches getToken: the counter is reset first, then only
                // non-empty values are handed to UserManager.
                SessionCallback.retryCount = 3;
                if (data != null) {
                    Oauth2Token.ResultBean result = data.getResult();

                    if (!TextUtils.isEmpty(result.getToken())) {
                        UserManager.getInstance().setToken(result.getToken());
                    }
                    if (!TextUtils.isEmpty(result.getRefresh_token())) {
                        UserManager.getInstance().setRefreshToken(result.getRefresh_token());
                    }
                }

            }

            @Override
            protected void onResponseError(ApiError error) {

            }

        });


    }


    /*********************************************************************************结果回调********************************************************************/
    private <T> ResponseSubscriber subscribeData(final TaskRequest policy,
                                                 final HttpCallback<T> responseCallBack) {
        // The policy is captured, so each callback call reports the code of the request it belongs
        // to, letting one HttpCallback serve several requests.
        return new ResponseSubscriber<T>() {

            @Override
            protected void onResponseSuccess(T data) {
                responseCallBack.onSuccess(policy.getRequestCode(), data);

            }

            @Override
            protected void onResponseError(ApiError error) {
                responseCallBack.onError(policy.getRequestCode(), error);
            }
        };
    }

}
