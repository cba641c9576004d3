package com.obdera.zxbclassmobile.pay.vm.confirm

import androidx.databinding.ObservableField
import com.obdera.dlconfig.config.AppConfig2 as ConfigManager
import com.obdera.zxbclassmobile.pay.entities.ConfirmOrderEntity
import com.obdera.zxbclassmobile.pay.ui.CouponListActivity
import com.obdera.zxbclassmobile.pay.vm.ConfirmOderViewModel
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

/**
 * 优惠券摘要 ItemViewModel。
 */
class CouponSummaryVM(
    confirmOderViewModel: ConfirmOderViewModel,
    confirmOrderEntity: ConfirmOrderEntity,
) : BaseItemViewModel<ConfirmOderViewModel>(confirmOderViewModel) {

    /** 点击 → 打开优惠券选择列表 */
    val clickCommand = GuardedAction<Any>(OpenCouponListCallback(confirmOderViewModel, confirmOrderEntity))

    /** 扣减文案（-¥13） */
    private val deductionText = ObservableField<String>().apply {
        set("-￥" + confirmOrderEntity.del_money.toString())
    }

    /** 优惠券可用张数文案（21张可用） */
    val couponCountText: ObservableField<String> = ObservableField<String>().apply {
        set("${confirmOrderEntity.coupons.coupon_size}张可用")
    }

    /**
     * This is a named class holding both the view model and the entity, because the click needs
     * both when it fires.
     */
    private class OpenCouponListCallback(
        private val model: ConfirmOderViewModel,
        private val entity: ConfirmOrderEntity,
    ) : ClickAction {
        override fun call() {
            // A true payWithBalance locks the coupon, as the toast says. !! throws if it is null.
            if (!model.payWithBalance.get()!!) { // 订单生成后不能再修改优惠券
                // One string id is sent per course, in the order of the courses. For example,
                // courses 3 and 8 give ["3", "8"].
                val courseIds = arrayListOf<String>().also { ids ->
                    entity.courses.forEach { ids.add(it.course_id.toString()) }
                }
                // The coupon in use is passed along with the ids. The list is started from the
                // application context, so start() adds FLAG_ACTIVITY_NEW_TASK.
                CouponListActivity.start(ConfigManager.getApplicationContext(), courseIds, model.coupon.get()?.coupon_id ?: 0)
            } else {
                model.showToast("订单已经生成，优惠券不能再修改")
            }
        }
    }

    /** The order page's view model, which the row layout reads. */
    val confirmViewModel: ConfirmOderViewModel get() = viewModel
}
