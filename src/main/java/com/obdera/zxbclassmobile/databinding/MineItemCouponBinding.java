/*
 * Declares the coupon list item's bound views and its CouponItemViewModel variable;
 * MineItemCouponBindingImpl fills these fields from the inflated layout and does the binding.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.mine.coupon.CouponItemViewModel;

public abstract class MineItemCouponBinding extends ViewDataBinding {

    /**
     * setViewModel in the implementation assigns this field and also marks the binding dirty;
     * assigning the field directly schedules no rebind.
     */
    @Bindable
    protected CouponItemViewModel mViewModel;

    public final AppCompatTextView tvCouponAmount;
    public final AppCompatTextView tvCouponBadge;
    public final AppCompatTextView tvCouponCondition;
    public final AppCompatTextView tvCouponCount;
    public final AppCompatTextView tvCouponPrice;
    public final AppCompatTextView tvCouponTitle;
    public final AppCompatTextView tvCouponType;
    /**
     * The parameters come in a different order from the field declarations. Callers must pass
     * views by their place in this list: title, count, condition, badge, price, amount, type.
     */
    protected MineItemCouponBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppCompatTextView tvCouponTitle,
        AppCompatTextView tvCouponCount,
        AppCompatTextView tvCouponCondition,
        AppCompatTextView tvCouponBadge,
        AppCompatTextView tvCouponPrice,
        AppCompatTextView tvCouponAmount,
        AppCompatTextView tvCouponType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCouponAmount = tvCouponAmount;
        this.tvCouponBadge = tvCouponBadge;
        this.tvCouponCondition = tvCouponCondition;
        this.tvCouponCount = tvCouponCount;
        this.tvCouponPrice = tvCouponPrice;
        this.tvCouponTitle = tvCouponTitle;
        this.tvCouponType = tvCouponType;
    }
}
