package com.pritaren.commonlib.base;

import com.pritaren.commonlib.utils.ApiError;

/**
 * An {@link HttpCallback} whose error side is named onFailure.
 */
public abstract class ResponseCallBack<T> implements HttpCallback<T> {

    public abstract void onFailure(int code, ApiError error);

    @Override
    public void onError(int code, ApiError error) {
        onFailure(code, error);
    }
}
