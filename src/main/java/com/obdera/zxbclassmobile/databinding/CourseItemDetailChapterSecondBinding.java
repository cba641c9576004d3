/*
 * Declares the binding for one row inside the chapter list, holding the
 * CourseItemDetailChapterSecondViewModel that its subclass reads as item.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter.CourseItemDetailChapterSecondViewModel;

public abstract class CourseItemDetailChapterSecondBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setItem, which also marks bit 0x4 dirty.
     */
    @Bindable
    protected CourseItemDetailChapterSecondViewModel item;

    protected CourseItemDetailChapterSecondBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
