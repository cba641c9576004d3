/*
 * Abstract base that stores the bindable StudyCenterPresenter for its subclass and passes the
 * binding component, root view and observable-slot count on to ViewDataBinding.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.studycenter.presenter.StudyCenterPresenter;

/**
 * Holds the StudyCenterPresenter of the study-center header.
 */
public abstract class FragmentStudyCenterTabBinding extends ViewDataBinding {
    @Bindable
    protected StudyCenterPresenter mViewModel;

    protected FragmentStudyCenterTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
