package com.obdera.zxbclassmobile.login.util;

import io.reactivex.disposables.Disposable;

/**
 * SMS code requests under the names the pad login tab uses. The sending (LoginApi sendSmsCode,
 * /k12User/login/sendMsg) is SmsCodeSender's and the 60 s resend countdown is the SMS widget's, so
 * this only carries the callback names over to SmsCodeSender.SmsCallback.
 */
public class SmsCodeRequester {

    /**
     * A SmsCodeSender callback whose four events arrive as onStart, onSubscribe, onSuccess and
     * onError.
     */
    public interface SmsCallback extends SmsCodeSender.SmsCallback {

        void onStart();

        void onSubscribe(Disposable disposable);

        void onSuccess(String phone);

        void onError(String errorMsg);

        @Override
        default void onSendStart() {
            onStart();
        }

        @Override
        default void onSubscribed(Disposable d) {
            onSubscribe(d);
        }

        @Override
        default void onCodeSent(String phone) {
            onSuccess(phone);
        }

        @Override
        default void onSendFailed(String message) {
            onError(message);
        }
    }
}
