package com.pritaren.commonlib.base;

import com.pritaren.commonlib.utils.ApiError;

/**
 * Result of a request, with the request code it was sent under.
 */
public interface HttpCallback<T> {

    void onSuccess(int code, T data);

    void onError(int code, ApiError error);
}
