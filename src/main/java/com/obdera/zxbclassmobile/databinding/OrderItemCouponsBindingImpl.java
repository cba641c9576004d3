/*
 * Binds the coupon summary row of order confirmation. From a CouponSummaryVM it shows the coupon
 * count text in labelText, passes the confirm view model's DeliveryMoney to setFormattedDeduction
 * for amountText, and attaches the click command to couponLayout. Bit 1 marks DeliveryMoney in
 * slot 0, 2 the count text in slot 1, 4 a new view model and 8 invalidateAll. executeBindings
 * takes the bits once and runs only the blocks whose masks they hit.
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

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.pay.PayViewHelper;
import com.obdera.zxbclassmobile.pay.vm.ConfirmOderViewModel;
import com.obdera.zxbclassmobile.pay.vm.confirm.CouponSummaryVM;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;

public class OrderItemCouponsBindingImpl extends OrderItemCouponsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final LinearLayout rootLayout;
    private final RelativeLayout couponLayout;
    private final TextView labelText;
    private final TextView amountText;
    private long pendingFlags = -1L;

    static {
        // order_coupon goes to index 4 and order_coupon_arrow to index 5; the constructor hands
        // these to the base class as couponText and arrowView.
        viewIdMap.put(R.id.order_coupon, 4);
        viewIdMap.put(R.id.order_coupon_arrow, 5);
    }

    public OrderItemCouponsBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, includedLayouts, viewIdMap));
    }

    private OrderItemCouponsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Two observable slots; indices 0 to 3 are the root, the clickable coupon layout and the
        // two texts this class keeps privately.
        super(component, view, 2, (TextView) bindings[4]
                , (View) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.couponLayout = (RelativeLayout) bindings[1];
        this.couponLayout.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 15, 14, 13 and 12, so it refreshes every view.
            pendingFlags = 8L;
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
        if (7 == variableId) {
            setCouponsViewModel((CouponSummaryVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setCouponsViewModel(CouponSummaryVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is in every mask as well, so a new view model rebinds the click, both texts
            // and both slots.
            pendingFlags |= 4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is DeliveryMoney and slot 1 couponCountText, as registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onCouponsLabelChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onCouponsAmountChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Reached for slot 0, the DeliveryMoney observable; BR._all, sent by ObservableField.set,
     * marks bit 1 and other ids are ignored.
     */
    private boolean onCouponsLabelChanged(ObservableField<java.lang.String> couponsLabel, int fieldId) {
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
     * Reached for slot 1, the couponCountText observable; marks bit 2.
     */
    private boolean onCouponsAmountChanged(ObservableField<java.lang.String> couponsAmount, int fieldId) {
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


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            // Snapshots and clears under the lock so a change during binding schedules another
            // pass.
            pendingFlags = 0;
        }
        CouponSummaryVM viewModel = this.viewModel;
        ObservableField<java.lang.String> deliveryAmount = null;
        ConfirmOderViewModel confirmViewModel = null;
        GuardedAction clickListener = null;
        ObservableField<java.lang.String> couponLabel = null;

        java.lang.String couponLabelValue = null;
        java.lang.String couponAmountValue = null;

        if ((dirtyFlags & 15) != 0) {
            // Mask 12 is 4|8: the click command is not observable, so only a new view model or a
            // full invalidation re-reads it.
            if ((dirtyFlags & 12) != 0) {
                if (viewModel != null) {
                    // read viewModel.clickCommand
                    clickListener = viewModel.getClickCommand();
                }

            }
            // Example: a set on couponCountText gives dirtyFlags 2; 2 & 12 and 2 & 13 are zero, 2
            // & 14 is not, so only the count text is re-read and only labelText is updated.
            if ((dirtyFlags & 14) != 0) {

                if (viewModel != null) {
                    // read viewModel.couponCountText
                    couponLabel = viewModel.getCouponCountText();
                }
                updateRegistration(1, couponLabel);

                if (couponLabel != null) {
                    // read viewModel.couponCountText.get()
                    couponLabelValue = couponLabel.get();
                }
            }
            // confirmViewModel is read only inside this block because only DeliveryMoney needs it.
            if ((dirtyFlags & 13) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmViewModel
                    confirmViewModel = viewModel.getConfirmViewModel();
                }


                if (confirmViewModel != null) {
                    // read viewModel.confirmViewModel.DeliveryMoney
                    deliveryAmount = confirmViewModel.getDeliveryMoney();
                }
                // Re-registers slot 0 with the current DeliveryMoney observable; it is null when
                // either view model is missing, and amountText then gets null.
                updateRegistration(0, deliveryAmount);


                if (deliveryAmount != null) {
                    // read viewModel.confirmViewModel.DeliveryMoney.get()
                    couponAmountValue = deliveryAmount.get();
                }
            }
        }
        if ((dirtyFlags & 12) != 0) {

            // The click goes to couponLayout, not the root; with no view model a null command is
            // passed on.
            ClickUtils.bindClick(this.couponLayout, clickListener, false);
        }
        if ((dirtyFlags & 14) != 0) {

            TextViewBindingAdapter.setText(this.labelText, couponLabelValue);
        }
        if ((dirtyFlags & 13) != 0) {

            PayViewHelper.setFormattedDeduction(this.amountText, couponAmountValue);
        }
    }

}
