/*
 * Serializable holder for one delivery address. It pairs numeric region codes for province, city
 * and county with their display names, and adds the receiver's name and phone, the detail text, a
 * default flag and the address id. It has only plain getters and setters, and as a Serializable it
 * can travel in an Intent or Bundle extra.
 */
package com.obdera.zxbclassmobile.mine.userinfo.entites;

import java.io.Serializable;

/**
 * @功能：配送至的地址实体类
 **/

public class AddressBean implements Serializable {

    /**
     * receive_province	int	Y	收货地址省
     */
    private int receive_province;
    /**
     * receive_city	int	Y	城市
     */
    private int receive_city;
    /**
     * receive_county	int	Y	地区(县)
     */
    private int receive_county;
    /**
     * receive_phone	string	Y	收货人手机
     */
    private String receive_phone;

    /**
     * Receiver's name. Like the phone and detail address, its getter returns the raw value, which
     * may be null.
     */
    private String receive_name;
    /**
     * detail_adr	string	Y	详细地址
     */
    private String detail_adr;
    /**
     * province	string	Y	省
     */
    private String province;
    /**
     * city	string	Y	城市
     */
    private String city;
    /**
     * county	string	Y	地区(县)
     */
    private String county;
    /**
     * is_default	int	Y	是否默认，1:默认，0:非默认
     */
    private int is_default;

    /**
     * delivery_id	int	Y	收货地址Id
     */
    private int delivery_id;

    public int getReceive_province() {
        return receive_province;
    }

    public void setReceive_province(int receive_province) {
        this.receive_province = receive_province;
    }

    public int getReceive_city() {
        return receive_city;
    }

    public void setReceive_city(int receive_city) {
        this.receive_city = receive_city;
    }

    public int getReceive_county() {
        return receive_county;
    }

    public void setReceive_county(int receive_county) {
        this.receive_county = receive_county;
    }

    public String getReceive_phone() {
        return receive_phone;
    }

    public void setReceive_phone(String receive_phone) {
        this.receive_phone = receive_phone;
    }

    public String getDetail_adr() {
        return detail_adr;
    }

    public void setDetail_adr(String detail_adr) {
        this.detail_adr = detail_adr;
    }

    /**
     * The region name getters (province, city, county) return an empty string instead of null, so
     * callers can join them into one line without null checks. The int region codes read 0 when
     * never set.
     */
    public String getProvince() {
        return province == null ? "" : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getCounty() {
        return county == null ? "" : county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    /**
     * 1 marks the default address and 0 any other; no other values are checked here.
     */
    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(int delivery_id) {
        this.delivery_id = delivery_id;
    }
}
