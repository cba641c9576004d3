/*
 * Holds the status code and message that ResponseSubscriber switches on.
 */
package com.pritaren.commonlib.base;

public class StatusBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
