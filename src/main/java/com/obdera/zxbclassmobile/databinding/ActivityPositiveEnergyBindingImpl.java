/*
 * Binds a PositiveEnergyViewModel to a screen with a back button, a pull-to-refresh layout, a list
 * and an empty-tip view. Setting the view model, or a change in one of its four observed fields,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits and re-reads only the values whose own bit, the view-model bit 0x10 or the
 * full-invalidation bit 0x20 is set, then pushes them into the views. Each read re-registers the
 * observable under its local field id, so later changes come back through onFieldChange.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

public class ActivityPositiveEnergyBindingImpl extends ActivityPositiveEnergyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout mboundView0;
    /**
     * The empty-tip view's visibility follows the value from getLoadingVisible, and the list is
     * given the opposite value.
     */
    private final com.obdera.zxbclassmobile.app.widget.EmptyTipView mboundView4;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar has no bound expressions but still needs a field, so its id is mapped to
        // slot 5 of the array that mapBindings fills; slots 0 to 4 hold the views that carry bound
        // expressions.
        sViewsWithIds.put(R.id.rl_titlebar, 5);
    }
    // dirty bits: 0x1 refresh status, 0x2 empty visible, 0x4 items, 0x8 refresh finish status,
    // 0x10 view model, 0x20 one-time bindings
    private long mDirtyFlags = -1L;

    public ActivityPositiveEnergyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the size of the bindings array, slots 0 to 5, and must cover the highest slot
        // used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPositiveEnergyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can watch; it matches the
        // registration ids 0 to 3 used in executeBindings and the cases of onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.ImageButton) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Only bit 0x20 is set, but every mask in executeBindings includes it (for example
            // 0x20 & 0x31 = 0x20), so every block runs, including the one-time layout setup
            // guarded by 0x20 alone.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one left by a change that arrived during
            // the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 78, the same id setViewModel announces, is accepted; any other id is
        // ignored and reported by returning false.
        if (78 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.mine.positivepower.PositiveEnergyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Values are not read here; bit 0x10 is in the masks 0x30, 0x31, 0x32, 0x34 and 0x38, so the
     * next pass re-reads every field from the new view model and moves the registrations onto its
     * observables. A null view model leaves the views bound to null, false or 0.
     */
    public void setViewModel(com.obdera.zxbclassmobile.mine.positivepower.PositiveEnergyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field id given to updateRegistration to the handler that sets that
        // field's dirty bit; a true result makes the base class schedule a rebind, and an unknown
        // id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelEmptyVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelViewModel((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 3:
                return onChangeViewModelRefreshFinishStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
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

    private boolean onChangeViewModelEmptyVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmptyVisible, int fieldId) {
        if (fieldId == com.obdera.zxbclassmobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewModel(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelViewModel, int fieldId) {
        // A change in the items list sets bit 0x4, which also makes the next pass reload the
        // adapter and the item binding from the view model.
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRefreshStatus = null;
        int viewModelRefreshStatusGetValue = 0;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelRefreshAction = null;
        com.obdera.zxbclassmobile.mine.positivepower.PositiveEnergyViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelEmptyVisible1 = null;
        boolean recyclerViewVisible = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyVisible = null;
        java.lang.Boolean viewModelRefreshFinishStatusGetValue = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelTItemBinding = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRefreshFinishStatus = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelViewModel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshFinishStatus = false;
        com.pritaren.commonlib.binding.GuardedAction viewModelBackClick = null;
        com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter viewModelViewModelAdapter = null;

        // The back-click and refresh actions are not observed, so they are read only when the view
        // model was set or everything was invalidated.
        if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelBackClick = viewModel.backClick;
                    viewModelRefreshAction = viewModel.getLoadData();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelRefreshStatus = viewModel.getPageIndex();
                }
                // Registration runs even when the field is null, so the previous view model's
                // observable stops being watched when the view model is replaced or cleared.
                updateRegistration(0, viewModelRefreshStatus);

                if (viewModelRefreshStatus != null) {
                    // safeUnbox turns a null page index into 0, which is then passed to
                    // finishRefreshDelay.
                    viewModelRefreshStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshStatus.get());
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelEmptyVisible = viewModel.getLoadingVisible();
                }
                updateRegistration(1, viewModelEmptyVisible);

                if (viewModelEmptyVisible != null) {
                    viewModelEmptyVisible1 = viewModelEmptyVisible.get();
                }

                // A null or false value unboxes to false, so recyclerViewVisible becomes true; the
                // empty-tip view gets the raw value, which may be null.
                recyclerViewVisible = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisible1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    viewModelViewModel = viewModel.getItems();
                    viewModelViewModelAdapter = viewModel.getAdapter();
                    viewModelTItemBinding = viewModel.getAdapter2();
                }
            // Only the items list is registered; the adapter and item binding read with it are not
            // watched, so replacing them takes effect only after the items change or the view
            // model is set again.
            updateRegistration(2, viewModelViewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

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
        if ((dirtyFlags & 0x30L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.backButton, viewModelBackClick, false);
            // Only the refresh action is wired here; the load-more slot is given null.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setRefreshListeners(this.refreshLayout, viewModelRefreshAction, (com.pritaren.commonlib.binding.GuardedAction) null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.mboundView4, viewModelEmptyVisible1);
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.recyclerView, java.lang.Boolean.valueOf(recyclerViewVisible));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Guarded by 0x20 alone, so this runs only on full invalidation and is not repeated
            // when a new view model is set.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setHorizontalLayout(this.recyclerView, 1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The list, adapter and item binding are pushed together, with no item ids,
            // view-holder factory or async diff config.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelTItemBinding)
            , viewModelViewModel, viewModelViewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // When a pass has both 0x1 and 0x8 set, this call runs before finishRefresh.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.finishRefreshDelay(this.refreshLayout, viewModelRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.finishRefresh(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshFinishStatus);
        }
    }
}
