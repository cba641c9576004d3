/*
 * Declares a bindable CourseActionItem slot and no view fields, since the row's layout has only
 * its root.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.studytab.CourseActionItem;

/**
 * Holds the CourseActionItem shown by the pre-learning exam row.
 */
public abstract class ChapterPrelearnExamBinding extends ViewDataBinding {
    @Bindable
    protected CourseActionItem mItem;

    /**
     * The constructor only passes the root and slot count to the base class.
     */
    protected ChapterPrelearnExamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
