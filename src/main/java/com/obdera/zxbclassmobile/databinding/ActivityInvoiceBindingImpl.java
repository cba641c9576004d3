/*
 * Wires an InvoiceViewModel to the invoice RecyclerView. Setting the view model or calling
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then runs only if a bit is
 * set and a view model exists. It gives the list a vertical layout and an adapter built from the
 * view model's item binding, items and adapter. No observable fields are registered, so property
 * changes never trigger a rebind by themselves.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.course.invoice.InvoiceViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds activity_invoice: the invoice form list shows the invoiceViewModel's items.
 */
public class ActivityInvoiceBindingImpl extends ActivityInvoiceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the recycler_view id to slot 1 of the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public ActivityInvoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observables are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with the full-refresh bit 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 55 is the variable id of invoiceViewModel; other ids return false.
        if (55 == variableId) {
            setInvoiceViewModel((InvoiceViewModel) variable);
            return true;
        }
        return false;
    }

    public void setInvoiceViewModel(InvoiceViewModel invoiceViewModel) {
        this.invoiceViewModel = invoiceViewModel;
        synchronized (this) {
            // Uses OR, so a pending full refresh (0x2) is kept alongside this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock before binding, so a change that arrives during
            // binding sets fresh flags for the next pass.
            mDirtyFlags = 0;
        }
        InvoiceViewModel viewModel = invoiceViewModel;
        // 0x3 covers both bits. Without a view model nothing runs and the previous adapter stays.
        // For example, invalidateAll alone gives flags 0x2 with a null view model, so nothing
        // binds; a later setInvoiceViewModel sets 0x1 and binds.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            ViewBindings.setVerticalLayout(this.recyclerView, 1);
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModel.getItemBinding()),
                    viewModel.getItems(), viewModel.getAdapter(), (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }

    // flag 0 (0x1L): invoiceViewModel; flag 1 (0x2L): full refresh
    private long mDirtyFlags = 0xffffffffffffffffL;
}
