/*
 * Runs an Alipay payment in two background steps, tied together by a Handler on the main looper.
 * startRequest runs the supplied PayStarter on a new thread, and the starter reports back through
 * PayHandler.sendResult with order info or through sendSignFailed. On order info the handler calls
 * pay, which runs PayTask.pay on another thread and posts the result string back as message 1. The
 * handler then parses that string with PayResult and calls onSuccess for status "9000", or
 * onFailure with text from PayResultMessages. setPayCallback must be called before any message
 * arrives.
 */
package com.obdera.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.obdera.framework.BaseVolleyApplication;
import com.obdera.pay.PayResourceIds;
import com.obdera.pay.result.PayResultMessages;

/**
 * @Description: 支付宝支付
 */
public class AliPayer {
    private Activity activity;
    private PayCallback callback;
    private PayStarter starter;
    /**
     * Bound to the main looper, so handleMessage and both callbacks run on the main thread,
     * whichever thread posts.
     */
    private PayHandler handler;

    public AliPayer(Activity activity, PayStarter starter) {
        this.activity = activity;
        this.starter = starter;
        this.handler = new PayHandler(this, Looper.getMainLooper());
    }

    /**
     * The starter runs off the main thread, so it may block before posting to the handler.
     */
    public void startRequest() {
        new Thread() {
            @Override
            public void run() {
                if (AliPayer.this.starter != null) {
                    AliPayer.this.starter.execute(AliPayer.this.handler);
                }
            }
        }.start();
    }

    /**
     * Called from the handler on the main thread. The PayTask call runs on its own thread, and its
     * raw result string returns to the handler as message 1.
     */
    protected void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // 调用支付宝支付服务, 将收银台页面表示
                String result = alipay.pay(orderInfo, true);
                Log.v("AliPayer", "得到result");
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
                Log.v("AliPayer", "发送result");
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void setPayCallback(PayCallback callback) {
        this.callback = callback;
    }

    public interface PayStarter {
        void execute(PayHandler handler);
    }

    /**
     * Being a static nested class, the handler holds no implicit outer reference; its only link
     * back is the explicit payer field.
     */
    public static final class PayHandler extends Handler {
        private AliPayer payer;

        public PayHandler(AliPayer payer, Looper looper) {
            super(looper);
            this.payer = payer;
        }

        /**
         * Message 11 carries the order info. handleMessage starts pay when the string is
         * non-empty, and reports transaction_number_empty when it is null or empty.
         */
        public void sendResult(String result) {
            Message msg = Message.obtain();
            msg.what = 11;
            msg.obj = result;
            sendMessage(msg);
        }

        /**
         * Message 10 ends the flow with the pay_get_sign_failed text.
         */
        public void sendSignFailed() {
            Message msg = Message.obtain();
            msg.what = 10;
            sendMessage(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            // While the callback or activity is null, every message is dropped without effect,
            // including a finished payment result.
            if (payer == null || payer.callback == null || payer.activity == null) {
                return;
            }
            switch (msg.what) {
                case 1: {
                    Log.v("AliPayer", "解析result");
                    PayResult payResult = new PayResult((String) msg.obj);
                    // The comparison is exact string equality. Any other status, including null,
                    // goes to onFailure: for example "6001" yields the pay_cancel text, and null
                    // yields pay_failed.
                    String resultStatus = payResult.resultStatus;
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.v("AliPayer", "成功");
                        if (payer.callback != null)
                            payer.callback.onSuccess();
                    } else {
                        if (payer.callback != null)
                            payer.callback.onFailure(PayResultMessages.getResultMessage(resultStatus));
                    }
                    break;
                }
                case 2: {
                    // The text is built by concatenation, so a null msg.obj is printed as "null".
                    Toast.makeText(payer.activity, BaseVolleyApplication.getInstance().getString(PayResourceIds.StringIds.pay_check_result) + msg.obj,
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                case 10: {
                    // 请求签名失败
                    if (payer.callback != null)
                        payer.callback.onFailure(BaseVolleyApplication.getInstance().getString(PayResourceIds.StringIds.pay_get_sign_failed));
                    break;
                }
                case 11: {
                    // 拿到订单信息后调起支付
                    String tn = (String) msg.obj;
                    if (!TextUtils.isEmpty(tn)) {
                        // pay starts its own thread, so handleMessage returns without waiting for
                        // the payment.
                        payer.pay(tn);
                    } else if (payer.callback != null) {
                        // 交易返回结果为空
                        payer.callback.onFailure(BaseVolleyApplication.getInstance().getString(PayResourceIds.StringIds.transaction_number_empty));
                    }
                    break;
                }
            }
        }
    }

    public interface PayCallback {
        void onSuccess();

        void onFailure(String reason);
    }
}
