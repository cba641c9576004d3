/*
 * Declares the public list view and the bindable view model of the teacher primary-teaching
 * layout, leaving the binding to a subclass. Its constructor passes the root and slot count to
 * ViewDataBinding and stores the list view.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher.CourseTeacherPrimaryTeachViewModel;

public abstract class CourseFragmentTeacherPrimaryTeachBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected CourseTeacherPrimaryTeachViewModel viewModel;

    protected CourseFragmentTeacherPrimaryTeachBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
