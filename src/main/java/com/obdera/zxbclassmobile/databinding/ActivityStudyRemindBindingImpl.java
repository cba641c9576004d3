/*
 * Binds a StudyRemindViewModel to a screen with a back button, a pull-to-refresh layout that also
 * loads more, a list and an empty-tip view. setViewModel, and changes in five observed view-model
 * fields, set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits and re-reads only the values whose own bit, the view-model bit 0x20 or the
 * full-invalidation bit 0x40 is set. Each read re-registers the observable under its local field
 * id, so later changes come back through onFieldChange and the matching handler.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.mine.news.viewmodel.StudyRemindViewModel;

public class ActivityStudyRemindBindingImpl extends ActivityStudyRemindBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout mboundView0;
    /**
     * The back button is held only in this private field; it is not among the views handed to the
     * base class.
     */
    private final android.widget.ImageButton mboundView1;
    private final com.obdera.zxbclassmobile.app.widget.EmptyTipView mboundView4;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_titlebar, 5);
        // The title bar and divider have no bound expressions but still get fields, through slots
        // 5 and 6; slots 0 to 4 hold the views that carry bound expressions.
        sViewsWithIds.put(R.id.v_line, 6);
    }
    // dirty bits: 0x1 refresh status, 0x2 load-more flag, 0x4 items, 0x8 refresh finish status,
    // 0x10 empty visible, 0x20 view model, 0x40 one-time bindings
    private long mDirtyFlags = -1L;

    public ActivityStudyRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 7 is the size of the bindings array, slots 0 to 6, and must cover the highest slot
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityStudyRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields watched, matching registration ids 0 to 4. The
        // views follow the base constructor's parameter order: recycler view, title bar, refresh
        // layout, then divider.
        super(bindingComponent, root, 5
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
                , (android.view.View) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.obdera.zxbclassmobile.app.widget.EmptyTipView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation, so the first pass binds every view even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x40 is set, but every mask in executeBindings includes it (for example
            // 0x40 & 0x62 = 0x40), so every block runs, including the layout setup guarded by 0x40
            // alone.
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the id setViewModel announces, is accepted; any other id returns
        // false.
        if (1 == variableId) {
            setViewModel((StudyRemindViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 is in the masks 0x60, 0x61, 0x62, 0x64, 0x68 and 0x70, so the next pass re-reads
     * every value from the new view model and moves each registration to its observables. A null
     * view model leaves the views bound to null, false or 0.
     */
    public void setViewModel(StudyRemindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 map to bits 0x1, 0x2, 0x4, 0x8 and 0x10 in that order; a true
        // result makes the base class schedule a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelLoadMoreFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelViewModel((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 3:
                return onChangeViewModelRefreshFinishStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelEmptyVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefreshStatus, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; a notification for any other
        // property id is ignored.
        if (fieldId == com.obdera.zxbclassmobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadMoreFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadMoreFlag, int fieldId) {
        if (fieldId == com.obdera.zxbclassmobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewModel(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelViewModel, int fieldId) {
        if (fieldId == com.obdera.zxbclassmobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRefreshFinishStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRefreshFinishStatus, int fieldId) {
        if (fieldId == com.obdera.zxbclassmobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmptyVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmptyVisible, int fieldId) {
        if (fieldId == com.obdera.zxbclassmobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving while the
            // views are updated sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelEmptyVisibleGetValue = null;
        java.lang.Boolean viewModelRefreshFinishStatusGetValue = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelRefreshAction = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelXItemBinding = null;
        boolean recyclerViewVisible = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadMoreFlag = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelBackClick = null;
        StudyRemindViewModel viewModel = mViewModel;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelLoadMoreAction = null;
        java.lang.Boolean viewModelLoadMoreFlagGetValue = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelViewModel = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRefreshStatus = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRefreshFinishStatus = null;
        com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter viewModelViewModelAdapter = null;
        int viewModelRefreshStatusGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshFinishStatus = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadMoreFlag = false;

        // The refresh, load-more and back actions are not observed, so they are read only when the
        // view model was set or everything was invalidated.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    viewModelRefreshAction = viewModel.getLoadData();
                    viewModelLoadMoreAction = viewModel.getLoadMoreCommand();
                    viewModelBackClick = viewModel.getBackCommand();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    viewModelXItemBinding = viewModel.getItemAdapter();
                    viewModelViewModelAdapter = viewModel.getAdapter();
                    viewModelViewModel = viewModel.getItems();
                }
            // Registration runs even when the list is null, so the old view model's list stops
            // being watched; the adapter and item binding read here are not watched at all.
            updateRegistration(2, viewModelViewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    viewModelRefreshStatus = viewModel.getPageIndex();
                }
                updateRegistration(0, viewModelRefreshStatus);

                if (viewModelRefreshStatus != null) {
                    // A null page index unboxes to 0 before it reaches finishRefreshDelay.
                    viewModelRefreshStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshStatus.get());
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    viewModelLoadMoreFlag = viewModel.getLoadingMore();
                }
                updateRegistration(1, viewModelLoadMoreFlag);

                if (viewModelLoadMoreFlag != null) {
                    viewModelLoadMoreFlagGetValue = viewModelLoadMoreFlag.get();
                }

                // Example: a change in the loading-more field sets only 0x2; 0x62 matches while
                // 0x61, 0x64, 0x68 and 0x70 each give 0, so the only view call in that pass is
                // finishLoadMore, and a null flag is passed as false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadMoreFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadMoreFlagGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    viewModelRefreshFinishStatus = viewModel.getRefreshing();
                }
                updateRegistration(3, viewModelRefreshFinishStatus);

                if (viewModelRefreshFinishStatus != null) {
                    viewModelRefreshFinishStatusGetValue = viewModelRefreshFinishStatus.get();
                }

                // A null refreshing field unboxes to false before it reaches finishRefresh.
                androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshFinishStatus = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshFinishStatusGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    viewModelEmptyVisible = viewModel.getLoadingVisible();
                }
                updateRegistration(4, viewModelEmptyVisible);

                if (viewModelEmptyVisible != null) {
                    viewModelEmptyVisibleGetValue = viewModelEmptyVisible.get();
                }

                // A null or false loading-visible value gives recyclerViewVisible = true; the
                // empty-tip view gets the raw value, which may be null.
                recyclerViewVisible = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisibleGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView1, viewModelBackClick, false);
            // Both the refresh and load-more actions are wired, so the refresh layout gets a
            // load-more handler here.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setRefreshListeners(this.refreshLayout, viewModelRefreshAction, viewModelLoadMoreAction);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.mboundView4, viewModelEmptyVisibleGetValue);
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.recyclerView, java.lang.Boolean.valueOf(recyclerViewVisible));
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Guarded by 0x40 alone, so this runs only on full invalidation and is not repeated
            // when a new view model is set.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setHorizontalLayout(this.recyclerView, 1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The list, adapter and item binding are pushed together, with no item ids,
            // view-holder factory or async diff config.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelXItemBinding)
            , viewModelViewModel, viewModelViewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.finishRefreshDelay(this.refreshLayout, viewModelRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // When a pass has more than one of 0x1, 0x2 and 0x8 set, finishRefreshDelay,
            // finishLoadMore and finishRefresh run in that order.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.finishLoadMore(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadMoreFlag);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.finishRefresh(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshFinishStatus);
        }
    }
}
