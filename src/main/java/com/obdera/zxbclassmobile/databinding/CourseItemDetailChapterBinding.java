/*
 * Declares the binding for a chapter list block: it exposes the RecyclerView and keeps the bound
 * CourseItemDetailChapterViewModel for its subclass to read.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter.CourseItemDetailChapterViewModel;

public abstract class CourseItemDetailChapterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView chapterRecyclerView;
    /**
     * Set only through the subclass's setViewModel, which also marks the binding dirty.
     */
    @Bindable
    protected CourseItemDetailChapterViewModel viewModel;

    protected CourseItemDetailChapterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView chapterRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterRecyclerView = chapterRecyclerView;
    }
}
