/*
 * A plain holder for the backend's reply envelope, filled through its setters and read through its
 * getters, where T is the type of result. When a reply leaves out a field, errorCode, retry and
 * success keep 0 and false, and errorMsg and result stay null.
 */
package com.obdera.zxbclassmobile.app.entites;

import java.io.Serializable;

/**
 * The backend's reply envelope: {@code {errorCode, errorMsg, retry, success, result}}.
 */
public class BaseBean<T> implements Serializable {

    private int errorCode;
    private String errorMsg;
    private boolean retry;
    private boolean success;
    /**
     * Serialising the envelope also serialises result, so it only works when T's value is
     * Serializable too.
     */
    private T result;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
