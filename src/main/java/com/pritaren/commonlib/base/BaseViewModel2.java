package com.pritaren.commonlib.base;

/**
 * A view model a {@link BasePresenter} can serve: the item view models.
 */
public interface BaseViewModel2 {
}
