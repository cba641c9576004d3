/*
 * Binds the balance row of order confirmation: through an OrderAmountViewModel it reaches the
 * ConfirmOderViewModel, showing AccountNum in amountText and AmountNum, via
 * PayViewHelper.setDeduction, in labelText. Bit 1 marks the AmountNum observable in slot 0, 2
 * AccountNum in slot 1, 4 a new view model and 8 invalidateAll. executeBindings takes the bits
 * once and updates each text only when its own observable, the view model or everything changed.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.pay.PayViewHelper;
import com.obdera.zxbclassmobile.pay.vm.ConfirmOderViewModel;
import com.obdera.zxbclassmobile.pay.vm.confirm.OrderAmountViewModel;

public class OrderItemBalanceBindingImpl extends OrderItemBalanceBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final LinearLayout rootLayout;
    private final TextView amountText;
    private final TextView labelText;
    private long pendingFlags = -1L;

    static {
        // Places the order_coupon view at index 3 of the bindings array; the constructor passes it
        // to the base class as titleText.
        viewIdMap.put(R.id.order_coupon, 3);
    }

    public OrderItemBalanceBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, includedLayouts, viewIdMap));
    }

    private OrderItemBalanceBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Two observable slots, matching the two updateRegistration calls in executeBindings.
        super(component, view, 2, (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone suffices because masks 15, 14 and 13 all contain it.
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
        if (71 == variableId) {
            setBalanceViewModel((OrderAmountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setBalanceViewModel(OrderAmountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is in all three masks, so a new view model refreshes both texts and
            // re-registers both slots.
            pendingFlags |= 4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds AmountNum and slot 1 AccountNum, as registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onBalanceLabelChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onBalanceAmountChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0, the AmountNum observable, marks bit 1 on BR._all, the id ObservableField.set sends;
     * other ids cause no rebind.
     */
    private boolean onBalanceLabelChanged(ObservableField<java.lang.String> balanceLabel, int fieldId) {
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
     * Slot 1, the AccountNum observable, marks bit 2.
     */
    private boolean onBalanceAmountChanged(ObservableField<java.lang.String> balanceAmount, int fieldId) {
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
            // Snapshots and clears under the lock so changes during binding are kept for the next
            // pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        OrderAmountViewModel viewModel = this.viewModel;
        java.lang.String balanceAmountValue = null;
        ObservableField<java.lang.String> balanceAmount = null;
        java.lang.String balanceLabelValue = null;
        ConfirmOderViewModel confirmViewModel = null;
        ObservableField<java.lang.String> balanceLabel = null;

        // Mask 15 covers any change; confirmViewModel is read once here and shared by both inner
        // blocks.
        if ((dirtyFlags & 15) != 0) {

            if (viewModel != null) {
                // read viewModel.confirmViewModel
                confirmViewModel = viewModel.getConfirmViewModel();
            }

            // Example: a set on AccountNum gives dirtyFlags 2; 2 & 14 is non-zero so AccountNum is
            // re-read, 2 & 13 is zero so AmountNum is neither read nor re-registered, and only
            // amountText is updated below.
            if ((dirtyFlags & 14) != 0) {

                if (confirmViewModel != null) {
                    // read viewModel.confirmViewModel.AccountNum
                    balanceAmount = confirmViewModel.getAccountNum();
                }
                // Re-registers slot 1 with the current AccountNum observable; with no view model
                // or confirm view model it is null and amountText gets null.
                updateRegistration(1, balanceAmount);


                if (balanceAmount != null) {
                    // read viewModel.confirmViewModel.AccountNum.get()
                    balanceAmountValue = balanceAmount.get();
                }
            }
            if ((dirtyFlags & 13) != 0) {

                if (confirmViewModel != null) {
                    // read viewModel.confirmViewModel.AmountNum
                    balanceLabel = confirmViewModel.getAmountNum();
                }
                // Slot 0 follows AmountNum the same way; its value reaches labelText only through
                // setDeduction below.
                updateRegistration(0, balanceLabel);


                if (balanceLabel != null) {
                    // read viewModel.confirmViewModel.AmountNum.get()
                    balanceLabelValue = balanceLabel.get();
                }
            }
        }
        if ((dirtyFlags & 14) != 0) {

            TextViewBindingAdapter.setText(this.amountText, balanceAmountValue);
        }
        if ((dirtyFlags & 13) != 0) {

            PayViewHelper.setDeduction(this.labelText, balanceLabelValue);
        }
    }

}
