package com.pritaren.commonlib.base;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.ObservableTransformer;

/**
 * Transformers the request chains compose.
 */
public class RxHelper {

    private RxHelper() {
    }

    /** Turns each reply into its text. */
    public static ObservableTransformer<Object, String> transformResponse() {
        return upstream -> upstream.map(String::valueOf);
    }

    /** Ends the chain when the screen goes away; without a provider the chain is left as it is. */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> bindLifecycle(LifecycleProvider lifecycleProvider) {
        if (lifecycleProvider == null) {
            return upstream -> upstream;
        }
        return lifecycleProvider.bindToLifecycle();
    }
}
