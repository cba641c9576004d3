/*
 * Abstract binding base that holds the @Bindable InvoiceTypeViewModel variable and passes the
 * component, root and observable-slot count straight to ViewDataBinding.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.invoice.InvoiceTypeViewModel;

public abstract class ItemInvoiceTopBinding extends ViewDataBinding {
  // variables
    @Bindable
    protected InvoiceTypeViewModel mViewModel;

    protected ItemInvoiceTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
