/*
 * Base for the invoice row binding. It keeps the coupon TextView, the coupon arrow View and the
 * invoice TextView supplied by the subclass, with the InvoiceItemViewModel set through the
 * subclass setter. couponText and couponArrowView come from id-only slots and have no expressions.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.pay.vm.confirm.InvoiceItemViewModel;

public abstract class OrderItemInvoiceBinding extends ViewDataBinding {

  protected OrderItemInvoiceBinding(Object bindingComponent, View root, int localFieldCount, TextView couponText, View couponArrowView, TextView invoiceText) {
    super(bindingComponent, root, localFieldCount);
    this.couponText = couponText;
    this.couponArrowView = couponArrowView;
    this.invoiceText = invoiceText;
  }
  public final TextView couponText;
  public final View couponArrowView;
  public final TextView invoiceText;
  @Bindable
  protected InvoiceItemViewModel mInvoiceViewModel;
}
