/*
 * Holds a failed request's code and message, both fixed at construction; getErrorMsg,
 * getErrorMessage and message all return the same message, so callers may use any of the three.
 */
package com.pritaren.commonlib.utils;

/**
 * A failed request: its code and message.
 */
public class ApiError {

    private final int errorCode;
    private final String errorMsg;

    public ApiError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorMessage() {
        return errorMsg;
    }

    public String message() {
        return errorMsg;
    }
}
