/*
 * Declares the binding for an invoice item layout: it exposes two linear layouts, leftLayout and
 * rightLayout, and holds an InvoiceTitleViewModel in mInvoiceElectronicViewModel.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.invoice.InvoiceTitleViewModel;

public abstract class ItemInvoiceEletronicBinding extends ViewDataBinding {
  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  @Bindable
  protected InvoiceTitleViewModel mInvoiceElectronicViewModel;

  /**
   * Both layouts are passed in by the caller and stored as given.
   */
  protected ItemInvoiceEletronicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, LinearLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }
}
