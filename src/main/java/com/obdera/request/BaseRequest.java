package com.obdera.request;

import java.util.WeakHashMap;

/**
 * One request: its request code, the base URL (host) and path, its parameters and how its reply
 * is cached. Cache mode 3 means network only: the reply is not cached.
 */
public class BaseRequest implements RequestParams {

    private final Integer requestCode;
    private final String baseUrl;
    private final String url;
    private final WeakHashMap<String, Object> params;
    private int cacheMode;
    private int retryCount;
    private boolean rawParse;
    private boolean rawPostParse;
    private boolean list;

    @SuppressWarnings("unchecked")
    public BaseRequest(Integer requestCode, String baseUrl, String url, WeakHashMap params) {
        this.requestCode = requestCode;
        this.baseUrl = baseUrl;
        this.url = url;
        this.params = params == null ? new WeakHashMap<>() : params;
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    /** The request code, under the name some models read it by. */
    public int getDataSource() {
        return requestCode == null ? 0 : requestCode;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public WeakHashMap<String, Object> getParams() {
        return params;
    }

    /** The base URL, path and parameters, sorted by name, so equal requests share one entry. */
    @Override
    public String getCacheKey() {
        StringBuilder key = new StringBuilder().append(baseUrl).append(url);
        for (String name : new java.util.TreeSet<>(params.keySet())) {
            key.append('&').append(name).append('=').append(params.get(name));
        }
        return key.toString();
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public int getMode() {
        return cacheMode;
    }

    public void setMode(int mode) {
        this.cacheMode = mode;
    }

    public void setRequestType(int mode) {
        this.cacheMode = mode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public boolean isRawParse() {
        return rawParse;
    }

    public boolean isRawPostParse() {
        return rawPostParse;
    }

    public boolean isList() {
        return list;
    }
}
