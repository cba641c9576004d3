package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.mine.news.viewmodel.NewsViewModel;

/**
 * Holds the news screen's bound NewsViewModel. The layout has no bound or id-mapped views.
 */
public abstract class ActivityNewsBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected NewsViewModel mViewModel;

    protected ActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
