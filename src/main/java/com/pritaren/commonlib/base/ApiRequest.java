package com.pritaren.commonlib.base;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * A request maker bound to the lifecycle of the screen that uses it.
 */
public abstract class ApiRequest {

    private LifecycleProvider lifecycleProvider;

    public void setLifecycleProvider(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    public LifecycleProvider getLifecycleProvider() {
        return lifecycleProvider;
    }
}
