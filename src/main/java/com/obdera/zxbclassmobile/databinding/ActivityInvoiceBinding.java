/*
 * Base binding that holds the invoice list view and the bindable InvoiceViewModel; the Impl
 * subclass does the binding.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.invoice.InvoiceViewModel;

/**
 * Base binding of activity_invoice: the invoice form list and its InvoiceViewModel variable.
 */
public abstract class ActivityInvoiceBinding extends ViewDataBinding {

    /**
     * The subclass finds the list and passes it in, so the final field is set before any binding
     * runs.
     */
    protected ActivityInvoiceBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public final RecyclerView recyclerView;

    /**
     * Written by setInvoiceViewModel in the subclass; null until then.
     */
    @Bindable
    protected InvoiceViewModel invoiceViewModel;
}
