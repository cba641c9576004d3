/*
 * Base observer for the Observables HttpClient produces, sorting each emitted value into a success
 * or error callback for subclasses. ResponseEntity values with success true, and values of any
 * type other than ResponseEntity or StatusBean, go straight to onResponseSuccess; failed envelopes
 * and every StatusBean pass through a status switch that maps server codes to toasts,
 * onResponseError, onOtherLogin or a session-refresh event. Transport errors arrive in onError and
 * become an ApiError.
 */
package com.pritaren.commonlib.base;

import com.pritaren.commonlib.R;
import com.pritaren.commonlib.app.AppContext;
import com.pritaren.commonlib.utils.ApiError;
import com.pritaren.commonlib.utils.LogUtils;
import com.pritaren.commonlib.utils.NetworkUtils;
import com.pritaren.commonlib.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.simple.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * 描述：封装Model层向ViewModel层的返回结果，处理网络请求返回结果，以及一个基本错误处理
 */

public abstract class ResponseSubscriber<T> extends DisposableObserver<T> {
    private String TAG = "BaseDataSubscriber";

    /**
     * Reads T from the generic superclass, so it works only when the runtime class directly
     * extends ResponseSubscriber with a concrete class argument, e.g. new
     * ResponseSubscriber<User>(){}; otherwise one of the two casts throws ClassCastException.
     */
    public Class<T> getTClass() {
        Type superclass = getClass().getGenericSuperclass();
        ParameterizedType type = (ParameterizedType) superclass;
        return (Class<T>) type.getActualTypeArguments()[0];
    }

    @Override
    public void onStart() {
        super.onStart();
        // Offline it only calls onComplete, which is empty here; the subscription is not disposed,
        // so HttpClient's cached or placeholder entity still reaches onNext.
        if (!NetworkUtils.isConnected(AppContext.context)) {
            onComplete();
        }
    }

    @Override
    public void onNext(T t) {
        // An entity with success true skips the code switch entirely, whatever its errorCode.
        if (t instanceof ResponseEntity) {
            ResponseEntity responseEntity = (ResponseEntity) t;
            int errCode = responseEntity.getErrorCode();
            boolean success = responseEntity.success;
            if (success) {
                onResponseSuccess(t);
            } else {
                // Reached with success false. An errorCode of 200 still counts as success, and
                // the whole entity is passed on, as above.
                status(responseEntity, errCode);
            }
        } else if (t instanceof StatusBean) {
            StatusBean statusBean = (StatusBean) t;
            status(statusBean, statusBean.getCode());
        } else {
            onResponseSuccess(t);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // HTTP failures keep their status code, e.g. 404 gives ApiError(404, message), and reach
        // onResponseError before onHttpException; any other throwable, including raw-mode parse
        // exceptions from HttpClient, becomes -1 with the retry string.
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            int errCode = exception.code();
            ApiError apiError = new ApiError(errCode, exception.getMessage());
            onResponseError(apiError);
            onHttpException(apiError);
        } else {//其他错误
            onResponseError(new ApiError(-1, AppContext.context.getResources().getString(R.string.loading_retry)));
        }
    }

    /**
     * Here code 0 also counts as success, unlisted codes are reported as -1 with the server
     * message and lose their original code, and onOtherLogin receives -1 rather than 100100.
     */
    private void status(StatusBean statusBean, int statusCode) {
        switch (statusCode) {
            //成功
            case 0:
            case 200:
                onResponseSuccess((T) statusBean);
                break;
            // -1, 500 and 100000 toast the server message but give onResponseError the generic
            // retry string.
            case -1:
                ToastUtils.show(statusBean.getMessage());
                onResponseError(new ApiError(-1, AppContext.context.getResources().getString(R.string.loading_retry)));
                break;
            case 500:
                ToastUtils.show(statusBean.getMessage());
                onResponseError(new ApiError(500, AppContext.context.getResources().getString(R.string.loading_retry)));
                break;
            case 100000:
                ToastUtils.show(statusBean.getMessage());
                onResponseError(new ApiError(100000, AppContext.context.getResources().getString(R.string.loading_retry)));
                break;
            case 100100: {//异地登录
                onOtherLogin(new ApiError(-1, statusBean.getMessage()));
                break;
            }
            default:
                onResponseError(new ApiError(-1, statusBean.getMessage()));
                break;
        }
    }

    /**
     * A missing errorCode parses to 0, which has no case here and falls to the default branch;
     * unlisted codes keep their code and message, so -88 from a parse failure or 111111 from
     * HttpClient's placeholder reach onResponseError unchanged.
     */
    private void status(ResponseEntity responseEntity, int errorCode) {
        LogUtils.d("error message>>>" + responseEntity.getErrorMsg() + ">>>>>errcode>>>" + responseEntity.getErrorCode());

        switch (errorCode) {
            //成功
            case 200:
                onResponseSuccess((T) responseEntity);
                break;
            //请求失败
            case -1:
                ToastUtils.show(responseEntity.getErrorMsg());
                onResponseError(new ApiError(-1, AppContext.context.getResources().getString(R.string.loading_retry)));
                break;
            case 500:
                ToastUtils.show(responseEntity.getErrorMsg());
                onResponseError(new ApiError(500, AppContext.context.getResources().getString(R.string.loading_retry)));
                break;
            case 100000:
                ToastUtils.show(responseEntity.getErrorMsg());
                onResponseError(new ApiError(100000, AppContext.context.getResources().getString(R.string.loading_retry)));
                break;
            case 100100: {//异地登录
                onOtherLogin(new ApiError(-1, responseEntity.getErrorMsg()));
                break;
            }
            // Posts an event tagged REFRESH_SID on the default EventBus before the error callback,
            // which still receives -10.
            case -10:
                //刷新session
                EventBus.getDefault().post(1, "REFRESH_SID");
                onResponseError(new ApiError(responseEntity.errorCode, responseEntity.errorMsg));
            break;
            default:
                onResponseError(new ApiError(responseEntity.errorCode, responseEntity.errorMsg));
                break;

        }
    }


    /**
     * 请求正确返回的数据回调
     *
     * @param t 返回的Json解析成对象
     */
    protected abstract void onResponseSuccess(T t);

    /**
     * 请求错误的回调
     *
     * @param apiError 错误码及错误信息
     */
    protected abstract void onResponseError(ApiError apiError);

    /**
     * http 网络链接异常的返回
     * code（ errMsg ）
     * 400（服务器无法理解此请求）
     * 403 （服务器拒绝请求）
     * 404 （服务器找不到请求的网页）
     * 405 （禁用请求中指定的方法）
     * 410 （请求的资源已永久删除）
     * 500 （服务器遇到错误，无法完成请求）
     * 501 （服务器不具备完成请求的功能）
     * 505 （服务器不支持请求中所用的 HTTP 协议版本）
     */
    protected void onHttpException(ApiError apiError) {

    }

    /**
     * 异地登录回调，子类根据需要处理
     */
    protected void onOtherLogin(ApiError apiError) {

    }

}
