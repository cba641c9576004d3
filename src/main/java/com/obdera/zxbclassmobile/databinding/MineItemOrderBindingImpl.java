/*
 * Links the order list item layout without variables or observed fields. It only locates the
 * item's seven named views by resource id and hands them to the parent binding class. The
 * dirty-flag cycle still runs, but executeBindings just clears the flags because nothing is
 * written.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.widget.NoTouchRecyclerView;
import com.pritaren.commonlib.view.ShadowLayout;

public class MineItemOrderBindingImpl extends MineItemOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With this id table, mapBindings finds slots 1 to 7 by view id, while slot 0 is the
        // ShadowLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_remainder_time, 1);
        sViewsWithIds.put(R.id.tv_order_num, 2);
        sViewsWithIds.put(R.id.tv_status_value, 3);
        sViewsWithIds.put(R.id.rv_course_list, 4);
        sViewsWithIds.put(R.id.tv_count_and_price, 5);
        sViewsWithIds.put(R.id.logistics_and_pay, 6);
        sViewsWithIds.put(R.id.open_bill, 7);
    }
    // views
    private final ShadowLayout mboundView0;

    public MineItemOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 covers the root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MineItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local field slots: nothing is observed, so onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (NoTouchRecyclerView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no block tests individual bits;
                // hasPendingBindings reports true until executeBindings zeroes it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; without it hasPendingBindings would stay true.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
