/*
 * Binds a saved address to its row: the receiver's name, phone and detail address, read through
 * the parent ConfirmOderViewModel of an AddressItemVM, plus the row's click command. The address
 * lives in an ObservableField on the parent, registered as slot 0, so a new address there sets bit
 * 0x1 and refreshes the three texts without replacing the item model. Setting the item model sets
 * 0x2, which also rebinds the click command.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.mine.userinfo.entites.AddressBean;
import com.obdera.zxbclassmobile.pay.vm.ConfirmOderViewModel;
import com.obdera.zxbclassmobile.pay.vm.confirm.AddressItemVM;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;

public class OrderItemHaveAddressBindingImpl extends OrderItemHaveAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 5 is found only by this id and is passed to the superclass as addressLayout.
        sViewsWithIds.put(R.id.rl_user_info, 5);
    }
    // views
    private final RelativeLayout addressRootLayout;
    private final TextView receivePhoneText;
    private final TextView detailAddressText;
    private final LinearLayout addressContainer;

    public OrderItemHaveAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderItemHaveAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observable slot, which holds the parent's address field.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[5]
            );
        this.addressContainer = (LinearLayout) bindings[0];
        this.addressContainer.setTag(null);
        this.addressRootLayout = (RelativeLayout) bindings[1];
        this.addressRootLayout.setTag(null);
        this.receivePhoneText = (TextView) bindings[3];
        this.receivePhoneText.setTag(null);
        this.detailAddressText = (TextView) bindings[4];
        this.detailAddressText.setTag(null);
        this.receiveNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both the 0x7 and the 0x6 masks, so the first pass writes every
                // view; it also replaces the all-ones start value.
                mDirtyFlags = 0x4L;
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
        // 35 is the variable id of addressViewModel; other ids change nothing and return false.
        if (35 == variableId) {
            setAddressViewModel((AddressItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddressViewModel(AddressItemVM addressViewModel) {
        this.mAddressViewModel = addressViewModel;
        synchronized(this) {
            // 0x2 marks a new item model, which re-reads both the parent's address and the click
            // command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAddressChanged((ObservableField<AddressBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, the parent's address field; only field id 0, a replaced value, sets bit 0x1.
     */
    private boolean onAddressChanged(ObservableField<AddressBean> Address, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressItemVM addressViewModel = mAddressViewModel;
        String adres = null;
        ObservableField<AddressBean> adressAddress = null;
        GuardedAction<Object> addressViewModelGetClickCommand = null;
        ConfirmOderViewModel addressVModel = null;
        String addressAddressDetailAdr = null;
        AddressBean addressAddress = null;
        String addressAddressReceiveName = null;

        // 0x7 matches any of the three bits. Example: only the address changes, giving 0x1; the
        // three texts are re-read and written, but 0x1 & 0x6 is 0, so the click command is neither
        // fetched nor rebound and the earlier binding stays.
        if ((dirtyFlags & 0x7L) != 0) {

                if (addressViewModel != null) {
                    // read addressViewModel.parentViewModel
                    addressVModel = addressViewModel.getParentViewModel();
                }

                if (addressVModel != null) {
                    // read addressViewModel.parentViewModel.address
                    adressAddress = addressVModel.getAddress();
                }
                // Registering a null field still drops the listener left on a previous parent's
                // address field.
                updateRegistration(0, adressAddress);

                if (adressAddress != null) {
                    // read addressViewModel.parentViewModel.address.get()
                    addressAddress = adressAddress.get();
                }

                // With no address, all three strings stay null and are written as null.
                if (addressAddress != null) {
                    // read addressViewModel.parentViewModel.address.get().detail_adr
                    addressAddressDetailAdr = addressAddress.getDetail_adr();
                    // read addressViewModel.parentViewModel.address.get().receive_phone
                    adres = addressAddress.getReceive_phone();
                    // read addressViewModel.parentViewModel.address.get().receive_name
                    addressAddressReceiveName = addressAddress.getReceive_name();
                }

                // The click command depends only on the item model, so it is fetched only for the
                // model bit or the full bit.
                if ((dirtyFlags & 0x6L) != 0 && addressViewModel != null) {
                    // read addressViewModel.clickCommand
                    addressViewModelGetClickCommand = addressViewModel.getClickCommand();
                }
        }
        // Same mask as the fetch, so the command passed to bindClick was read in this pass.
        if ((dirtyFlags & 0x6L) != 0) {
            ClickUtils.bindClick(this.addressRootLayout, addressViewModelGetClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.receivePhoneText, adres);
            TextViewBindingAdapter.setText(this.detailAddressText, addressAddressDetailAdr);
            TextViewBindingAdapter.setText(this.receiveNameText, addressAddressReceiveName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressViewModel.parentViewModel.address
        flag 1 (0x2L): addressViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
