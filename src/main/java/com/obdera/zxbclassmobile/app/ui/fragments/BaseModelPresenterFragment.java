/*
 * Ties an MVP presenter to the template fragment: each time the content view is set up, a fresh
 * presenter from createPresenter is attached with this fragment as its view.
 */
package com.obdera.zxbclassmobile.app.ui.fragments;

import com.obdera.mvp.BasePresenter;
import com.obdera.mvp.BaseView;

public abstract class BaseModelPresenterFragment<T extends BasePresenter> extends BaseModelFragment implements BaseView {
    protected T presenter;

    @Override
    protected void setupContentView(int layoutResId) {
        super.setupContentView(layoutResId);
        // Detaching first keeps a rebuilt view from leaving two presenters attached to this
        // fragment.
        if (presenter != null) {
            presenter.detachView();
        }
        this.presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    protected abstract T createPresenter();

    @Override
    public void onDestroy() {
        // The current presenter is detached here; one replaced by a view rebuild is detached in
        // setupContentView.
        super.onDestroy();
        if (presenter!=null) {
            presenter.detachView();
        }
    }
}
