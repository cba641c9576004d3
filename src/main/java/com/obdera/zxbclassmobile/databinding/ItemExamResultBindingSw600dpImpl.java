package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.des.placementtestresult.ResultItemViewModel;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;

/**
 * Binds a ResultItemViewModel to item_exam_result (sw600dp). The layout holds only its root, which
 * runs the item's click command when clicked.
 */
public class ItemExamResultBindingSw600dpImpl extends ItemExamResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // state: 0x1 a new itemViewModel, 0x2 a full rebind
    private long mDirtyFlags = -1L;

    public ItemExamResultBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root. The layout holds no other view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemExamResultBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 65 (itemViewModel) is accepted; other ids return false.
            if (65 == variableId) {
                setItemViewModel((ResultItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItemViewModel(@Nullable ResultItemViewModel value) {
        this.mItemViewModel = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResultItemViewModel item = mItemViewModel;
        GuardedAction command = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read itemViewModel.getClickCommand()
                    command = item.getClickCommand();

                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A click anywhere on the row runs the item's command.
            ClickUtils.bindClick(this.mboundView0, command, false);

        }
    }
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
