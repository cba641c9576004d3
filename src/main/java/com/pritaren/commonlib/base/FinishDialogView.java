package com.pritaren.commonlib.base;

/**
 * A screen that takes the event codes its view model posts, through showFinishDialog.
 */
public interface FinishDialogView extends EventReceiver {

    void showFinishDialog(int code);

    @Override
    default void onEvent(Integer code) {
        showFinishDialog(code);
    }
}
