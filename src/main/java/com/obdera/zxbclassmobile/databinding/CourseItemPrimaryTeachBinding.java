/*
 * Abstract base for one teacher-course row: it keeps final references to the row's twelve views,
 * supplied by a subclass constructor, and the bindable CourseTeacherCourseItemViewModel.
 * Subclasses write the view model through setViewModel, and getViewModel reads the stored field
 * back, null until one is set.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher.CourseTeacherCourseItemViewModel;

/**
 * Base binding of course_item_primary_teach: the views of one course of a teacher and its CourseTeacherCourseItemViewModel variable.
 */
public abstract class CourseItemPrimaryTeachBinding extends ViewDataBinding {

    /**
     * The twelve views below are fixed at construction; course name, both avatars and name views,
     * time, both prices, sell message and the divider line each arrive as one constructor
     * argument.
     */
    public final com.obdera.zxbclassmobile.app.widget.CustomTextView courseNameView;
    public final android.widget.LinearLayout llTeacherLayout;
    public final android.widget.LinearLayout llTimeLayout;
    public final com.pritaren.commonlib.view.connerlayout.RoundImageView headTeacherAvatarView;
    public final com.pritaren.commonlib.view.connerlayout.RoundImageView teacherAvatarView;
    public final androidx.appcompat.widget.AppCompatTextView headTeacherNameView;
    public final androidx.appcompat.widget.AppCompatTextView teacherNameView;
    public final androidx.appcompat.widget.AppCompatTextView timeDescriptionView;
    public final androidx.appcompat.widget.AppCompatTextView priceView;
    public final androidx.appcompat.widget.AppCompatTextView originalPriceView;
    public final androidx.appcompat.widget.AppCompatTextView sellMessageView;
    public final android.view.View vLine;

    @Bindable
    protected CourseTeacherCourseItemViewModel viewModel;

    /**
     * Each view argument is stored in the field of the same name, so a subclass must pass them in
     * this exact order; the count of observable slots goes straight to ViewDataBinding.
     */
    protected CourseItemPrimaryTeachBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.obdera.zxbclassmobile.app.widget.CustomTextView courseNameView
            , android.widget.LinearLayout llTeacherLayout
            , android.widget.LinearLayout llTimeLayout
            , com.pritaren.commonlib.view.connerlayout.RoundImageView headTeacherAvatarView
            , com.pritaren.commonlib.view.connerlayout.RoundImageView teacherAvatarView
            , androidx.appcompat.widget.AppCompatTextView headTeacherNameView
            , androidx.appcompat.widget.AppCompatTextView teacherNameView
            , androidx.appcompat.widget.AppCompatTextView timeDescriptionView
            , androidx.appcompat.widget.AppCompatTextView priceView
            , androidx.appcompat.widget.AppCompatTextView originalPriceView
            , androidx.appcompat.widget.AppCompatTextView sellMessageView
            , android.view.View vLine
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseNameView = courseNameView;
        this.llTeacherLayout = llTeacherLayout;
        this.llTimeLayout = llTimeLayout;
        this.headTeacherAvatarView = headTeacherAvatarView;
        this.teacherAvatarView = teacherAvatarView;
        this.headTeacherNameView = headTeacherNameView;
        this.teacherNameView = teacherNameView;
        this.timeDescriptionView = timeDescriptionView;
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.sellMessageView = sellMessageView;
        this.vLine = vLine;
    }

    /**
     * Abstract: the subclass stores the value and decides how the views are refreshed from it.
     */
    public abstract void setViewModel(CourseTeacherCourseItemViewModel viewModel);

    /**
     * Returns the stored reference as it is, null before any set.
     */
    public CourseTeacherCourseItemViewModel getViewModel() {
        return viewModel;
    }
}
