/*
 * Subclasses must fill a request map for a task code and ResponseSubscriber; the HttpCallback
 * overload does nothing and getHost returns null.
 */
package com.pritaren.commonlib.base;

import java.util.WeakHashMap;

/**
 * 网络请求参数基类
 */
public abstract class ApiRequestMode extends ApiRequest {
    public abstract void setRequestParam(int taskCode, WeakHashMap<String, Object> requestMap, ResponseSubscriber responseSubscriber);
    public void setRequestParam(int taskCode, WeakHashMap<String, Object> requestMap, HttpCallback httpCallback) {
    }
    public String getHost(){
        return null;
    }
}
