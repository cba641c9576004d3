/*
 * Requests an SMS verification code through LoginApi and reports progress to an optional
 * SmsCallback. onSendStart comes before the request and onSubscribed passes the subscription's
 * Disposable. After that, the callback gets either onCodeSent with a success toast or onSendFailed
 * with a message. Failure text is the server's error message, the throwable's message, or the
 * sms_send_error string read at construction.
 */
package com.obdera.zxbclassmobile.login.util;

import android.content.Context;

import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.login.model.LoginApi;
import com.obdera.zxbclassmobile.login.entities.LoginCommonBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Sms verification code delivery
 */
public class SmsCodeSender {


    private SmsCallback callback;


    /**
     * Read once in the constructor, so later failures need no Context.
     */
    private String sendErrorMessage;

    private int countdown = 0;

    public SmsCodeSender(Context context, SmsCallback callback) {
        this.callback = callback;
        sendErrorMessage = context.getString(R.string.sms_send_error);
        countdown = 0;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void sendSmsCode(final String phone) {
        // Called synchronously before the request is made, so it precedes every other callback for
        // this request.
        if (callback != null) {
            callback.onSendStart();
        }
        LoginApi.getInstance().sendSmsCode(phone, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                if (callback != null) {
                    // The Disposable goes to the callback, which can use it to cancel the request;
                    // this observer keeps no reference.
                    callback.onSubscribed(d);
                }
            }

            @Override
            public void onNext(Object o) {
                handleResult((LoginCommonBean) o);
            }

            public void handleResult(LoginCommonBean bean) {
                try {
                    // A non-null result counts as success whatever its contents; a null bean
                    // throws here and ends in the catch with the generic message.
                    if (bean.getResult() != null) {
                        LoginCommonBean.ResultBean result = bean.getResult();
                        if (callback != null) {
                            callback.onCodeSent(phone);
                        }
                        ToastUtils.show(AppConfig2.getContext(),
                                AppConfig2.getContext().getString(R.string.sms_sucess));
                    } else {
                        if (callback != null) {
                            callback.onSendFailed(bean.getErrorMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onSendFailed(sendErrorMessage);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    // Passes the throwable's message, which Throwable allows to be null.
                    callback.onSendFailed(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }



    /**
     * A sender built with a null callback still sends the request but notifies no one.
     */
    public interface SmsCallback {
        void onSendStart();

        void onSubscribed(Disposable d);

        void onCodeSent(String phone);

        void onSendFailed(String message);
    }

}
