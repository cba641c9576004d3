package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.study.studytab.LinkRowItem;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;

/**
 * Binds a LinkRowItem to chapter_item_yang_teacher: tvName shows the link's name and a click on the row
 * runs the item's link command. ivAvatar takes no value.
 */
public class ChapterItemYangTeacherBindingImpl extends ChapterItemYangTeacherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // state: 0x1 a new studyChapterYangTeacherVM, 0x2 a full rebind
    private long mDirtyFlags = -1L;

    public ChapterItemYangTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root, 1 to 2 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChapterItemYangTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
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
            // Only variable id 38 (studyChapterYangTeacherVM) is accepted; other ids return false.
            if (38 == variableId) {
                setItem((LinkRowItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable LinkRowItem value) {
        this.mItem = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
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
        LinkRowItem item = mItem;
        GuardedAction command = null;
        String linkName = null;
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read studyChapterYangTeacherVM.getLinkCommand()
                    command = item.getLinkCommand();
                    if (item.getLinkBean() != null) {
                        // read studyChapterYangTeacherVM.linkBean.linkName
                        linkName = item.getLinkBean().getLinkName();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A click anywhere on the row runs the item's command.
            ClickUtils.bindClick(this.mboundView0, command, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, linkName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): studyChapterYangTeacherVM
        flag 1 (0x2L): null
    flag mapping end*/
}
