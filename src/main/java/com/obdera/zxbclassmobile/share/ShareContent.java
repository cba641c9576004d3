package com.obdera.zxbclassmobile.share;

/**
 * What is shared to WeChat or QQ: a web page with title, text and thumbnail.
 */
public class ShareContent {

    private String title;
    private String content;
    private String url;
    /**
     * Address of the thumbnail picture; may be empty.
     */
    private String thumbUrl;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
