package com.obdera.zxbclassmobile.mine.userinfo.entites;

/**
 * One uploaded file and the URL it can be fetched from.
 */
public class ImageItemEntity {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
