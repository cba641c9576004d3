package com.obdera.zxbclassmobile.course.entities;

import com.obdera.zxbclassmobile.mine.userinfo.entites.AddressBean;

/**
 * The invoice filled in on the invoice screen for one order and sent to the server.
 */
public class InvoiceBean {

    private String order_id;
    /**
     * "0" no invoice, "1" electronic invoice, "2" VAT invoice.
     */
    private String type;
    /**
     * "1" title with taxpayer number, "2" company name only.
     */
    private String title;
    /**
     * "1" or "2", the chosen invoice content.
     */
    private String content;
    private String name;
    private String taxnm;
    private String regadr;
    private String regtel;
    private String regbank;
    private String regbankno;
    /**
     * Where a VAT invoice is mailed to; null until an address is chosen.
     */
    private AddressBean addressBean;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaxnm() {
        return taxnm;
    }

    public void setTaxnm(String taxnm) {
        this.taxnm = taxnm;
    }

    public String getRegadr() {
        return regadr;
    }

    public void setRegadr(String regadr) {
        this.regadr = regadr;
    }

    public String getRegtel() {
        return regtel;
    }

    public void setRegtel(String regtel) {
        this.regtel = regtel;
    }

    public String getRegbank() {
        return regbank;
    }

    public void setRegbank(String regbank) {
        this.regbank = regbank;
    }

    public String getRegbankno() {
        return regbankno;
    }

    public void setRegbankno(String regbankno) {
        this.regbankno = regbankno;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }
}
