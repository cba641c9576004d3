/*
 * Stand-in for the Alipay payment SDK (PayTask). Payment is a billing service the app can't reach
 * here, so every payment answers as not paid: the user left the checkout (resultStatus 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
