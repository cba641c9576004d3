package com.obdera.zxbclassmobile.pay.entities;

/**
 * Result of asking the server whether an order has been paid.
 */
public class QueryPayResultEntity {

    /**
     * 1 paid; anything else not (yet) paid.
     */
    private int status;
    /**
     * Text to show to the user about the outcome.
     */
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
