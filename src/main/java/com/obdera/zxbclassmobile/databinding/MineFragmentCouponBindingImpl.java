/*
 * Binds the coupon list screen to a MineCouponViewModel. A SmartRefreshLayout takes its refresh
 * listener and finish calls from the view model, a RecyclerView is fed from a merged observable
 * list, and an empty-tip view is toggled against the list. Four observable values each own one
 * dirty bit: page index, refreshing flag, item list and loading-visible flag. Bit 0x10 marks the
 * view model and 0x20 a full rebind. executeBindings takes and clears the bits under the lock,
 * reads only the values whose masks match, then applies them in a fixed order.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.app.widget.EmptyTipView;

public class MineFragmentCouponBindingImpl extends MineFragmentCouponBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views and no includes, mapBindings places just the three expression-bound
     * views at indices 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final EmptyTipView emptyTipView;
    // bits 0-3: observed fields, bit 4: view model, bit 5: full rebind
    private long dirtyFlags = -1L;

    public MineFragmentCouponBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Index 0 is the refresh layout, 1 the RecyclerView, 2 the empty-tip view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MineFragmentCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are used, registered as ids 0 to 3: PageIndex, Refreshing, the
        // merged item list and LoadingVisible.
        super(bindingComponent, root, 4
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
        );
        this.emptyTipView = (com.obdera.zxbclassmobile.app.widget.EmptyTipView) bindings[2];
        this.emptyTipView.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Starts from bit 0x20, which is also the only bit that enables setHorizontalLayout in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 overlaps every mask in executeBindings, so a full invalidation reapplies all
            // views, including the horizontal layout setup.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 32 is accepted and forwarded to setViewModel; the mine home bindings
        // use 83, and anything else returns false.
        if (32 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.mine.coupon.MineCouponViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.mine.coupon.MineCouponViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 re-reads all four observables, the adapter, the item binding and the load
            // command from the new model.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is PageIndex, 1 Refreshing, 2 the merged list, 3 LoadingVisible; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0:
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onListChanged((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 3:
                return onCheckedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> CountField, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true; other ids are ignored.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> FlagField, int fieldId) {
        switch (fieldId) {
            // Sets bit 0x2 for the refreshing flag.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onListChanged(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ListField, int fieldId) {
        switch (fieldId) {
            // List change callbacks also arrive as fieldId 0, so any change to the merged list
            // sets bit 0x4 and re-applies the adapter.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCheckedChanged(androidx.databinding.ObservableField<java.lang.Boolean> CheckedField, int fieldId) {
        switch (fieldId) {
            // Sets bit 0x8 for LoadingVisible.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps bits raised during this pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obdera.zxbclassmobile.mine.coupon.MineCouponViewModel viewModel = this.viewModel;
        com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter viewModelAdapter = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelRefreshCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRefreshingField = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelMergedItems = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingVisibleField = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPageIndexField = null;
        int viewModelPageIndexFieldGet = 0;
        java.lang.Boolean viewModelLoadingVisibleFieldGet = null;
        boolean viewModelRefreshingFieldGet = false;
        boolean viewModelLoadingVisible = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // safeUnbox turns a null PageIndex into 0, so with a null field or view model the
            // refresh layout receives 0.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.PageIndex
                        viewModelPageIndexField = viewModel.getPageIndex();
                    }
                    updateRegistration(0, viewModelPageIndexField);


                    if (viewModelPageIndexField != null) {
                        // read viewModel.PageIndex.get()
                        viewModelPageIndexFieldGet = ViewDataBinding.safeUnbox(viewModelPageIndexField.get());
                    }
            }
            // The refresh listener depends only on the view model; its command comes from
            // getLoadData.
            if ((dirtyFlags & 0x30L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.RefreshCommand
                        viewModelRefreshCommand = viewModel.getLoadData();
                    }
            }
            // safeUnbox maps a null Refreshing value to false.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.Refreshing
                        viewModelRefreshingField = viewModel.getRefreshing();
                    }
                    updateRegistration(1, viewModelRefreshingField);


                    if (viewModelRefreshingField != null) {
                        // read viewModel.Refreshing.get()
                        viewModelRefreshingFieldGet = ViewDataBinding.safeUnbox(viewModelRefreshingField.get());
                    }
            }
            // Adapter, items and item binding are read together because setAdapter needs all
            // three. Only the list is observed, so a new adapter or item binding on the same model
            // applies only after a view-model or full rebind.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.Adapter
                        viewModelAdapter = viewModel.getAdapter();
                        // read viewModel.MergedItems
                        viewModelMergedItems = viewModel.getItems();
                        // read viewModel.ItemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    updateRegistration(2, viewModelMergedItems);


            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.LoadingVisible
                        viewModelLoadingVisibleField = viewModel.getLoadingVisible();
                    }
                    updateRegistration(3, viewModelLoadingVisibleField);


                    if (viewModelLoadingVisibleField != null) {
                        // read viewModel.LoadingVisible.get()
                        viewModelLoadingVisibleFieldGet = viewModelLoadingVisibleField.get();
                    }
                    // The boxed value is kept for the empty-tip view, while the unboxed copy is
                    // false for null; a null LoadingVisible therefore passes null to the tip view
                    // and true to the RecyclerView.
                    viewModelLoadingVisible = ViewDataBinding.safeUnbox(viewModelLoadingVisibleFieldGet);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.emptyTipView, viewModelLoadingVisibleFieldGet);
            // The RecyclerView gets the opposite of the unboxed flag: with LoadingVisible true,
            // the tip view receives true and the list false.
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.recyclerView, Boolean.valueOf(!viewModelLoadingVisible));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only when bit 0x20 is set, on construction or invalidateAll, not on view-model
            // changes.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setHorizontalLayout(this.recyclerView, 1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Item ids, view holder factory and diff config are passed as null; the list, adapter
            // and item binding come from the 0x34 read.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelMergedItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // finishRefreshDelay receives the page index, or 0 when the field or the model is
            // null.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.finishRefreshDelay(this.refreshLayout, viewModelPageIndexFieldGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Example: setting Refreshing gives flags 0x2. Then 0x2 & 0x32 is nonzero and every
            // other mask gives 0, so only this call runs.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.finishRefresh(this.refreshLayout, viewModelRefreshingFieldGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The load command becomes the refresh listener and the second listener is null; both
            // are re-applied only on view-model or full changes.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setRefreshListeners(this.refreshLayout, viewModelRefreshCommand, (com.pritaren.commonlib.binding.GuardedAction) null);
        }
    }
}
