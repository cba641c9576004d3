package com.pritaren.commonlib.base;

/**
 * A screen that takes the event codes its view model posts, through onStatusChanged.
 */
public interface StatusChangeListener extends EventReceiver {

    void onStatusChanged(int code);

    @Override
    default void onEvent(Integer code) {
        onStatusChanged(code);
    }
}
