/*
 * Declares the binding for an invoice footer: it exposes the totalText view to callers and holds
 * an InvoiceBottomViewModel variable that the concrete subclass binds.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.invoice.InvoiceBottomViewModel;

public abstract class ItemInvoiceBottomBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatTextView totalText;

  @Bindable
  protected InvoiceBottomViewModel mInvoiceBottomViewModel;

  /**
   * totalText is passed in by the subclass, which takes it from index 2 of the layout.
   */
  protected ItemInvoiceBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalText = totalText;
  }
}
