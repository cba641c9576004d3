/*
 * Declares the binding for one content item, holding the CourseContentItemViewModel that its
 * subclass reads.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursecontent.CourseContentItemViewModel;

public abstract class CourseItemDetailContentSecondBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel, which marks bit 0x4.
     */
    @Bindable
    protected CourseContentItemViewModel viewModel;

    protected CourseItemDetailContentSecondBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
