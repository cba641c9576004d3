package com.obdera.network;

import com.obdera.request.ModelRequest;

import java.util.WeakHashMap;

/**
 * A request of the login API; it is a {@link ModelRequest}.
 */
public class ApiRequest extends ModelRequest {

    public ApiRequest(Integer requestCode, String baseUrl, String url, WeakHashMap params) {
        super(requestCode, baseUrl, url, params);
    }
}
