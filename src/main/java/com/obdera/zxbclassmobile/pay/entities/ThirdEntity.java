/*
 * Holds a payment summary as plain serializable fields: amounts and times as strings, an int flag
 * and a list of course ids. The accessors only store and return values, so unset fields read null
 * or 0.
 */
package com.obdera.zxbclassmobile.pay.entities;

import java.io.Serializable;
import java.util.List;

public class ThirdEntity implements Serializable {

    /**
     * accountfull, pay_third and real_pay repeat their names and types from GetPayEntity.
     */
    private int accountfull;
    private String now;
    private String pay_amount;
    private String create_time;
    private String pay_third;
    private String real_pay;
    /**
     * setCourse_ids keeps the caller's list reference, so the boxed Integer elements may include
     * null, and later changes through that reference appear here.
     */
    private List<Integer> course_ids;

    public int getAccountfull() {
        return accountfull;
    }

    public void setAccountfull(int accountfull) {
        this.accountfull = accountfull;
    }

    public List<Integer> getCourse_ids() {
        return course_ids;
    }

    public void setCourse_ids(List<Integer> course_ids) {
        this.course_ids = course_ids;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }
    public String getPay_third() {
        return pay_third;
    }

    public void setPay_third(String pay_third) {
        this.pay_third = pay_third;
    }

    public String getReal_pay() {
        return real_pay;
    }

    public void setReal_pay(String real_pay) {
        this.real_pay = real_pay;
    }
}
