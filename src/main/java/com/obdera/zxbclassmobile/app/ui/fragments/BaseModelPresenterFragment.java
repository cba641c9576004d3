package com.obdera.zxbclassmobile.app.ui.fragments;

import com.obdera.mvp.BasePresenter;
import com.obdera.mvp.BaseView;

public abstract class BaseModelPresenterFragment<T extends BasePresenter> extends BaseModelFragment implements BaseView {
    protected T presenter;

    @Override
    protected void setupContentView(int layoutResId) {
        // The presenter is created after the layout is built, so attachView can reach the views.
        super.setupContentView(layoutResId);
        this.presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    protected abstract T createPresenter();

    @Override
    public void onDestroy() {
        // The view is detached only when the fragment is destroyed, not in onDestroyView.
        super.onDestroy();
        if (presenter!=null) {
            presenter.detachView();
        }
    }
}
