package com.obdera.request;

import java.util.WeakHashMap;

/**
 * A request sent through the app's BaseModelClient.
 */
public class ModelRequest extends BaseRequest {

    public ModelRequest(Integer requestCode, String baseUrl, String url, WeakHashMap params) {
        super(requestCode, baseUrl, url, params);
    }
}
