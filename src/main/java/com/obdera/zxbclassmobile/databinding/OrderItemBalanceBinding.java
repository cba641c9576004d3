/*
 * Abstract base for the balance row binding: holds the bindable OrderAmountViewModel and the
 * titleText view, and passes the component, root view and observable-slot count straight to
 * ViewDataBinding.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.pay.vm.confirm.OrderAmountViewModel;

public abstract class OrderItemBalanceBinding extends ViewDataBinding {

    @Bindable
    protected OrderAmountViewModel viewModel;
    public final TextView titleText;

    protected OrderItemBalanceBinding(Object component, View view, int count, TextView titleText) {
        super(component, view, count);
        this.titleText = titleText;
    }
}
