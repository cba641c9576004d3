package com.obdera.request;

import java.util.WeakHashMap;

/**
 * What a request sends and where its reply is cached.
 */
public interface RequestParams {

    String getUrl();

    WeakHashMap<String, Object> getParams();

    String getCacheKey();
}
