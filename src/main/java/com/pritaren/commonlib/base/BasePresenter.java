/*
 * Keeps the view model passed at construction for subclasses to use.
 */
package com.pritaren.commonlib.base;

public class BasePresenter<VM extends BaseViewModel2> {

    protected VM viewModel;

    public BasePresenter(VM viewModel) {
        this.viewModel = viewModel;
    }
}
