package com.obdera.zxbclassmobile.study.studytab.play.entity;

/**
 * The address a chapter's video is played from.
 */
public class PlayInfo {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
