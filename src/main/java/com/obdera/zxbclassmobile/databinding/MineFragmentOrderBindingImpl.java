/*
 * Binds the order list screen to a MineOrderViewModel. Five observable fields and two commands
 * drive an EmptyTipView, a RecyclerView and the SmartRefreshLayout that holds them. A field change
 * only sets a bit in mDirtyFlags and requests a rebind. executeBindings later copies and clears
 * those bits, re-reads just the fields whose masks match, and pushes the values through the
 * ViewBindings, ClickUtils and EmptyTipView helpers. The first-bind bit 0x20 is part of every
 * mask. The view-model bit 0x10 is part of every mask except the one-time layout call.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.app.widget.EmptyTipView;
import com.obdera.zxbclassmobile.mine.order.viewmodel.MineOrderViewModel;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragmentOrderBindingImpl extends MineFragmentOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final EmptyTipView mboundView2;

    public MineFragmentOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is how many bound views mapBindings collects: index 0 is the refresh layout, 1 the
        // list and 2 the empty-tip view. There are no include or id tables, so all three are found
        // by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MineFragmentOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 reserves local field slots 0 to 4, one for each observed ObservableField, numbered as
        // in onFieldChange.
        super(bindingComponent, root, 5
            , (RecyclerView) bindings[1]
            , 
            (SmartRefreshLayout) bindings[0]
            );
        this.mboundView2 = (EmptyTipView) bindings[2];
        // The binding tags are no longer needed once the views are mapped, so they are cleared.
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the first-bind bit and schedules a pass that
        // runs every block of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending field bits, which loses nothing
                // because 0x20 alone selects every block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, and again
            // after any field change or setViewModel call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 64 is the only variable id this layout accepts; any other id returns false, so the
        // caller knows the variable was not taken.
        if (64 == variableId) {
            setViewModel((MineOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MineOrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 selects every field block but not setHorizontalLayout, so a new view model
            // re-reads and re-registers all five fields and rebinds both commands.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Only fieldId
        // 0, a whole-value change, sets a bit; any other fieldId returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyFlag((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingFlag((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCountValue((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedFlag((ObservableField<Boolean>) object, fieldId);
            case 4 :
                // The load-more flag: a finished page ends the layout's load-more.
                if (fieldId == 0) {
                    synchronized(this) {
                        // 0x40 lies outside 0x3f, so this change skips the other field blocks and
                        // runs only the final load-more block under mask 0x70.
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Slot 0 holds the field read from getLoadingVisible(); its bit 0x1 reruns the blocks under
     * mask 0x31.
     */
    private boolean onChangeViewModelEmptyFlag(ObservableField<Boolean> ViewModelEmptyFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds the field from getContentVisible(); its bit 0x2 reruns the blocks under mask
     * 0x32.
     */
    private boolean onChangeViewModelLoadingFlag(ObservableField<Boolean> ViewModelLoadingFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 holds the Integer field from getPageIndex(); its bit 0x4 reruns the blocks under mask
     * 0x34.
     */
    private boolean onChangeViewModelCountValue(ObservableField<Integer> ViewModelCountValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 holds the field from getRefreshing(); its bit 0x8 reruns the blocks under mask 0x38.
     */
    private boolean onChangeViewModelSelectedFlag(ObservableField<Boolean> ViewModelSelectedFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every block in this pass works from the
        // same instance even if setViewModel runs meanwhile.
        MineOrderViewModel viewModel = this.viewModel;
        Boolean viewModelEmptyFlagValue;
        boolean notEmpty;
        boolean viewModelLoadingFlagValue;
        int viewModelCountValueValue;
        GuardedAction viewModelRefreshCommand;
        boolean viewModelSelectedFlagValue;

        // 0x3f covers the four field bits 0x1 to 0x8 plus 0x10 and 0x20. When only 0x40 is set,
        // this whole block is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Boolean> viewModelEmptyFlag;
                if (viewModel != null) {
                    // updateRegistration runs before get, so the slot-0 listener moves to this
                    // view model's field, or is removed when the view model or field is null.
                    viewModelEmptyFlag = viewModel.getLoadingVisible();
                } else {
                    viewModelEmptyFlag = null;
                }
                updateRegistration(0, viewModelEmptyFlag);
                if (viewModelEmptyFlag != null) {
                    viewModelEmptyFlagValue = viewModelEmptyFlag.get();
                } else {
                    viewModelEmptyFlagValue = null;
                }
                // safeUnbox turns null into false. With no value, the tip view receives null and
                // notEmpty becomes true.
                notEmpty = !ViewDataBinding.safeUnbox(viewModelEmptyFlagValue);
            } else {
                notEmpty = false;
                viewModelEmptyFlagValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<Boolean> viewModelLoadingFlag;
                if (viewModel != null) {
                    viewModelLoadingFlag = viewModel.getContentVisible();
                } else {
                    viewModelLoadingFlag = null;
                }
                updateRegistration(1, viewModelLoadingFlag);
                // A missing field unboxes to false, and that is what EmptyTipView.setViewLoading
                // receives.
                viewModelLoadingFlagValue = ViewDataBinding.safeUnbox(viewModelLoadingFlag != null ? viewModelLoadingFlag.get() : null);
            } else {
                viewModelLoadingFlagValue = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Integer> viewModelCountValue;
                if (viewModel != null) {
                    viewModelCountValue = viewModel.getPageIndex();
                } else {
                    viewModelCountValue = null;
                }
                updateRegistration(2, viewModelCountValue);
                // A null Integer becomes 0 before it reaches finishRefreshDelay.
                viewModelCountValueValue = ViewDataBinding.safeUnbox(viewModelCountValue != null ? viewModelCountValue.get() : null);
            } else {
                viewModelCountValueValue = 0;
            }
            // The load command is read only on a new view model or the first bind (mask 0x30). It
            // is not observable, so no slot is registered for it.
            viewModelRefreshCommand = (dirtyFlags & 0x30L) != 0 && viewModel != null ? viewModel.getLoadData() : null;
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Boolean> viewModelSelectedFlag;
                if (viewModel != null) {
                    viewModelSelectedFlag = viewModel.getRefreshing();
                } else {
                    viewModelSelectedFlag = null;
                }
                updateRegistration(3, viewModelSelectedFlag);
                viewModelSelectedFlagValue = ViewDataBinding.safeUnbox(viewModelSelectedFlag != null ? viewModelSelectedFlag.get() : null);
            } else {
                viewModelSelectedFlagValue = false;
            }
        } else {
            // These defaults only satisfy definite assignment: each write below, except the 0x70
            // block, tests bits inside 0x3f and is skipped here.
            viewModelEmptyFlagValue = null;
            viewModelRefreshCommand = null;
            viewModelSelectedFlagValue = false;
            viewModelLoadingFlagValue = false;
            viewModelCountValueValue = 0;
            notEmpty = false;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Example: a change in slot 1 sets 0x2, so among the writes only this call reruns.
            EmptyTipView.setViewLoading(this.mboundView2, viewModelLoadingFlagValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The tip view and the list get opposite values from the same slot-0 read, so they are
            // always written together.
            ClickUtils.setVisible(this.mboundView2, viewModelEmptyFlagValue);
            ClickUtils.setVisible(this.recyclerView, Boolean.valueOf(notEmpty));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only the first-bind bit 0x20 reaches this call, so a new view model does not reapply
            // the layout.
            ViewBindings.setHorizontalLayout(this.recyclerView, 1);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindings.finishRefreshDelay(this.refreshLayout, viewModelCountValueValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindings.finishRefresh(this.refreshLayout, viewModelSelectedFlagValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Pull down refreshes, pull up loads the next page.
            ViewBindings.setRefreshListeners(this.refreshLayout, (viewModelRefreshCommand), viewModel != null ? viewModel.getLoadMoreCommand() : null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Slot 4 is registered here, not in the 0x3f block, because its own bit 0x40 lies
            // outside that mask. 0x10 or 0x20 still reaches this block, so a new view model
            // re-registers it.
            ObservableField<Boolean> loadingMore = viewModel != null ? viewModel.getLoadingMore() : null;
            updateRegistration(4, loadingMore);
            // The flag is inverted before finishLoadMore: a true flag passes false, and a false or
            // missing flag passes true.
            ViewBindings.finishLoadMore(this.refreshLayout, !ViewDataBinding.safeUnbox(loadingMore != null ? loadingMore.get() : null));
        }
    }
    // dirty flag: one bit per observed field (0x40 the load-more flag), 0x10 for the view model, 0x20 for the first bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
