/*
 * Binds the exercise tab list. The RecyclerView is given a layout once, then an adapter built from
 * the view model's item binding, its merged item list and its CommonRecyclerViewAdapter. The bits
 * in mDirtyFlags are 0x1 for a merged-list change, 0x2 for a replaced view model and 0x4 for full
 * invalidation. executeBindings reads them and clears them under the lock.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseTabContentViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class ExerciseTabContentBindingImpl extends ExerciseTabContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    public ExerciseTabContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A single view is mapped, the RecyclerView, which is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ExerciseTabContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, id 0, used for the merged list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that applies the layout, and it also lies inside the 0x7
                // adapter mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted; other ids return false.
        if (13 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseTabContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseTabContentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 rebinds the adapter but not the layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelMergedItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Only field id 0 on the merged list sets 0x1; other ids are ignored.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExerciseTabContentViewModel viewModel = mViewModel;
        OnItemBindClass<Object> viewModelItemBinding = null;
        MergeObservableList viewModelMergedItems = null;
        CommonRecyclerViewAdapter viewModelAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.mergedItems
                    viewModelMergedItems = viewModel.getItems();
                }

                // Registers the current merged list so its notifications set 0x1; example: a list
                // change (0x1) re-runs setAdapter with values re-read from the view model.
                updateRegistration(0, viewModelMergedItems);
        }
        // The layout is set only on full invalidation, which the constructor triggers, so setting
        // a new view model keeps the existing layout.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindings.setHorizontalLayout(this.recyclerView, 1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null item ids, view holder factory and differ config are passed; with a null view
            // model the item binding, list and adapter are null too.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelMergedItems, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }
}
