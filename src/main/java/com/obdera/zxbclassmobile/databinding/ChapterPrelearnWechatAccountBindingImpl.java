package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.studytab.OfficialAccountItem;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;

/**
 * Binds an OfficialAccountItem to chapter_prelearn_wechat_account. The layout holds only its root, which
 * runs the item's official-account command when clicked.
 */
public class ChapterPrelearnWechatAccountBindingImpl extends ChapterPrelearnWechatAccountBinding {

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
    // state: 0x1 a new studyPreLearnWechatAccountVM, 0x2 a full rebind
    private long mDirtyFlags = -1L;

    public ChapterPrelearnWechatAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root. The layout holds no other view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ChapterPrelearnWechatAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            // Only variable id 49 (studyPreLearnWechatAccountVM) is accepted; other ids return false.
            if (49 == variableId) {
                setItem((OfficialAccountItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable OfficialAccountItem value) {
        this.mItem = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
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
        OfficialAccountItem item = mItem;
        GuardedAction command = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read studyPreLearnWechatAccountVM.getOfficialAccountCommand()
                    command = item.getOfficialAccountCommand();

                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A click anywhere on the row runs the item's command.
            ClickUtils.bindClick(this.mboundView0, command, false);

        }
    }
    /* flag mapping
        flag 0 (0x1L): studyPreLearnWechatAccountVM
        flag 1 (0x2L): null
    flag mapping end*/
}
