package com.obdera.zxbclassmobile.study.des.entites;

/**
 * The address a video is played from.
 */
public class PlayUrlEntity {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
