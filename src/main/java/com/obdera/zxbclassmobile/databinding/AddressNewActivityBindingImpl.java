/*
 * Binds the new-address form's layout to an AddressNewViewModel in both directions. Going forward,
 * executeBindings copies the model's address bean, default-switch state, switch listener,
 * confirm-enabled flag and three commands into the views. It picks the work by the dirtyFlags bits
 * that onFieldChange and setViewModel set. Going back, three text watchers installed on the first
 * full pass write the typed detail address, receiver name and receiver phone into the current
 * AddressBean. The area field is filled from the bean but has no watcher, so edits to it are not
 * written back.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.mine.userinfo.entites.AddressBean;
import com.obdera.zxbclassmobile.mine.userinfo.viewmodel.AddressNewViewModel;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;
import com.pritaren.commonlib.view.ClearableEditText;
import com.pritaren.commonlib.view.SwitchView;

public class AddressNewActivityBindingImpl extends AddressNewActivityBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * The title bar and the location description carry no binding tag, so they are found by id and
     * placed in slots 9 and 10.
     */
    private static final SparseIntArray viewIdsSparseArray;
    // views
    private final RelativeLayout regionLayout2;
    private final ImageButton backButton;
    private final RelativeLayout addressLayout;
    private final SwitchView defaultSwitch;
    // Inverse Binding Event Handlers
    private InverseBindingListener addressAddressEidTandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAddress().get().setDetail_adr(TextViewBindingAdapter.getTextString(addressAddressEidt))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(AddressNewActivityBindingImpl.this.addressAddressEidt);
            AddressNewViewModel viewModel = AddressNewActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<AddressBean> addressField = viewModel.getAddress();
                if (addressField != null) {
                    AddressBean address = addressField.get();
                    if (address != null) {
                        address.setDetail_adr(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Fires on each text change of the receiver edit once executeBindings installs it, and looks
     * up the current view model each time.
     */
    private InverseBindingListener receiveNameAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAddress().get().setReceive_name(TextViewBindingAdapter.getTextString(addressReceiverEidt))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(AddressNewActivityBindingImpl.this.addressReceiverEidt);
            AddressNewViewModel viewModel = AddressNewActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<AddressBean> addressField = viewModel.getAddress();
                if (addressField != null) {
                    AddressBean address = addressField.get();
                    if (address != null) {
                        address.setReceive_name(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Fires on each text change of the receiver phone edit, with the same null checks as the other
     * two listeners.
     */
    private InverseBindingListener receivePhoneAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAddress().get().setReceive_phone(TextViewBindingAdapter.getTextString(addressReceiverPhoneEidt))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(AddressNewActivityBindingImpl.this.addressReceiverPhoneEidt);
            AddressNewViewModel viewModel = AddressNewActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<AddressBean> addressField = viewModel.getAddress();
                if (addressField != null) {
                    AddressBean address = addressField.get();
                    if (address != null) {
                        address.setReceive_phone(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 the default-checked field, 0x2 the address field, 0x4 the switch listener
     * field, 0x8 the confirm-enabled field, 0x10 a new view model, 0x20 a full refresh. 0x40 and
     * 0x80 are never stored here; executeBindings adds them only to its local copy.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIdsSparseArray = new SparseIntArray();
        viewIdsSparseArray.put(R.id.rl_titlebar, 9);
        viewIdsSparseArray.put(R.id.tv_location_desc, 10);
    }

    public AddressNewActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: 0 to 8 hold tagged views, and 9 and 10 hold the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdsSparseArray));
    }

    private AddressNewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: detail is 7, area 6, receiver 3, phone
        // 4, title bar 9, confirm 1, location text 10.
        super(bindingComponent, root, 4
                , (ClearableEditText) bindings[7]
                , (ClearableEditText) bindings[6]
                , (ClearableEditText) bindings[3]
                , (ClearableEditText) bindings[4]
                , (RelativeLayout) bindings[9]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[10]
        );
        this.addressAddressEidt.setTag(null);
        this.addressAreaEidt.setTag(null);
        this.addressReceiverEidt.setTag(null);
        this.addressReceiverPhoneEidt.setTag(null);
        this.regionLayout2 = (RelativeLayout) bindings[0];
        this.regionLayout2.setTag(null);
        this.backButton = (ImageButton) bindings[2];
        this.backButton.setTag(null);
        this.addressLayout = (RelativeLayout) bindings[5];
        this.addressLayout.setTag(null);
        this.defaultSwitch = (SwitchView) bindings[8];
        this.defaultSwitch.setTag(null);
        // The title bar and location text are not cleared, since they were found by id rather than
        // by tag.
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Sets 0x20 so that the first pass fills every view and installs the text watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 59 is accepted and routed to setViewModel; any other id returns false.
        if (59 == variableId) {
            setViewModel((AddressNewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AddressNewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 makes executeBindings reread every value and move each registration to the new
            // model's fields.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration slots: 0 the default-checked field, 1 the
        // address field, 2 the switch click listener field, 3 the confirm-enabled field.
        switch (localFieldId) {
            case 0:
                return onDefaultFlagChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onAddressChanged((ObservableField<AddressBean>) object, fieldId);
            case 2:
                return onClickListenerChanged((ObservableField<View.OnClickListener>) object, fieldId);
            case 3:
                return onSaveEnabledChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onDefaultFlagChanged(ObservableField<Boolean> E, int fieldId) {
        // ObservableField.set reports field id 0, so only whole-value changes mark a bit and ask
        // for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onAddressChanged(ObservableField<AddressBean> E, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onClickListenerChanged(ObservableField<View.OnClickListener> E, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSaveEnabledChanged(ObservableField<Boolean> E, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets changes made during this pass
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddressNewViewModel viewModel = this.viewModel;
        boolean provinceOnly = false;
        AddressBean address = null;
        boolean confirmEnabled = false;
        boolean defaultChecked = false;
        View.OnClickListener switchClickListener = null;
        String detailAdr = null;
        String receiveName = null;
        String receivePhone = null;
        GuardedAction<Object> backCommand = null;
        GuardedAction<Object> confirmCommand = null;
        GuardedAction<Object> areaCommand = null;
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Boolean> defaultField = viewModel != null ? viewModel.getDefaultChecked() : null;
                updateRegistration(0, defaultField);
                defaultChecked = ViewDataBinding.safeUnbox(defaultField != null ? defaultField.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<AddressBean> addressField = null;
                if (viewModel != null) {
                    addressField = viewModel.getAddress();
                    // isProvinceEmpty is read only when a view model exists; without one,
                    // provinceOnly stays false and the three-part form is chosen.
                    provinceOnly = viewModel.isProvinceEmpty();
                }
                updateRegistration(1, addressField);
                // This repeats the enclosing check and always holds here, so exactly one of 0x80
                // or 0x40 is added whenever the address part is dirty.
                if ((dirtyFlags & 0x32L) != 0) {
                    // 0x80: the area shows the province only, 0x40: province, city and county
                    if (provinceOnly) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // A null bean leaves detail, name and phone null, and those nulls are then passed
                // to setText.
                address = addressField != null ? addressField.get() : null;
                if (address != null) {
                    detailAdr = address.getDetail_adr();
                    receiveName = address.getReceive_name();
                    receivePhone = address.getReceive_phone();
                }
            }
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                backCommand = viewModel.getFinishCommand();
                confirmCommand = viewModel.getSaveCommand();
                areaCommand = viewModel.getPickerCommand();
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<View.OnClickListener> listenerField = viewModel != null ? viewModel.getDefaultSwitchListener() : null;
                updateRegistration(2, listenerField);
                switchClickListener = listenerField != null ? listenerField.get() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Boolean> enabledField = viewModel != null ? viewModel.getEnabled() : null;
                updateRegistration(3, enabledField);
                // A missing field or a null value unboxes to false, which disables the confirm
                // view below.
                confirmEnabled = ViewDataBinding.safeUnbox(enabledField != null ? enabledField.get() : null);
            }
        }
        String county = null;
        String city = null;
        // City and county are fetched only for the three-part form.
        if ((dirtyFlags & 0x40L) != 0 && address != null) {
            county = address.getCounty();
            city = address.getCity();
        }
        String province = null;
        String areaText = null;
        // Example: with provinceOnly false the local flags gain 0x40, so province, city and county
        // fill the address_province_city_county string. With it true they gain 0x80, the string is
        // skipped, and areaText becomes the bean's province below.
        if ((dirtyFlags & 0xc0L) != 0) {
            province = address != null ? address.getProvince() : null;
            areaText = (dirtyFlags & 0x40L) != 0
                    ? this.addressAreaEidt.getResources().getString(R.string.address_province_city_county, province, city, county)
                    : null;
        }
        // The else branch clears areaText, but it is not read then, because the setText calls
        // below need the same 0x32 bits.
        if ((dirtyFlags & 0x32L) != 0) {
            if (provinceOnly) {
                areaText = province;
            }
        } else {
            areaText = null;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Every one of the four edits is overwritten from the bean whenever the address field
            // or the view model changes.
            TextViewBindingAdapter.setText(this.addressAddressEidt, detailAdr);
            TextViewBindingAdapter.setText(this.addressAreaEidt, areaText);
            TextViewBindingAdapter.setText(this.addressReceiverEidt, receiveName);
            TextViewBindingAdapter.setText(this.addressReceiverPhoneEidt, receivePhone);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watchers are attached only on the full-refresh bit, so they survive model
            // changes; each one reads the current model when it fires.
            TextViewBindingAdapter.setTextWatcher(this.addressAddressEidt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, addressAddressEidTandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addressReceiverEidt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, receiveNameAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addressReceiverPhoneEidt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, receivePhoneAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ClickUtils.bindClick(this.backButton, backCommand, false);
            // The address row in slot 5 runs the model's picker command, while the back button and
            // confirm view run the finish and save commands.
            ClickUtils.bindClick(this.addressLayout, areaCommand, false);
            ClickUtils.bindClick(this.tvConfirm, confirmCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A missing or null default-checked value arrives here as false.
            ViewBindings.setSwitchOpened(this.defaultSwitch, defaultChecked);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Rerun when the listener field or the model changes, so the switch always gets the
            // listener held right now.
            ViewBindings.setSwitchClickListener(this.defaultSwitch, switchClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.tvConfirm.setEnabled(confirmEnabled);
        }
    }
}
