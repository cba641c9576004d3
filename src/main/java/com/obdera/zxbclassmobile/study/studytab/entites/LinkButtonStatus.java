package com.obdera.zxbclassmobile.study.studytab.entites;

/**
 * The state of one study link's button on a chapter page, with the reason to show the user
 * when there is one.
 */
public class LinkButtonStatus {

    private int status;
    private String reason;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
