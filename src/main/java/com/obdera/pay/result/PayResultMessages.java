/*
 * Maps a payment status string to a message from PayResourceIds.StringIds, read through
 * BaseVolleyApplication.getInstance().getString. Each fixed code is matched by exact equality.
 * "4000" and every unlisted code use pay_other_error as a format pattern that receives the status,
 * and null or empty input gives pay_failed. Each branch appends exactly one string.
 */
package com.obdera.pay.result;

import android.text.TextUtils;

import com.obdera.framework.BaseVolleyApplication;
import com.obdera.pay.PayResourceIds;

/**
 * @Description: 支付返回结果码信息
 */
public class PayResultMessages {

    public static String getResultMessage(String resultStatus) {
        StringBuilder builder = new StringBuilder();
        // TextUtils.isEmpty is true for both null and "", so neither value reaches the equals
        // calls.
        if (!TextUtils.isEmpty(resultStatus)) {
            // "9000" maps to pay_success, though AliPayer only calls this method for statuses
            // other than "9000".
            if (resultStatus.equals("9000")) {
                builder.append(BaseVolleyApplication.getInstance().getString(PayResourceIds.StringIds.pay_success));
            } else if (resultStatus.equals("8000")) {
                builder.append(BaseVolleyApplication.getInstance().getString(PayResourceIds.StringIds.pay_processing));
            } else if (resultStatus.equals("4000")) {
                // Takes the same path as the final fallback: "4000" and, say, "7001" are both
                // substituted into the pay_other_error pattern by String.format.
                builder.append(String.format(BaseVolleyApplication.getInstance().getString(PayResourceIds.StringIds.pay_other_error), resultStatus));
            } else if (resultStatus.equals("5000")) {
                builder.append(BaseVolleyApplication.getInstance().getString(PayResourceIds.StringIds.pay_repeat));
            } else if (resultStatus.equals("6001")) {
                builder.append(BaseVolleyApplication.getInstance().getString(PayResourceIds.StringIds.pay_cancel));
            } else if (resultStatus.equals("6002")) {
                builder.append(BaseVolleyApplication.getInstance().getString(PayResourceIds.StringIds.pay_net_error));
            } else if (resultStatus.equals("6004")) {
                builder.append(BaseVolleyApplication.getInstance().getString(PayResourceIds.StringIds.pay_result_query));
            } else {
                builder.append(String.format(BaseVolleyApplication.getInstance().getString(PayResourceIds.StringIds.pay_other_error), resultStatus));
            }
        } else {
            builder.append(BaseVolleyApplication.getInstance().getString(PayResourceIds.StringIds.pay_failed));
        }
        return builder.toString();
    }
}
