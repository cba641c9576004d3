/*
 * Starts a WeChat app payment for one order. pay checks that WeChat is installed and supports the
 * pay API, then shows loading through the PayCallback and registers the app id. It then asks the
 * server for prepay parameters and sends them to WeChat as a PayReq. Failures are reported as a
 * short toast plus showError, and sendReq's return value is only logged.
 */
package com.obdera.zxbclassmobile.pay.channel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.obdera.framework.utils.ToastUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.pay.entities.AppPay;
import com.obdera.zxbclassmobile.pay.entities.WXPayEntity;
import com.obdera.zxbclassmobile.pay.request.OrderPayModel;
import com.pritaren.commonlib.base.HttpCallback;
import com.pritaren.commonlib.base.ResponseEntity;
import com.pritaren.commonlib.utils.ApiError;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.WeakHashMap;

/**
 * 微信支付
 */

public class WxPayChannel {

    /**
     * Stored at construction and passed to registerApp on each pay call. createWXAPI itself is
     * given null.
     */
    private String wxAppId;
    private PayCallback listener;
    private Context context;
    private IWXAPI wxApi;
    private String TAG = "WxPayImpl";


    /**
     * @param context
     * @param appId
     * @param listener 加载状态回调
     */
    public WxPayChannel(Context context, String appId, PayCallback listener) {
        this.context = context;
        this.wxAppId = appId;
        this.listener = listener;
        // The API is created without an app id, and pay registers wxAppId before anything is sent.
        wxApi = WXAPIFactory.createWXAPI(context, null);
        Log.d(TAG, "WxPayImpl:  == wxAppId == " + appId);

    }

    /**
     * 开始支付
     */
    public void pay(String orderId, String totalFee) {

        //微信支付首先判断判断微信是否安装，如果安装了再进行操作
        if (!wxApi.isWXAppInstalled()) {
            // Both pre-checks return before showLoading, so a missing or too-old WeChat only shows
            // a toast and leaves the callback state untouched.
            showToast(context.getResources().getString(R.string.not_install_wechat));
            return;
        }
        // 检测当前微信版本是否支持支付API
        boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 570425345;
        // Compares the installed WeChat's supported API level against a fixed minimum. Below that
        // minimum, payment is not attempted.
        if (!isPaySupported) {
            showToast(context.getResources().getString(R.string.sdk_not_support_wechat));
            return;
        }
        if (listener != null) {
            listener.showLoading();
        }
        wxApi.registerApp(wxAppId);
        Log.d(TAG, "wechatPay:  == wxAppId == " + wxAppId);
        OrderPayModel orderText = new OrderPayModel();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("order_id", orderId);
        params.put("total_fee", totalFee);

        if (context instanceof LifecycleProvider) {
            // Bound to the context's lifecycle, the request runs only when the context is a
            // LifecycleProvider.
            orderText.requestWxAppPay((LifecycleProvider) context, 5, params, new HttpCallback<ResponseEntity<AppPay>>() {

                @Override
                public void onError(int scence, ApiError error) {
                    if (listener != null) {
                        listener.showError();
                    }
                    // A null error, or one with an empty message, still triggers showError but
                    // produces no toast.
                    if (error != null && !TextUtils.isEmpty(error.getErrorMsg())) {
                        showToast(error.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(int scence, ResponseEntity<AppPay> data) {
                    if (data.isSuccess() && data.result != null) {
                        WXPayEntity payEntity = data.result.getAppPay();
                        // A successful response that lacks an appPay entry is handled like a
                        // failed one: showError, then a toast of the response's errorMsg.
                        if (payEntity == null) {
                            if (listener != null) {
                                listener.showError();
                            }
                            showToast(data.errorMsg);
                            return;
                        }
                        if (listener != null) {
                            listener.showContent();
                        }
                        //执行微信支付
                        PayReq request = new PayReq();
                        // 填充验签参数
                        request.appId = payEntity.getAppid().trim();
                        // Every signed field comes from the server response with surrounding
                        // whitespace trimmed. packageValue is the fixed "Sign=WXPay" value used by
                        // WeChat app pay.
                        request.partnerId = payEntity.getPartnerid().trim();
                        request.nonceStr = payEntity.getNoncestr().trim();
                        request.timeStamp = payEntity.getTimestamp().trim();
                        request.packageValue = "Sign=WXPay".trim();
                        request.prepayId = payEntity.getPrepayid().trim();
                        request.sign = payEntity.getSign().trim();
                        Log.d(TAG, "onSuccess: payEntity== " + payEntity.toString());
                        Log.d(TAG, "onSuccess:  == wxAppId == " + wxAppId);
                        // true only means the request was handed to WeChat; the value is logged
                        // and not acted on.
                        boolean isSend = wxApi.sendReq(request);
                        Log.d(TAG, "onSuccess: == " + isSend);
                    } else {
                        if (listener != null) {
                            listener.showError();
                        }
                        showToast(data.errorMsg);
                    }
                }
            });
        }
    }

    private void showToast(final String message) {
        // Posting through runOnUiThread lets network callbacks on any thread show the toast. A
        // context that is not an Activity shows no toast at all.
        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(context, message, Toast.LENGTH_SHORT);
                }
            });
        }
    }

    /**
     * Implemented by the caller to mirror payment progress in its UI: showLoading once both checks
     * pass, showContent when prepay data arrives, and showError when the request or its data
     * fails.
     */
    public interface PayCallback {
        public void showLoading();

        public void showContent();

        public void showError();
    }

}
