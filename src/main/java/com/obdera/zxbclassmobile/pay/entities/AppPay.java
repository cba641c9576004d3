/*
 * Wraps one WXPayEntity under the name appPay in a serializable bean; it stays null until set.
 */
package com.obdera.zxbclassmobile.pay.entities;

import java.io.Serializable;

public class AppPay implements Serializable {

    private WXPayEntity appPay;

    public WXPayEntity getAppPay() {
        return appPay;
    }

    public void setAppPay(WXPayEntity appPay) {
        this.appPay = appPay;
    }
}
