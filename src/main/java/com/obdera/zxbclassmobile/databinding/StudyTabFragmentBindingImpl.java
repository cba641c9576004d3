/*
 * Binds a StudyTabViewModel to a layout whose root is a RecyclerView, supplying the view model's
 * merged item list, item binding and adapter. The one observed field is the merged list,
 * registered under local id 0; a change to it, a new view model or a full invalidation each set
 * one bit in mDirtyFlags. executeBindings reads and clears those bits under the instance lock,
 * sets a layout manager only on full invalidation and hands the list, item binding and adapter to
 * BindingRecyclerViewAdapters on any change.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.study.studytab.StudyTabViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class StudyTabFragmentBindingImpl extends StudyTabFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id-based lookup, so mapBindings finds the single view by its tag alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public StudyTabFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, the RecyclerView at the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private StudyTabFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set; it is the one bit that reaches the layout-manager call, and it
            // also passes the 0x7 mask, so the first pass sets both layout and adapter.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only id 82, the view model; other ids return false with nothing changed.
        boolean variableSet = true;
        // BR id of the bound view model
        if (82 == variableId) {
            setViewModel((StudyTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 1 (0x2), notifies property 82 and schedules a rebind; a null model leaves the
     * adapter, item binding and list null and drops the list registration.
     */
    public void setViewModel(@Nullable StudyTabViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the merged list; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0: {
                return onListChanged((MergeObservableList<java.lang.Object>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onListChanged(MergeObservableList<java.lang.Object> MergeObservableList, int fieldId) {
        // Only fieldId 0 sets bit 0 and schedules a rebind; other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during the pass
        // triggers another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        MergeObservableList<java.lang.Object> listMergedItems = null;
        CommonRecyclerViewAdapter viewModelAdapter = null;
        StudyTabViewModel viewModel = this.viewModel;
        OnItemBindClass<java.lang.Object> viewModelItemBinding = null;

        // 0x7 covers all three bits, so a list change, a new model or full invalidation each
        // re-read all three values together.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.getItemBinding();
                // read viewModel.mergedItems
                listMergedItems = viewModel.getItems();
            }
            // Registers the current merged list under id 0, replacing any earlier one; with no
            // model, null is passed.
            updateRegistration(0, listMergedItems);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Gated by bit 2 alone, so a list change (0x1) or a new model (0x2) gives zero here
            // and the layout manager is not replaced; only full invalidation reaches this call.
            ViewBindings.setHorizontalLayout(this.recyclerView, 1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The item binding from the model is wrapped before use, and null is passed for item
            // ids, view-holder factory and differ config.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), listMergedItems, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mergedItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
