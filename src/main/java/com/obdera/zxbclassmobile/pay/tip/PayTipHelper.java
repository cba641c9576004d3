/*
 * Sets the empty tip view's message for an order-flow failure, chosen by a scene code.
 */
package com.obdera.zxbclassmobile.pay.tip;

import com.obdera.zxbclassmobile.app.widget.EmptyTipView;

/**
 * 支付流程界面提示
 */

public class PayTipHelper {
    public static void showOrderTip(EmptyTipView emptyTipView, int scence) {
        if (emptyTipView == null) {
            return;
        }

        // Codes 0 through 5 each map to one message. A null view or any other code changes nothing
        // and leaves the previous message shown.
        switch (scence) {
            case 0:
                emptyTipView.setEmptyInfo("获取订单失败，请重试");
                break;
            case 1:
                emptyTipView.setEmptyInfo("改变收货地址，请重试");
                break;
            case 2:
                emptyTipView.setEmptyInfo("修改优惠卷，请重试");
                break;
            case 3:
                emptyTipView.setEmptyInfo("修改发票类型，请重试");
                break;
            case 4:
                emptyTipView.setEmptyInfo("生成订单失败，请重试");
                break;
            case 5:
                emptyTipView.setEmptyInfo("获取订单金额，请重试");
                break;
        }
    }
}
