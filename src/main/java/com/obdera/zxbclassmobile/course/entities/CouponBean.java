/*
 * A mutable holder for one coupon's id, type, discount, amount, name, validity text, use condition
 * and status. It has a getter and setter per field and checks nothing.
 */
package com.obdera.zxbclassmobile.course.entities;

/**
 * A coupon offered on a course's detail page.
 */
public class CouponBean {

    /**
     * Stays 0 until set.
     */
    private int coupon_id;
    /**
     * 1 is a discount coupon (shows discount), any other value an amount coupon (shows amount).
     */
    private int type;
    /**
     * Discount and amount are kept as text; type decides which one is shown.
     */
    private String discount;
    private String amount;
    private String name;
    /**
     * The validity is kept as text and never parsed here.
     */
    private String valid_date;
    private String usecondition;
    /**
     * "0" unclaimed, "1" claimed, "2" used, "-1" expired, "-3" all claimed.
     */
    private String status;

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }

    public String getUsecondition() {
        return usecondition;
    }

    public void setUsecondition(String usecondition) {
        this.usecondition = usecondition;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
