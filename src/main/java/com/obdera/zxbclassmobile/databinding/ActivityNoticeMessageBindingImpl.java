/*
 * Setting the view model sets bit 0x10, invalidateAll sets 0x20, and each of the four observables
 * sets its own bit through onFieldChange. executeBindings takes the flags and clears them under
 * the lock. It then re-runs each group whose own bit, the view-model bit or the full bit is set,
 * and registers that group's current observable in its slot so later changes are reported. The
 * loading-more and refreshing flags are negated into finish calls, and the empty flag shows the
 * empty view and hides the list, or the reverse.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.app.widget.EmptyTipView;
import com.obdera.zxbclassmobile.mine.news.viewmodel.NoticeMessageViewModel;
import com.pritaren.commonlib.binding.ClickUtils;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

/**
 * Binds a NoticeMessageViewModel to activity_notice_message: the notices in the list, pull to
 * refresh and load more (each gesture ends when its flag clears), and the empty view in place of
 * the list while loadingVisible is set.
 * Bits: 0x1 items, 0x2 load-more flag, 0x4 refreshing, 0x8 empty visible, 0x10 a new view model,
 * 0x20 a full rebind.
 */
public class ActivityNoticeMessageBindingImpl extends ActivityNoticeMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no views are mapped by id alone; bound views are found by their binding tags,
     * which the constructor then clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    /**
     * The view in slot 3, shown in place of the list while the empty flag is set.
     */
    private final EmptyTipView mboundView3;

    /**
     * -1 sets every bit; the invalidateAll call in the constructor replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityNoticeMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: the root, the refresh layout, the list and the empty view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityNoticeMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 items, 1 load-more flag, 2 refreshing, 3 empty visible.
        super(bindingComponent, root, 4
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (EmptyTipView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x20, which every group's mask includes, so a full refresh rebinds every
            // part.
            mDirtyFlags = 0x20L;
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
        // 77 is the only accepted variable id. Any other id returns false.
        if (77 == variableId) {
            setViewModel((NoticeMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NoticeMessageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 is also in every mask except the layout one, so a new view model rebinds
            // everything but the layout manager.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (BR._all) in slots 0 to 3 count; any other change is ignored.
        if (fieldId != com.obdera.zxbclassmobile.BR._all || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            // Slot n sets bit 1 << n: a change to refreshing in slot 2 sets 0x4, so only the 0x34
            // group runs.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared before binding, so changes made while binding schedule another pass.
            mDirtyFlags = 0;
        }
        NoticeMessageViewModel viewModel = mViewModel;
        // With no view model every value is null, so each running group unregisters its slot and
        // binds nulls.
        MergeObservableList<Object> items = viewModel != null ? viewModel.getItems() : null;
        ObservableField<Boolean> loadingMore = viewModel != null ? viewModel.getLoadingMore() : null;
        ObservableField<Boolean> refreshing = viewModel != null ? viewModel.getRefreshing() : null;
        ObservableField<Boolean> emptyVisible = viewModel != null ? viewModel.getLoadingVisible() : null;
        if ((dirtyFlags & 0x30L) != 0) {
            // The listeners depend only on the view model, so they are rebound only on 0x10 or
            // 0x20.
            ViewBindings.setRefreshListeners(this.refreshLayout, viewModel != null ? viewModel.getRefreshCommand3() : null,
                    viewModel != null ? viewModel.getLoadMoreCommand() : null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full rebind, so setting a new view model does not reset the layout
            // manager.
            ViewBindings.setHorizontalLayout(this.recyclerView, 1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Moves slot 0's listener to the current list, so changes to a list the view model
            // replaced are no longer reported.
            updateRegistration(0, items);
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView,
                    BindingCollectionAdapters.toItemBinding(viewModel != null ? viewModel.getItemBinding() : null),
                    items, viewModel != null ? viewModel.getAdapter() : null,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null,
                    (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            updateRegistration(1, loadingMore);
            // A null or false flag unboxes to false and passes true, which ends the load-more
            // gesture.
            ViewBindings.finishLoadMore(this.refreshLayout, !ViewDataBinding.safeUnbox(loadingMore != null ? loadingMore.get() : null));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            updateRegistration(2, refreshing);
            // Works the same way: a refreshing flag of false or null ends the refresh gesture.
            ViewBindings.finishRefresh(this.refreshLayout, !ViewDataBinding.safeUnbox(refreshing != null ? refreshing.get() : null));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            updateRegistration(3, emptyVisible);
            // The flag stays boxed for the empty view; the list is shown when the flag is false or
            // null.
            Boolean empty = emptyVisible != null ? emptyVisible.get() : null;
            ClickUtils.setVisible(this.mboundView3, empty);
            ClickUtils.setVisible(this.recyclerView, !ViewDataBinding.safeUnbox(empty));
        }
    }
}
