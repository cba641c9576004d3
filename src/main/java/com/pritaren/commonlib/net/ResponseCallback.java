package com.pritaren.commonlib.net;

import com.pritaren.commonlib.base.ResponseEntity;

/**
 * Told of a parsed reply; a subclass names the reply type as its type argument, which the
 * parser reads. Both methods do nothing unless overridden.
 */
public abstract class ResponseCallback<T> {

    public void onSuccess(ResponseEntity<T> response) {
    }

    public void onFailure(ResponseEntity<T> response) {
    }
}
