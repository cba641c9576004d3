package com.pritaren.commonlib.base;

/**
 * The backend's reply envelope {@code {errorCode, errorMsg, retry, success, result}}, with result
 * parsed into the type asked for.
 */
public class ResponseEntity<T> {

    public T result;
    public int errorCode;
    public String errorMsg;
    public boolean retry;
    public boolean success;

    public ResponseEntity() {
    }

    public T getResult() {
        return result;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }
}
