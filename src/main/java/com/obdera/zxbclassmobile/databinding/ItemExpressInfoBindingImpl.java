package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.express.ExpressDetailItemViewModel;

/**
 * Binds item_express_info: the layout has no expressions, so only the itemExpressInfoViewModel variable is kept.
 */
public class ItemExpressInfoBindingImpl extends ItemExpressInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ItemExpressInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemExpressInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 14 is the variable id of itemExpressInfoViewModel; other ids return false.
        if (14 == variableId) {
            setItemExpressInfoViewModel((ExpressDetailItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setItemExpressInfoViewModel(ExpressDetailItemViewModel itemExpressInfoViewModel) {
        this.itemExpressInfoViewModel = itemExpressInfoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // flag 0 (0x1L): itemExpressInfoViewModel; flag 1 (0x2L): full refresh
    private long mDirtyFlags = 0xffffffffffffffffL;
}
