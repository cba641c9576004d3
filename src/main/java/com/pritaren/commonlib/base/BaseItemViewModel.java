package com.pritaren.commonlib.base;

/**
 * The view model of one item of a list, kept by the view model of its page.
 *
 * @param <VM> the view model of the page
 */
public class BaseItemViewModel<VM> implements BaseViewModel2 {

    protected VM viewModel;

    public BaseItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    /** The view model of the page this item belongs to. */
    public VM getViewModel() {
        return viewModel;
    }
}
