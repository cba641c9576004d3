package com.zalnotra.room;

/**
 * 教室的全局变量
 */
public class RoomVariable {

    /**
     * 画笔等功能需要的最低客户端版本，为空时不做版本提示
     */
    public static String tkversion;
}
