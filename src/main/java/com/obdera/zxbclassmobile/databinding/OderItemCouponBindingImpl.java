/*
 * Binds one coupon row: a CouponItemVM supplies six observables and a click command, shown as a
 * check icon, name, condition, value, status, valid-date and two discount texts on a clickable
 * row. Each observable sits in a registration slot 0–5 whose changes set bits 1, 2, 4, 8, 16 and
 * 32 in pendingFlags; setting the view model sets 64 and invalidateAll sets 128. executeBindings
 * snapshots the bits and re-reads an observable, and updates its views, only when its own bit, 64
 * or 128 is set. A single field change therefore touches only the views that depend on it.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.pay.PayViewHelper;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.pay.entities.ConfirmOrderEntity;
import com.obdera.zxbclassmobile.pay.vm.confirm.CouponItemVM;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;

public class OderItemCouponBindingImpl extends OderItemCouponBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    private final RelativeLayout rootLayout;
    private long pendingFlags = -1L;

    public OderItemCouponBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 9, includedLayouts, viewIdMap));
    }

    private OderItemCouponBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The count 6 matches the six observable slots, 0 to 5, that executeBindings registers;
        // bindings[0] is the root layout kept in this class.
        super(component, view, 6, (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[4]);
        this.checkIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        this.nameText.setTag(null);
        this.conditionText.setTag(null);
        this.notDiscountText.setTag(null);
        this.statusText.setTag(null);
        this.validDateText.setTag(null);
        this.discountText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 on its own suffices because every mask in executeBindings (0xc0, 0xc1, 0xc2,
            // 0xc4, 0xc8, 0xd0, 0xe0) contains 0x80.
            pendingFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false and leaves the binding
        // untouched.
        if (66 == variableId) {
            setCouponViewModel((CouponItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setCouponViewModel(CouponItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 64 is also in every mask, so a new view model re-reads all observables and
            // re-registers every slot on the new model's fields.
            pendingFlags |= 64L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 couponValue, 1 couponBean, 2
        // couponSelected, 3 isDiscount, 4 couponSubtitle, 5 couponStatus. Each handler sets the
        // bit 1 shifted left by its slot.
        switch (localFieldId) {
            case 0:
                return onCouponTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onCouponBeanChanged((ObservableField<ConfirmOrderEntity.CouponsBean>) object, fieldId);
            case 2:
                return onCouponSelectedChanged((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onCouponEnabledChanged((ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onCouponSubtitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onCouponNoteChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Reached for slot 0, the couponValue observable whose value goes to validDateText; only
     * BR._all, which ObservableField.set sends, marks bit 1, and other ids return false without a
     * rebind.
     */
    private boolean onCouponTitleChanged(ObservableField<java.lang.String> couponTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    pendingFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, the couponBean observable feeding nameText and conditionText, marks bit 2.
     */
    private boolean onCouponBeanChanged(ObservableField<ConfirmOrderEntity.CouponsBean> couponBean, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    pendingFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, the selection flag driving the check icon, marks bit 4.
     */
    private boolean onCouponSelectedChanged(ObservableField<java.lang.Boolean> couponSelected, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    pendingFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, the isDiscount observable driving both discount texts, marks bit 8.
     */
    private boolean onCouponEnabledChanged(ObservableField<java.lang.Boolean> couponEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    pendingFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, the couponSubtitle observable shown in valueText, marks bit 16.
     */
    private boolean onCouponSubtitleChanged(ObservableField<java.lang.String> couponSubtitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    pendingFlags |= 16L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, the couponStatus observable shown in statusText, marks bit 32.
     */
    private boolean onCouponNoteChanged(ObservableField<java.lang.String> couponNote, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    pendingFlags |= 32L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock so a change arriving during binding sets
        // fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        CouponItemVM viewModel = this.viewModel;
        java.lang.String couponName = null;
        boolean couponSelected = false;
        GuardedAction couponClick = null;
        boolean isDiscount = false;
        java.lang.String validDate = null;
        boolean notDiscount = false;
        java.lang.String couponValueValue = null;
        java.lang.String status = null;
        java.lang.String condition = null;

        // Mask 0xc0 is 64|128: the click command is not observable, so it is re-read only when the
        // view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (viewModel != null) {
                couponClick = viewModel.getClickCommand();
            }
        }
        // Example: if only couponSelected changes, dirtyFlags is 4; 4 masked with 0xc0, 0xc1,
        // 0xc2, 0xc8, 0xd0 and 0xe0 is zero, so only the 0xc4 blocks run and just the check icon
        // is updated.
        if ((dirtyFlags & 0xc1L) != 0) {
            ObservableField<java.lang.String> couponValue = null;
            if (viewModel != null) {
                // read viewModel.couponValue
                couponValue = viewModel.getCouponValue();
            }
            updateRegistration(0, couponValue);
            if (couponValue != null) {
                validDate = couponValue.get();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ObservableField<ConfirmOrderEntity.CouponsBean> couponBeanRef = null;
            if (viewModel != null) {
                // read viewModel.couponBean
                couponBeanRef = viewModel.getCouponBean();
            }
            // Re-registering slot 1 with the observable of the current view model keeps change
            // tracking on the model actually bound.
            updateRegistration(1, couponBeanRef);
            ConfirmOrderEntity.CouponsBean couponBean = null;
            if (couponBeanRef != null) {
                // read viewModel.couponBean.get()
                couponBean = couponBeanRef.get();
            }
            // A null view model, observable or bean leaves name and condition null, and they are
            // still written below, clearing both texts.
            if (couponBean != null) {
                // read viewModel.couponBean.get().name
                couponName = couponBean.getName();
                condition = couponBean.getUsecondition();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ObservableField<java.lang.Boolean> couponSelectedRef = null;
            if (viewModel != null) {
                // read viewModel.couponSelected
                couponSelectedRef = viewModel.getCouponSelected();
            }
            updateRegistration(2, couponSelectedRef);
            // safeUnbox turns a missing observable or a null Boolean into false, so setCheckIcon
            // then receives false.
            couponSelected = ViewDataBinding.safeUnbox(couponSelectedRef != null ? couponSelectedRef.get() : null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ObservableField<java.lang.Boolean> isDiscountRef = null;
            if (viewModel != null) {
                // read viewModel.isDiscount
                isDiscountRef = viewModel.isDiscount();
            }
            updateRegistration(3, isDiscountRef);
            isDiscount = ViewDataBinding.safeUnbox(isDiscountRef != null ? isDiscountRef.get() : null);
            // The two discount texts get opposite flags: isDiscount true gives discountText true
            // and notDiscountText false; a null value makes isDiscount false and the reverse.
            notDiscount = !isDiscount;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ObservableField<java.lang.String> couponSubtitle = null;
            if (viewModel != null) {
                // read viewModel.couponSubtitle
                couponSubtitle = viewModel.getCouponSubtitle();
            }
            updateRegistration(4, couponSubtitle);
            if (couponSubtitle != null) {
                // read viewModel.couponSubtitle.get()
                couponValueValue = couponSubtitle.get();
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ObservableField<java.lang.String> couponStatus = null;
            if (viewModel != null) {
                // read viewModel.couponStatus
                couponStatus = viewModel.getCouponStatus();
            }
            updateRegistration(5, couponStatus);
            if (couponStatus != null) {
                // read viewModel.couponStatus.get()
                status = couponStatus.get();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            PayViewHelper.setCheckIcon(this.checkIcon, couponSelected);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The whole row is the click target; with no view model a null command is passed on.
            ClickUtils.bindClick(this.rootLayout, couponClick, false);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            ViewBindings.setText(this.valueText, couponValueValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewBindings.setText(this.nameText, couponName);
            ViewBindings.setText(this.conditionText, condition);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            ViewBindings.setTextVisible(this.notDiscountText, notDiscount);
            ViewBindings.setTextVisible(this.discountText, isDiscount);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            ViewBindings.setText(this.statusText, status);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            ViewBindings.setText(this.validDateText, validDate);
        }
    }

}
