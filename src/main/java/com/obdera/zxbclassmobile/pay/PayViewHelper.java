/*
 * Static helpers that write payment-screen state into views: a checked or unchecked icon, an
 * invoice label chosen by code, and amounts prefixed with ¥ or -¥. Nothing is kept between calls,
 * and each method only sets an image or text on the view it is given.
 */
package com.obdera.zxbclassmobile.pay;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.zxbclassmobile.R;

import java.text.DecimalFormat;

/**
 * 订单支付相关的UI处理类
 * 如校验后的优惠，转换成两位小数点
 */

public class PayViewHelper {
    /**
     * 选中 未选的显示
     *
     * @param view
     * @param isCheck
     */
    public static void setCheckIcon(ImageView view, boolean isCheck) {
        if (view == null) {
            return;
        }
        if (isCheck) {
            view.setImageResource(R.mipmap.icon_xz);
        } else {
            view.setImageResource(R.mipmap.icon_wxz);
        }
    }

    /**
     * 发票类型
     *
     * @param view
     * @param isCheck
     */
    public static void setInvoiceType(TextView view, int isCheck) {
        // Codes 0, 1 and 2 each select a label, and each label ends with a trailing space. Any
        // other code leaves the view's current text untouched.
        switch (isCheck) {
            case 0:
                view.setText("不开发票 ");
                break;
            case 1:
                view.setText("电子发票 ");
                break;
            case 2:
                view.setText("增值税发票 ");
                break;
        }
    }

    /**
     * The string is shown exactly as given, so "12.5" stays "-¥12.5". setFormattedDeduction is the
     * variant that forces two decimals.
     */
    public static void setDeduction(TextView view, String data) {
        view.setText("-¥" + data);
    }

    public static void setFormattedDeduction(TextView view, String data) {

        if (TextUtils.isEmpty(data)) {
            return;
        }
        // "0.00" always prints two decimals and at least one integer digit: "12.5" shows "-¥12.50" and "0.5"
        // shows "-¥0.50". Non-numeric data makes parseFloat throw NumberFormatException.
        DecimalFormat df = new DecimalFormat("0.00");
        float f = Float.parseFloat(data);
        String string = df.format(f);
        view.setText("-¥" + string);
    }

    public static void setPriceText(TextView view, String data) {

        view.setText("¥" + data);
    }


}
