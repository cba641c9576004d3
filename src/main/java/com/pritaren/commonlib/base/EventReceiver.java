package com.pritaren.commonlib.base;

/**
 * A screen that takes the event codes its view model posts.
 */
public interface EventReceiver {

    void onEvent(Integer code);
}
