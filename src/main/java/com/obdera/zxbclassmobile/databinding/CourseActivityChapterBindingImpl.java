package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter.CourseChapterViewModel;

/**
 * Binds course_activity_chapter: the layout has no expressions, so only the courseChapterViewModel variable is kept.
 */
public class CourseActivityChapterBindingImpl extends CourseActivityChapterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public CourseActivityChapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CourseActivityChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 51 is the variable id of courseChapterViewModel; other ids return false.
        if (51 == variableId) {
            setCourseChapterViewModel((CourseChapterViewModel) variable);
            return true;
        }
        return false;
    }

    public void setCourseChapterViewModel(CourseChapterViewModel courseChapterViewModel) {
        this.courseChapterViewModel = courseChapterViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // flag 0 (0x1L): courseChapterViewModel; flag 1 (0x2L): full refresh
    private long mDirtyFlags = 0xffffffffffffffffL;
}
