/*
 * Declares the bindable view model of the teacher introduction layout and passes the root and slot
 * count to ViewDataBinding; a subclass keeps the views and does the binding.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher.CourseTeacherIntroduceViewModel;

public abstract class CourseFragmentTeacherIntroduceBinding extends ViewDataBinding {


    @Bindable
    protected CourseTeacherIntroduceViewModel viewModel;

    protected CourseFragmentTeacherIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
