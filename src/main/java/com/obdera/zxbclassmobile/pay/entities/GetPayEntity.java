/*
 * Holds five payment values as plain fields with a getter and setter each; nothing is computed or
 * checked, and unset fields read back as null or 0.
 */
package com.obdera.zxbclassmobile.pay.entities;

import java.io.Serializable;

public class GetPayEntity implements Serializable{

    /**
     * These five fields share names and types with fields in ConfirmOrderEntity, so values can be
     * copied across one to one; the amounts stay strings.
     */
    private String del_money;
    private int accountfull;
    private String pay_third;
    private String real_pay;
    private String amount_num;

    public String getDel_money() {
        return del_money;
    }

    public void setDel_money(String del_money) {
        this.del_money = del_money;
    }

    public int getAccountfull() {
        return accountfull;
    }

    public void setAccountfull(int accountfull) {
        this.accountfull = accountfull;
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

    public String getAmount_num() {
        return amount_num;
    }

    public void setAmount_num(String amount_num) {
        this.amount_num = amount_num;
    }
}
