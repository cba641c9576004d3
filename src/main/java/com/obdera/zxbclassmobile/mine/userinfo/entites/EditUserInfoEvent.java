package com.obdera.zxbclassmobile.mine.userinfo.entites;

/**
 * Posted on the EventBus (tag "TAG_USER_INFO_EDIT") after a profile field was saved.
 */
public class EditUserInfoEvent {

    /**
     * Which field changed: 1 full name, 3 grade, 4 avatar.
     */
    private int status;
    /**
     * The new value: the name, the grade name or the avatar URL.
     */
    private String result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
