/*
 * Wraps one CouponsBean as a coupon row; the display fields are computed once at construction and
 * are not recomputed if coupon is later replaced. Its click passes the coupon_id to
 * CouponListViewModel.toggleCoupon, which flips this row's selected field and clears the others.
 */
package com.obdera.zxbclassmobile.pay.vm.confirm

import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.pay.entities.ConfirmOrderEntity
import com.obdera.zxbclassmobile.pay.vm.CouponListViewModel
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

/**
 * 优惠券列表项 ItemViewModel。
 *
 * 支持满减/折扣两种券类型，以及"未使用"状态展示。
 * 点击切换该券的选中状态。
 */
class CouponItemVM(
    couponListViewModel: com.obdera.zxbclassmobile.pay.vm.CouponListViewModel,
    couponEntity: ConfirmOrderEntity.CouponsBean,
) : BaseItemViewModel<com.obdera.zxbclassmobile.pay.vm.CouponListViewModel>(couponListViewModel) {

    val clickCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            // coupon is read at click time; a null coupon or coupon_id makes the click do nothing.
            coupon.get()?.coupon_id?.let { couponListViewModel.toggleCoupon(it) }
        }
    })

    val coupon = ObservableField<ConfirmOrderEntity.CouponsBean>().apply {
        set(couponEntity)
    }

    /**
     * Starts from the bean's isSelect, which loadCoupons may have set from selectedCouponId.
     */
    val selected = ObservableField<Boolean>().apply {
        set(coupon.get()?.isSelect)
    }

    /** 是否为折扣券 type==1 */
    val isDiscount: ObservableField<Boolean> = ObservableField<Boolean>().apply {
        val couponType = coupon.get()?.type
        set(couponType != null && couponType == 1)
    }

    /** 优惠金额/折扣数值文案 */
    val valueText = ObservableField<String>().apply {
        val coupon = coupon.get()
        coupon?.let {
            // Type 1 shows discount, any other type shows amount, e.g. type 0 with amount 13 shows
            // 13.
            if (it.type == 1) {
                set(it.discount.toString())
            } else {
                set(it.amount.toString())
            }
        }
    }

    val statusText: ObservableField<String> = ObservableField<String>().apply {
        coupon.get()?.let {
            set(
                when (it.valid_type) {
                    // valid_type 0, 1 and 2 all show 未使用; other values show an empty string, and a
                    // null coupon leaves the field null.
                    0, 1, 2 -> "未使用"
                    else -> ""
                }
            )
        }
    }

    /** 有效期 */
    val validDate: ObservableField<String> = ObservableField<String>().apply {
        val validDate = coupon.get()?.valid_date
        set(validDate)
    }

    /** The same fields under the names the coupon row layout binds. */
    val couponBean get() = coupon
    /**
     * These getters return the same ObservableField objects, so a set through either name reaches
     * both bindings.
     */
    val couponSelected get() = selected
    val couponSubtitle get() = valueText
    val couponValue get() = validDate
    val couponStatus get() = statusText
}
