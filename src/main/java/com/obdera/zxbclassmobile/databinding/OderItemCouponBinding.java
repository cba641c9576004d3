/*
 * Abstract base for a coupon row binding. The constructor stores eight views, the check icon and
 * seven text views, as public final fields. The CouponItemVM kept in viewModel is set through the
 * abstract setCouponViewModel and read back through getViewModel, so how the model reaches the
 * views is left to the subclass.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.pay.vm.confirm.CouponItemVM;

/**
 * Base binding of oder_item_coupon: the views of one coupon row and its CouponItemVM variable.
 */
public abstract class OderItemCouponBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView checkIcon;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    public final androidx.appcompat.widget.AppCompatTextView conditionText;
    public final androidx.appcompat.widget.AppCompatTextView notDiscountText;
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    public final androidx.appcompat.widget.AppCompatTextView validDateText;
    public final androidx.appcompat.widget.AppCompatTextView discountText;

    @Bindable
    protected CouponItemVM viewModel;

    protected OderItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView checkIcon
            , androidx.appcompat.widget.AppCompatTextView valueText
            , androidx.appcompat.widget.AppCompatTextView nameText
            , androidx.appcompat.widget.AppCompatTextView conditionText
            , androidx.appcompat.widget.AppCompatTextView notDiscountText
            , androidx.appcompat.widget.AppCompatTextView statusText
            , androidx.appcompat.widget.AppCompatTextView validDateText
            , androidx.appcompat.widget.AppCompatTextView discountText
) {
        // The super call must come first; each final view field is then assigned exactly once, in
        // parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.valueText = valueText;
        this.nameText = nameText;
        this.conditionText = conditionText;
        this.notDiscountText = notDiscountText;
        this.statusText = statusText;
        this.validDateText = validDateText;
        this.discountText = discountText;
    }

    /**
     * Declared abstract so that each concrete binding supplies its own way of storing and applying
     * the model.
     */
    public abstract void setCouponViewModel(CouponItemVM viewModel);

    /**
     * Returns the model last stored in viewModel. This is null until a subclass sets it.
     */
    public CouponItemVM getViewModel() {
        return viewModel;
    }
}
