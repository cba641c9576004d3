/*
 * Declares the bound StudyTabViewModel variable and the single RecyclerView shared by study-tab
 * bindings, leaving the binding logic to subclasses.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.study.studytab.StudyTabViewModel;

public abstract class StudyTabFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    @Nullable
    protected StudyTabViewModel viewModel;

    // views
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The local field count is passed to the superclass, which needs it to track that many
     * observed fields.
     */
    protected StudyTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
