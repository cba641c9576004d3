/*
 * Fills one address row from an AddressItemViewModel: executeBindings reads the AddressBean held
 * by its address field, writes the receiver name, phone and a formatted full address, shows the
 * default mark from its default field, and binds the row, edit and delete clicks to the model's
 * commands. Nothing is observed, so the views change only after setViewModel or invalidateAll
 * requests a pass; later changes inside the model's fields are not picked up by themselves.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.mine.userinfo.entites.AddressBean;
import com.obdera.zxbclassmobile.mine.userinfo.viewmodel.AddressItemViewModel;
import com.pritaren.commonlib.binding.ClickUtils;

/**
 * Binds a AddressItemViewModel to item_address_manager: the receiver, the phone and the whole
 * address, the default mark, a tap on the row selects it, and its edit and delete buttons. Bits:
 * 0x1 a new view model, 0x2 a full rebind.
 */
public class ItemAddressManagerBindingImpl extends ItemAddressManagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Slots 0 to 6 by layout tag: root, receiver, phone, full address, default mark, edit button
     * and delete button.
     */
    private final android.widget.LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;

    private long mDirtyFlags = -1L;

    public ItemAddressManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, found by binding tag since no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemAddressManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit; the first pass binds nothing if no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2, which the 0x3 mask in executeBindings accepts.
            mDirtyFlags = 0x2L;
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
        // 76 is the only accepted variable id. Any other id returns false.
        if (76 == variableId) {
            setViewModel((AddressItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AddressItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no field change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressItemViewModel viewModel = mViewModel;
        // With a null view model the whole block is skipped and the views keep whatever the
        // previous pass wrote.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Read once per pass; the value is not observed, so a later set on this field does not
            // refresh the row.
            AddressBean address = viewModel.getAddressField().get();
            ClickUtils.bindClick(this.mboundView0, viewModel.getSelectCommand(), false);
            ViewBindings.setText(this.mboundView1, address.getReceive_name());
            ViewBindings.setText(this.mboundView2, address.getReceive_phone());
            // The string resource receives province, city, county and detail in that order as its
            // four format arguments.
            ViewBindings.setText(this.mboundView3, this.mboundView3.getResources().getString(R.string.address_detail,
                    address.getProvince(), address.getCity(), address.getCounty(), address.getDetail_adr()));
            // Boolean.TRUE.equals treats a null default flag like false, so the mark is hidden
            // unless the field holds TRUE.
            ViewBindings.setViewVisible(this.mboundView4, Boolean.TRUE.equals(viewModel.getDefaultField().get()));
            ClickUtils.bindClick(this.mboundView5, viewModel.getEditCommand(), false);
            ClickUtils.bindClick(this.mboundView6, viewModel.getDeleteCommand(), false);
        }
    }
}
