/*
 * Declares the binding for a content block: it exposes the RecyclerView and keeps the bound
 * CourseItemDetailContentViewModel for its subclass.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursecontent.CourseItemDetailContentViewModel;

public abstract class CourseItemDetailContentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView contentRecyclerView;
    /**
     * Assigned by the subclass's setViewModel, which also sets dirty bit 0x2 and requests a
     * rebind.
     */
    @Bindable
    protected CourseItemDetailContentViewModel viewModel;

    protected CourseItemDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView contentRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentRecyclerView = contentRecyclerView;
    }
}
