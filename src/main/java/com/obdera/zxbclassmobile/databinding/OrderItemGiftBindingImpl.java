/*
 * Binds one gift row to a GiftItemVM: the gift name, a badge driven by isFirst, a divider driven
 * by the negation of isLast, and the row's click command. Nothing inside the model is observed, so
 * there are no local slots and onFieldChange always returns false. Views change only after
 * setGiftViewModel or invalidateAll sets a bit; executeBindings then re-reads every value and
 * writes all four views together.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdera.zxbclassmobile.pay.entities.ConfirmOrderEntity;
import com.obdera.zxbclassmobile.pay.vm.confirm.GiftItemVM;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;

public class OrderItemGiftBindingImpl extends OrderItemGiftBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id-only view; all five slots, 0 to 4, come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout giftLayout;
    private final TextView firstBadgeView;
    private final RelativeLayout giftRootLayout;
    private final View lastDividerView;

    public OrderItemGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrderItemGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable slots, so updateRegistration is never called.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            );
        this.giftLayout = (LinearLayout) bindings[0];
        this.giftLayout.setTag(null);
        this.firstBadgeView = (TextView) bindings[1];
        this.firstBadgeView.setTag(null);
        this.giftRootLayout = (RelativeLayout) bindings[2];
        this.giftRootLayout.setTag(null);
        // Slot 4 is the divider; slot 3 went to the superclass as giftNameText.
        this.lastDividerView = (View) bindings[4];
        this.lastDividerView.setTag(null);
        this.giftNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; during construction it replaces the all-ones
                // start value.
                mDirtyFlags = 0x2L;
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
        // 22 is the variable id of giftViewModel; other ids change nothing and return false.
        if (22 == variableId) {
            setGiftViewModel((GiftItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGiftViewModel(GiftItemVM giftViewModel) {
        this.mGiftViewModel = giftViewModel;
        synchronized(this) {
            // 0x1 marks a new model; later changes inside the same model object are not seen until
            // this setter or invalidateAll runs again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so no field change can reach this binding.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change made during the pass schedule
        // a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean giftModelGiftNamesBeanIsLast1 = false;
        boolean giftModelGiftNamesBeanIsLast = false;
        boolean giftModelGiftNamesBeanIsFirst = false;
        String giftModelGiftNamesBeanGiftName = null;
        GiftItemVM giftViewModel = mGiftViewModel;
        GuardedAction<Object> giftViewModelGetClickCommand = null;
        ConfirmOrderEntity.GiftNamesBean giftModelGiftNamesBean = null;

        // 0x3 matches the model bit or the full bit, and both lead to the same full re-read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (giftViewModel != null) {
                    // read giftViewModel.gift
                    giftModelGiftNamesBean = giftViewModel.getGift();
                    // read giftViewModel.clickCommand
                    giftViewModelGetClickCommand = giftViewModel.getClickCommand();
                }

                // With a null model or a null gift, both flags stay false, the name stays null and
                // the divider value becomes true.
                if (giftModelGiftNamesBean != null) {
                    // read giftViewModel.gift.isLast
                    giftModelGiftNamesBeanIsLast = giftModelGiftNamesBean.isLast();
                    // read giftViewModel.gift.isFirst
                    giftModelGiftNamesBeanIsFirst = giftModelGiftNamesBean.isFirst();
                    // read giftViewModel.gift.gift_name
                    giftModelGiftNamesBeanGiftName = giftModelGiftNamesBean.getGift_name();
                }

                // read !giftViewModel.gift.isLast
                giftModelGiftNamesBeanIsLast1 = !giftModelGiftNamesBeanIsLast;
        }
        // The mask matches the read block, so every written value was read in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            ClickUtils.setVisible(this.firstBadgeView, Boolean.valueOf(giftModelGiftNamesBeanIsFirst));
            ClickUtils.bindClick(this.giftRootLayout, giftViewModelGetClickCommand, false);
            ClickUtils.setVisible(this.lastDividerView, Boolean.valueOf(giftModelGiftNamesBeanIsLast1));
            TextViewBindingAdapter.setText(this.giftNameText, giftModelGiftNamesBeanGiftName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
