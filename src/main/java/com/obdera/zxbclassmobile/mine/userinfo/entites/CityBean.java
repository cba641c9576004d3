package com.obdera.zxbclassmobile.mine.userinfo.entites;

import java.util.List;

/**
 * A city of the address area list.
 */
public class CityBean {

    private int area_id;
    private String area_name;
    /**
     * The counties of this city; null until they are loaded.
     */
    private List<CountyBean> children;
    /**
     * Client side only: true while this entry is the selected one in the area picker.
     */
    private boolean status;

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public List<CountyBean> getChildren() {
        return children;
    }

    public void setChildren(List<CountyBean> children) {
        this.children = children;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
