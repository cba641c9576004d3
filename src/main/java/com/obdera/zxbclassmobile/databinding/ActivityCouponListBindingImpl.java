/*
 * Binds a coupon-list layout to a CouponListViewModel. setVariable or setViewModel stores the view
 * model, and its five ObservableFields and its merged item list are observed in local slots 0 to
 * 5. Each reported change sets one bit of mDirtyFlags and is followed by a rebind request. The
 * scheduled executeBindings takes and clears all pending bits in one locked step, then re-reads
 * only the values whose masks intersect those bits and pushes them into the views. Bit 0x80 (full
 * invalidation) lies in every mask, and 0x40 (new view model) lies in all but the layout-manager
 * step.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdera.zxbclassmobile.R;

/**
 * Receives titleText, recyclerView and the title bar from the parent constructor, along with the
 * mViewModel field it assigns.
 */
public class ActivityCouponListBindingImpl extends ActivityCouponListBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to bind.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views reached only by id; rl_titlebar goes to bindings[6], after the six tagged views at
     * indices 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_titlebar, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    private final com.obdera.zxbclassmobile.app.widget.EmptyTipView rlEmptyView;

    public ActivityCouponListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size: indices 0 to 5 for tagged views and 6 for rl_titlebar;
        // mapBindings fills it in one walk of root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots used by onFieldChange; the parent takes bindings[5]
        // as titleText, bindings[4] as recyclerView and bindings[6] as the title bar.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate this bound view; the same is done for every
        // bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.rlEmptyView = (com.obdera.zxbclassmobile.app.widget.EmptyTipView) bindings[3];
        this.rlEmptyView.setTag(null);
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        // Attaches this binding to root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass; if setViewModel runs before it, its 0x40 bit merges into the
        // same pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, also replacing the all-ones initial value; 0x80 lies
                // in every mask in executeBindings, so the next pass redoes every binding whatever
                // was pending.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit set by a field change but not yet rebound counts as pending until
            // executeBindings resets the mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the view-model variable id, the same one setViewModel announces via
        // notifyPropertyChanged; a value of any other type here throws ClassCastException.
        if (26 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.pay.vm.CouponListViewModel) variable);
        }
        else {
            // Other ids are not used by this layout; false tells the caller the value was not
            // applied.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdera.zxbclassmobile.pay.vm.CouponListViewModel ViewModel) {
        // The new reference is read at the next executeBindings, where updateRegistration moves
        // each slot's listener from the old view model's fields to the new ones.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x40 & 0xc2 = 0x40, which is non-zero, so loadingVisible is re-read; only
            // the 0x80-only layout-manager step ignores this bit.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        // requestRebind schedules executeBindings instead of running it now, so several changes
        // made before the pass merge into one dirty mask.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 refreshing, 1 loadingVisible, 2
        // pageIndex, 3 contentVisible, 4 the empty-tip listener field, 5 the merged list; a true
        // result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPageIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelContentVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEmptyTipListener((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener>) object, fieldId);
            case 5 :
                return onChangeViewModelMergedItems((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports on set; any other id
        // returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot n sets bit 1 << n, here 0x1; changes arriving before the next pass just
                    // OR together.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPageIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyTipListener(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener> ViewModelEmptyTipListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMergedItems(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelMergedItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: dirty 0x20 matches only 0xe0, so the pass re-reads the item
                    // binding, adapter and list and calls setAdapter again, touching no other
                    // view.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving mid-pass sets
        // fresh bits for another pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at false, 0 or null, and each is applied only under the same mask that
        // fills it, so these defaults reach a view only when viewModel, one of its fields or a
        // field's value is null.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGet = false;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelCouponItems = null;
        java.lang.Boolean viewModelLoadingVisibleGet = null;
        com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter viewModelAdapter = null;
        com.pritaren.commonlib.binding.GuardedAction viewModelLoadData = null;
        com.obdera.zxbclassmobile.pay.vm.CouponListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRefreshing = null;
        com.pritaren.commonlib.binding.GuardedAction viewModelBackCommand = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPageIndex = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibleGet = false;
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener> viewModelEmptyTipListener = null;
        com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener viewModelEmptyTipListenerGet = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelMergedItems = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibleBooleanTrue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelContentVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPageIndexGet = 0;

        if ((dirtyFlags & 0xffL) != 0) {


            // Runs for a new view model, a full invalidation or a merged-list change; for example,
            // dirty 0x20 gives 0x20 & 0xe0 = 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.couponItems
                    viewModelCouponItems = viewModel.getCouponItems();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.mergedItems
                    viewModelMergedItems = viewModel.getItems();
                }
                // Moves slot 5's listener to the current list; with no view model it gets null and
                // the slot stops observing.
                updateRegistration(5, viewModelMergedItems);
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                // Re-registering the same field keeps its listener; safeUnbox below turns a null
                // field or null value into false.
                updateRegistration(0, viewModelRefreshing);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshing.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.get() : null);
            }
            // backCommand is a plain field and loadData() a method call; neither is observed.
            // loadData() is invoked on every pass with the 0x40 or 0x80 bit, to get the action
            // handed to setRefreshListeners.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                    }


                    if (viewModel != null) {
                        // read viewModel.getLoadData()
                        viewModelLoadData = viewModel.getLoadData();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingVisible
                        viewModelLoadingVisible = viewModel.getLoadingVisible();
                    }
                // Both forms are kept: the raw Boolean, possibly null, goes to rlEmptyView, and
                // its safeUnbox negation goes to recyclerView and titleText. For example, null
                // gives rlEmptyView null and the other two true.
                updateRegistration(1, viewModelLoadingVisible);


                    // read viewModel.loadingVisible.get()
                    viewModelLoadingVisibleGet = viewModelLoadingVisible != null ? viewModelLoadingVisible.get() : null;


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingVisible.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibleBooleanTrue = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingVisibleGet);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageIndex
                        viewModelPageIndex = viewModel.getPageIndex();
                    }
                updateRegistration(2, viewModelPageIndex);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pageIndex.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPageIndexGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPageIndex != null ? viewModelPageIndex.get() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisible
                        viewModelContentVisible = viewModel.getContentVisible();
                    }
                updateRegistration(3, viewModelContentVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisible.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisible != null ? viewModelContentVisible.get() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyTipListener
                        viewModelEmptyTipListener = viewModel.getRefreshListener();
                    }
                // Slot 4 observes the field that holds the listener, so a set on it replaces the
                // listener passed to bindEmptyView on the next pass.
                updateRegistration(4, viewModelEmptyTipListener);


                    // read viewModel.emptyTipListener.get()
                    viewModelEmptyTipListenerGet = viewModelEmptyTipListener != null ? viewModelEmptyTipListener.get() : null;
            }
        }
        // Apply steps reuse the read masks; for example, dirty 0x4 (pageIndex) matches only 0xc4,
        // so only finishRefreshDelay runs.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.rlEmptyView, viewModelLoadingVisibleGet);
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.recyclerView, java.lang.Boolean.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibleBooleanTrue));
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.titleText, java.lang.Boolean.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibleBooleanTrue));
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The back click and the refresh listener share the 0xc0 mask, so both are rebound
            // together; no second action is given to setRefreshListeners.
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView1, viewModelBackCommand, false);
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setRefreshListeners(this.refreshLayout, viewModelLoadData, (com.pritaren.commonlib.binding.GuardedAction)null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.finishRefreshDelay(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelPageIndexGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.finishRefresh(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.obdera.zxbclassmobile.app.widget.EmptyTipView.setViewLoading(this.rlEmptyView, androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.obdera.zxbclassmobile.app.widget.EmptyTipView.bindEmptyView(this.rlEmptyView, viewModelEmptyTipListenerGet, (com.obdera.zxbclassmobile.app.widget.EmptyTipView.EmptyStatus)null);
        }
        // Only full invalidation sets the layout manager, so a new view model alone (0x40) leaves
        // it as it is; 1 is passed through unchanged.
        if ((dirtyFlags & 0x80L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setHorizontalLayout(this.recyclerView, 1);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // No item ids, view-holder factory or diff config are given, so setAdapter gets only
            // the item binding, the list and the adapter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelCouponItems), viewModelMergedItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshing
        flag 1 (0x2L): viewModel.loadingVisible
        flag 2 (0x4L): viewModel.pageIndex
        flag 3 (0x8L): viewModel.contentVisible
        flag 4 (0x10L): viewModel.emptyTipListener
        flag 5 (0x20L): viewModel.mergedItems
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): initial binding
    flag mapping end*/
}
