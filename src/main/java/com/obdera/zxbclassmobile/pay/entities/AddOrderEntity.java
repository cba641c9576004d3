package com.obdera.zxbclassmobile.pay.entities;

/**
 * Result of placing an order.
 */
public class AddOrderEntity {

    /**
     * 1 the account balance paid the whole order, 0 the rest still has to be paid.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
