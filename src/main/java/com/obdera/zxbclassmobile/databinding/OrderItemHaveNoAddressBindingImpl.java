/*
 * Wires the row shown when there is no address. Its one binding attaches the model's address
 * command to noAddressLayout as a click. Nothing inside the model is observed, so the command is
 * rebound only after setNoAddressViewModel or invalidateAll sets a bit. executeBindings reads and
 * writes it under a single mask.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.pay.vm.confirm.AddressItemViewModel;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;

public class OrderItemHaveNoAddressBindingImpl extends OrderItemHaveNoAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // order_user_name is found by this id into slot 2 and becomes userNameText; no expression
        // writes to it.
        sViewsWithIds.put(R.id.order_user_name, 2);
    }
    // views
    private final LinearLayout rootLayout;

    public OrderItemHaveNoAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderItemHaveNoAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable slots, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noAddressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full bit; it replaces the all-ones start value during construction.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 47 is the variable id of noAddressViewModel; other ids change nothing and return false.
        if (47 == variableId) {
            setNoAddressViewModel((AddressItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoAddressViewModel(AddressItemViewModel noAddressViewModel) {
        this.mNoAddressViewModel = noAddressViewModel;
        synchronized(this) {
            // 0x1 marks a new model, so the next pass fetches its address command again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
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
        AddressItemViewModel noAddressViewModel = mNoAddressViewModel;
        GuardedAction<Object> noAddressViewModelGetAddressCommand = null;

        // 0x3 matches the model bit or the full bit. Example: a null model leaves the command
        // null, and that null is what bindClick receives.
        if ((dirtyFlags & 0x3L) != 0) {

                if (noAddressViewModel != null) {
                    // read noAddressViewModel.addressCommand
                    noAddressViewModelGetAddressCommand = noAddressViewModel.getAddressCommand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ClickUtils.bindClick(this.noAddressLayout, noAddressViewModelGetAddressCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noAddressViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
