/*
 * Fetches a signed Alipay order string from the server and hands it to the AliPayer handler that
 * drives the payment. The constructor only stores the context, order id and fee. execute sends
 * them as order_id and total_fee, and its callback either forwards the server's signature through
 * sendResult or reports sendSignFailed on a network error or an unsuccessful response.
 */
package com.obdera.zxbclassmobile.pay.channel;

import android.content.Context;
import android.text.TextUtils;

import com.obdera.pay.alipay.AliPayer;
import com.obdera.zxbclassmobile.pay.entities.AlipayPakegeEntity;
import com.obdera.zxbclassmobile.pay.request.OrderPayModel;
import com.pritaren.commonlib.base.HttpCallback;
import com.pritaren.commonlib.base.ResponseEntity;
import com.pritaren.commonlib.utils.ApiError;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.WeakHashMap;

/**
 * 支付宝 支付
 */

public class AlipayChannel implements AliPayer.PayStarter {

    private Context context;
    private String orderId;
    private String totalFee;

    public AlipayChannel(Context context, String orderId, String totalFee) {

        this.orderId = orderId;
        this.context = context;
        this.totalFee = totalFee;
    }

    @Override
    public void execute(final AliPayer.PayHandler handler) {

        OrderPayModel orderText = new OrderPayModel();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("order_id", orderId);
        params.put("total_fee", totalFee);
        // The request is bound to the context's lifecycle, so it is sent only when the context is
        // a LifecycleProvider.
        if (context instanceof LifecycleProvider) {

            //获取支付宝支付签名
            orderText.requestAlipayUrl((LifecycleProvider) context, 4, params, new HttpCallback<ResponseEntity<AlipayPakegeEntity>>() {

                @Override
                public void onError(int scence, ApiError error) {
                    handler.sendSignFailed();
                }

                @Override
                public void onSuccess(int scence, ResponseEntity<AlipayPakegeEntity> data) {
                    AlipayPakegeEntity content;
                    // Only a response that reports success and carries a result reaches the
                    // payment step. An unsuccessful response goes to sendSignFailed instead.
                    if (data.isSuccess()) {
                        if (data.result != null) {
                            content = data.result;
                            // 签名信息由服务端返回
                            String s = content.getAlipay().getSignBack();
                            if (!TextUtils.isEmpty(s)) {
                                //执行支付
                                handler.sendResult(s);
                            }
                        }
                    } else {
                        handler.sendSignFailed();
                    }
                }
            });
        }
    }
}
