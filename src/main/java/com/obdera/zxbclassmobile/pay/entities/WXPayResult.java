package com.obdera.zxbclassmobile.pay.entities;

/**
 * Outcome of a WeChat payment as reported back to the app; posted on the EventBus with tag
 * "WXPayEntryActivity".
 */
public class WXPayResult {

    /**
     * True when WeChat reported the payment as done.
     */
    private boolean result;
    private String msg;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
