/*
 * Holds the list of the user's coupons. Each entry is a plain bean read and written through
 * getters and setters, and its type decides whether the discount or the amount string is the value
 * shown.
 */
package com.obdera.zxbclassmobile.mine.entities;

import java.util.List;

/**
 * The user's coupons of one state, as listed on the "my coupons" screen.
 */
public class MyCouponBean {

    /**
     * Stays null until setCouponList is called, which is not the same as an empty list.
     */
    private List<CouponListBean> couponList;

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    /**
     * One coupon of the user.
     */
    public static class CouponListBean {
        /**
         * 1 is a discount coupon (shows discount), any other value an amount coupon (shows amount).
         */
        private int type;
        /**
         * Kept as text, not as a number. The type field decides whether this value or amount is
         * the one shown.
         */
        private String discount;
        private String amount;
        private String name;
        private String usecondition;
        /**
         * 1 unused, 2 used, 3 cancelled.
         */
        private int status;
        /**
         * The end time is kept as the string it was set with; no date parsing happens in this
         * class.
         */
        private String endTime;

        /**
         * Returns 0 when the type was never set. Under the rule on type, 0 counts as an amount
         * coupon, so the amount is shown.
         */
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

        public String getUsecondition() {
            return usecondition;
        }

        public void setUsecondition(String usecondition) {
            this.usecondition = usecondition;
        }

        /**
         * Returns 0 when the status was never set, which matches none of the listed codes 1 to 3.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
