/*
 * Holds a preview video's duration and playback address as two strings, exposed through plain
 * getters and setters with no checks.
 */
package com.obdera.zxbclassmobile.study.des.entites;

public class PreVideoEntity {
    private String yuxiVedioTime;//视频时长
    private String yuxiAddress;//视频播放地址

    public String getYuxiVedioTime() {
        return yuxiVedioTime;
    }

    public void setYuxiVedioTime(String yuxiVedioTime) {
        this.yuxiVedioTime = yuxiVedioTime;
    }

    public String getYuxiAddress() {
        return yuxiAddress;
    }

    public void setYuxiAddress(String yuxiAddress) {
        this.yuxiAddress = yuxiAddress;
    }
}
