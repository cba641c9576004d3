/*
 * Fills an invoice footer with two fixed tip texts and wires a click on totalText to an
 * InvoiceBottomViewModel's submit command. No observable fields are watched, so only setting the
 * model (bit 0x1) or a full invalidation (bit 0x2, started by the constructor) leads to a rebind.
 * The tips come from string resources parsed as HTML and are written only on a full invalidation,
 * since they do not depend on the model.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.course.invoice.InvoiceBottomViewModel;

public class ItemInvoiceBottomBindingImpl extends ItemInvoiceBottomBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemInvoiceBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four bound views: the root at 0, the first tip at 1, totalText at 2 and the second tip
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemInvoiceBottomBindingImpl(DataBindingComponent bindingComponent,
                                         View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2, the only bit that rewrites the tips.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 85 is the only id accepted; others return false.
        if (85 == variableId) {
            setInvoiceBottomViewModel((InvoiceBottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInvoiceBottomViewModel(InvoiceBottomViewModel InvoiceBottomViewModel) {
        // Stored before bit 0x1 is set so the pass binds the new model's command.
        this.mInvoiceBottomViewModel = InvoiceBottomViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under one lock so a model set during the pass leads to another
            // rebind.
            mDirtyFlags = 0;
        }
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> invoiceBottomViewModelSubmitCommand = null;
        com.obdera.zxbclassmobile.course.invoice.InvoiceBottomViewModel invoiceBottomViewModel = mInvoiceBottomViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (invoiceBottomViewModel != null) {
                    // read invoiceBottomViewModel.submitCommand
                    invoiceBottomViewModelSubmitCommand = invoiceBottomViewModel.getSubmitCommand();
                }
        }
        // Example: setting a new model gives 0x1, and 0x1 & 0x2 is 0, so the tips are left as they
        // are and only the click handler is rebound.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, android.text.Html.fromHtml(this.mboundView1.getResources().getString(R.string.course_invoice_tip)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, android.text.Html.fromHtml(this.mboundView3.getResources().getString(R.string.course_invoice_bottom_tip)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model passes a null command to bindClick.
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.totalText, invoiceBottomViewModelSubmitCommand, false);
        }
    }
}
