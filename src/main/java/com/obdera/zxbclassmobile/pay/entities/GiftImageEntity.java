/*
 * Holds one gift's course id, name and image path as plain serializable fields; each getter
 * returns what its setter last stored.
 */
package com.obdera.zxbclassmobile.pay.entities;

import java.io.Serializable;

/**
 * 礼品详情图片信息
 */

public class GiftImageEntity implements Serializable {
    /**
     * 课id
     */
    private int course_id;
    /**
     * 赠品名称
     */
    private String gift_name;
    /**
     * 详情图片路径
     */
    private String detail_path;

    /**
     * Defaults to 0 when unset, so a zero id cannot be told from a missing one.
     */
    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getDetail_path() {
        return detail_path;
    }

    public void setDetail_path(String detail_path) {
        this.detail_path = detail_path;
    }
}
