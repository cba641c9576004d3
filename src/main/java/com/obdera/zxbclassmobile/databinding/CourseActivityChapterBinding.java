package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter.CourseChapterViewModel;

/**
 * Base binding of course_activity_chapter: no views of its own, only the CourseChapterViewModel variable.
 */
public abstract class CourseActivityChapterBinding extends ViewDataBinding {

    protected CourseActivityChapterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Bindable
    protected CourseChapterViewModel courseChapterViewModel;
}
