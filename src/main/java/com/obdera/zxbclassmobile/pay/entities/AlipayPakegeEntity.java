/*
 * Wraps a single AlipayEntity in a serializable bean; getAlipay returns null until setAlipay
 * stores one.
 */
package com.obdera.zxbclassmobile.pay.entities;

import java.io.Serializable;

public class AlipayPakegeEntity implements Serializable{

    private AlipayEntity alipay;

    public AlipayEntity getAlipay() {
        return alipay;
    }

    public void setAlipay(AlipayEntity alipay) {
        this.alipay = alipay;
    }
}
