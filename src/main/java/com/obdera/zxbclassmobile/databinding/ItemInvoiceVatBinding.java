/*
 * Abstract binding base for a layout that exposes one AppCompatTextView, textVat, and holds an
 * @Bindable InvoiceAddressViewModel variable.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.obdera.zxbclassmobile.course.invoice.InvoiceAddressViewModel;

public abstract class ItemInvoiceVatBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textVat;
  // variables
    @Bindable
    protected InvoiceAddressViewModel mViewModel;

    /**
     * Passes the observable-slot count through to ViewDataBinding and keeps the supplied text view
     * in the public final field.
     */
    protected ItemInvoiceVatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView textVat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textVat = textVat;
    }
}
