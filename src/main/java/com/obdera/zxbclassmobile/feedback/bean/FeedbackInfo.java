/*
 * Serializable holder for one piece of feedback: the idea text, a contact mobile and a picture URL
 * string, each read and written through plain getters and setters that do no checks.
 */
package com.obdera.zxbclassmobile.feedback.bean;

import java.io.Serializable;

public class FeedbackInfo implements Serializable {
    private String idea;
    private String mobile;
    private String picurl;

    public String getIdea() {
        return idea;
    }

    public void setIdea(String idea) {
        this.idea = idea;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
