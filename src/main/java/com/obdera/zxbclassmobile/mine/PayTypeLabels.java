/*
 * Shows a human-readable label in the given TextView for a numeric pay-type code.
 */
package com.obdera.zxbclassmobile.mine;

import android.widget.TextView;

public class PayTypeLabels {
    public static void setPayTypeText(TextView tv, int payType) {
        // Any payType other than 1, 2 or 3 leaves the view's current text unchanged.
        switch (payType) {
            case 1:
                tv.setText("支付宝");
                break;
            case 2:
                tv.setText("微信");
                break;
            case 3:
                tv.setText("账户余额");
                break;
        }
    }

}
