/*
 * Base binding type for one answer-card cell of the placement test result. It keeps the
 * ResultItemViewModel that its subclasses read when they rebind the row.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.des.placementtestresult.ResultItemViewModel;

/**
 * Holds the ResultItemViewModel of one answer-card cell.
 */
public abstract class ItemExamResultBinding extends ViewDataBinding {
    @Bindable
    protected ResultItemViewModel mItemViewModel;

    protected ItemExamResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
