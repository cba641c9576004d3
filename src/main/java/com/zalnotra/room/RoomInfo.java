/*
 * A lazily made singleton whose public fields callers write directly; getMaxVideo reads the same
 * field, which is 0 until set.
 */
package com.zalnotra.room;

/**
 * 当前教室的信息，由教室的属性填写
 */
public class RoomInfo {

    private static RoomInfo instance;

    /**
     * 大班课信息，不是大班课时为 null
     */
    public String bigClassRoom;

    /**
     * 大班课的子教室 id
     */
    public String childrenId;

    /**
     * 教室允许同时上台的最大人数
     */
    public int maxVideo;

    public static synchronized RoomInfo getInstance() {
        if (instance == null) {
            instance = new RoomInfo();
        }
        return instance;
    }

    public int getMaxVideo() {
        return maxVideo;
    }
}
