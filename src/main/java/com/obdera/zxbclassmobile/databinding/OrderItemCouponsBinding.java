/*
 * Abstract base for the coupon summary row binding: keeps the bindable CouponSummaryVM plus the
 * public couponText and arrowView, and forwards the component, root view and observable-slot count
 * to ViewDataBinding.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.pay.vm.confirm.CouponSummaryVM;

public abstract class OrderItemCouponsBinding extends ViewDataBinding {

    @Bindable
    protected CouponSummaryVM viewModel;
    public final TextView couponText;
    public final View arrowView;

    protected OrderItemCouponsBinding(Object component, View view, int count, TextView couponText, View arrowView) {
        super(component, view, count);
        this.couponText = couponText;
        this.arrowView = arrowView;
    }
}
