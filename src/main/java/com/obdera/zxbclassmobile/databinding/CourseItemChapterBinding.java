/*
 * Declares the bindable chapter view model of a course chapter item layout and passes the root and
 * slot count to ViewDataBinding; a subclass does the binding.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter.CourseChapterItemViewModel;

public abstract class CourseItemChapterBinding extends ViewDataBinding {


    @Bindable
    protected CourseChapterItemViewModel chapterViewModel;

    protected CourseItemChapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
