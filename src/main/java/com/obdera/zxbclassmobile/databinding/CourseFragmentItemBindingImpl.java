/*
 * Binds a refresh layout that wraps a list and an empty-tip view to a course item view model.
 * mapBindings locates the three views, and the constructor keeps the root refresh layout and marks
 * everything dirty. Each setter or observed-field change ORs a bit into dirtyFlags and asks for a
 * rebind. executeBindings later snapshots and clears those bits, reads only what the set bits
 * require, and pushes the refreshing state and load action to the refresh layout. The refreshing
 * field stays observed in registration slot 0, so a change to it reaches onFieldChange without the
 * view model being set again.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

public class CourseFragmentItemBindingImpl extends CourseFragmentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view IDs to slots in the mapBindings array: slot 0 is the root, 1 the list and 2
        // the empty-tip view, which matches the count of 3 passed below.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
    }

    public CourseFragmentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CourseFragmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registration slots; only slot 0, the refreshing field,
        // is used.
        super(bindingComponent, root, 1
            , (com.obdera.zxbclassmobile.app.widget.EmptyTipView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind and is inside both masks in executeBindings, so
                // an invalidate re-reads the refreshing state and also the load action.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (8 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.course.courseitem.CourseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.course.courseitem.CourseItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new view model rebinds the refresh state and the
            // listeners; a null view model leaves both read values null.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRefreshingChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onRefreshingChange(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        // Field id 0 means the whole value changed; other property ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that lands while this pass runs
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelRefreshingGet = null;
        com.pritaren.commonlib.binding.GuardedAction viewModelRefreshCommand = null;
        com.obdera.zxbclassmobile.course.courseitem.CourseItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRefreshing = null;
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.getRefreshing();
                }
                // Registering even a null field drops the listener on any earlier view model's
                // field, so a replaced view model can no longer trigger rebinds.
                updateRegistration(0, viewModelRefreshing);


                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.get()
                    viewModelRefreshingGet = viewModelRefreshing.get();
                }
        }
        // Mask 0x6 leaves out 0x1, so a change to refreshing alone (dirtyFlags 0x1) skips
        // re-reading the load action and re-setting listeners.
        if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.getLoadData();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null refreshing value into false.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.finishRefresh(this.refreshLayout, ViewDataBinding.safeUnbox(viewModelRefreshingGet));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the view model's getLoadData() result as the first action and null as the
            // second.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setRefreshListeners(this.refreshLayout, viewModelRefreshCommand, (com.pritaren.commonlib.binding.GuardedAction) null);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshing
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    // variables
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
}
