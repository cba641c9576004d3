package com.pritaren.commonlib.base;

/**
 * A screen that takes the event codes its view model posts, through showDialogForType.
 */
public interface DialogTypeListener extends EventReceiver {

    void showDialogForType(int code);

    @Override
    default void onEvent(Integer code) {
        showDialogForType(code);
    }
}
