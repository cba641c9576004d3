package com.pritaren.commonlib.base;

/**
 * A screen that takes the event codes its view model posts, through dispatchIntegerEvent.
 */
public interface IntegerEventListener extends EventReceiver {

    void dispatchIntegerEvent(int code);

    @Override
    default void onEvent(Integer code) {
        dispatchIntegerEvent(code);
    }
}
