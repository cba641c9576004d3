package com.pritaren.commonlib.binding;

/**
 * What a bound view does when it is used.
 */
public interface ClickAction {

    void call();
}
