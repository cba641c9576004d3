/*
 * Shows the invoice type and makes the row clickable with the item model's invoice command. The
 * type is an ObservableField of Integer on the parent ConfirmOderViewModel, registered as slot 0,
 * so a new type sets bit 0x1 and reformats invoiceText through PayViewHelper.setInvoiceType.
 * Setting the item model sets 0x2, which also rebinds the click on couponLayout.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.pay.PayViewHelper;
import com.obdera.zxbclassmobile.pay.vm.ConfirmOderViewModel;
import com.obdera.zxbclassmobile.pay.vm.confirm.InvoiceItemViewModel;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;

public class OrderItemInvoiceBindingImpl extends OrderItemInvoiceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 and 4 are found only by id and are passed to the superclass as couponText and
        // couponArrowView.
        sViewsWithIds.put(R.id.order_coupon, 3);
        sViewsWithIds.put(R.id.order_coupon_arrow, 4);
    }
    // views
    private final LinearLayout invoiceLayout;
    private final RelativeLayout couponLayout;

    public OrderItemInvoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrderItemInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observable slot, which holds the parent's invoiceType field.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[2]
            );
        this.invoiceLayout = (LinearLayout) bindings[0];
        this.invoiceLayout.setTag(null);
        this.couponLayout = (RelativeLayout) bindings[1];
        this.couponLayout.setTag(null);
        this.invoiceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both the 0x7 and the 0x6 masks, so the first pass writes the text
                // and binds the click.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 60 is the variable id of invoiceViewModel; other ids change nothing and return false.
        if (60 == variableId) {
            setInvoiceViewModel((InvoiceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInvoiceViewModel(InvoiceItemViewModel invoiceViewModel) {
        this.mInvoiceViewModel = invoiceViewModel;
        synchronized(this) {
            // 0x2 marks a new item model, which re-reads the type and the command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInvoiceCountChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, the parent's invoiceType field; only field id 0, a replaced value, sets bit
     * 0x1.
     */
    private boolean onInvoiceCountChanged(ObservableField<Integer> InvoiceCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelVModelInvoiceCountGet = 0;
        ObservableField<Integer> adressInvoiceCount = null;
        Integer invoiceViewModelVModelInvoiceCountGet = null;
        ConfirmOderViewModel invoiceVModel = null;
        InvoiceItemViewModel invoiceViewModel = mInvoiceViewModel;
        GuardedAction<Object> invoiceViewModelGetInvoiceCommand = null;

        // 0x7 matches any bit. Example: only the type changes, giving 0x1; the text is rewritten,
        // but 0x1 & 0x6 is 0, so the click command is not fetched or rebound.
        if ((dirtyFlags & 0x7L) != 0) {

                if (invoiceViewModel != null) {
                    // read invoiceViewModel.parentViewModel
                    invoiceVModel = invoiceViewModel.getParentViewModel();
                }

                if (invoiceVModel != null) {
                    // read invoiceViewModel.parentViewModel.invoiceType
                    adressInvoiceCount = invoiceVModel.getInvoiceType();
                }
                // Registering a null field still drops the listener left on a previous parent's
                // field.
                updateRegistration(0, adressInvoiceCount);

                // If the model, the parent or the field's value is missing, the Integer stays null
                // and safeUnbox turns it into 0, so setInvoiceType always gets an int.
                if (adressInvoiceCount != null) {
                    // read invoiceViewModel.parentViewModel.invoiceType.get()
                    invoiceViewModelVModelInvoiceCountGet = adressInvoiceCount.get();
                }

                // read ViewDataBinding.safeUnbox(invoiceViewModel.parentViewModel.invoiceType.get())
                androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelVModelInvoiceCountGet = ViewDataBinding.safeUnbox(invoiceViewModelVModelInvoiceCountGet);

                // The command depends only on the item model, so it is fetched only for the model
                // bit or the full bit.
                if ((dirtyFlags & 0x6L) != 0 && invoiceViewModel != null) {
                    // read invoiceViewModel.invoiceCommand
                    invoiceViewModelGetInvoiceCommand = invoiceViewModel.getInvoiceCommand();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ClickUtils.bindClick(this.couponLayout, invoiceViewModelGetInvoiceCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits refreshes the text, since the type can change through the
            // parent or through a new model.
            PayViewHelper.setInvoiceType(this.invoiceText, androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelVModelInvoiceCountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invoiceViewModel.parentViewModel.invoiceType
        flag 1 (0x2L): invoiceViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
