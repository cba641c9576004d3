/*
 * Backs a coupon-picking page: loadCoupons stores the course ids, requests the coupons for them
 * and turns each returned coupon into a CouponItemVM row bound through couponItems. Each row's
 * click calls back into toggleCoupon, which clears every other row, and picking a coupon posts it
 * on the EventBus tag on_coupon_select and finishes the page. loadData2 and onRefresh reuse the
 * stored ids, so they request nothing until loadCoupons has run once with a non-empty list.
 */
package com.obdera.zxbclassmobile.pay.vm

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.pay.entities.ConfirmOrderEntity
import com.obdera.zxbclassmobile.pay.request.CouponsModel
import com.obdera.zxbclassmobile.pay.vm.confirm.CouponItemVM
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.utils.ApiError
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import org.simple.eventbus.EventBus
import java.util.WeakHashMap

/**
 * 优惠券列表 ViewModel。
 */
class CouponListViewModel(application: Application) :
    BaseListViewModel<CouponsModel>(application) {

    val couponItems: OnItemBindClass<Any> = OnItemBindClass<Any>().apply {
        // Only CouponItemVM is mapped, so itemViewModels must hold nothing else; toggleCoupon also
        // casts every entry to that type.
        map(CouponItemVM::class.java, 66, R.layout.oder_item_coupon)
    }

    /**
     * -1 and 0 both mean no preselected coupon, and loadCoupons then keeps each coupon's isSelect
     * as the server sent it; any other value marks only the matching coupon_id, e.g. 7 over
     * coupons 5 and 7 gives false, true.
     */
    val selectedCouponId = ObservableField<Int>().apply {
        set(-1)
    }

    private val logTag = CouponListViewModel::class.java.simpleName

    /**
     * Kept from the last loadCoupons call so that loadData2 and onRefresh can repeat the same
     * request; empty until then.
     */
    private var courseIds: ArrayList<String> = arrayListOf()

    override fun createModel(): CouponsModel = createCouponsModel()

    protected fun createCouponsModel(): CouponsModel {
        return CouponsModel()
    }

    /** 选中回调 */
    fun onCouponSelected(couponId: Int) {
        Log.d(logTag, "selectedCoupon:选中了  couponId ==  $couponId")
        finish()
    }

    /** 选中/取消选中 */
    fun toggleCoupon(id: Int) {
        // Clicking unselected coupon 7 selects it, clears every other row, posts it and closes the
        // page; clicking it again while selected only deselects it and the page stays open.
        itemViewModels.forEach { vm ->
            val couponVm = vm as CouponItemVM
            // Rows whose selected value is null are skipped, neither cleared nor toggled.
            couponVm.selected.get()?.let { isSelected ->
                if (id == couponVm.coupon.get()?.coupon_id) {
                    couponVm.selected.set(!isSelected)
                    // isSelected holds the value from before the flip, so this branch runs only
                    // when the row has just become selected.
                    if (!isSelected) {
                        onCouponSelected(id)
                        // Subscribers to the tag on_coupon_select receive the CouponsBean of the
                        // picked row.
                        EventBus.getDefault().post(
                            couponVm.coupon.get(), "on_coupon_select"
                        )
                        finish()
                    }
                } else {
                    couponVm.selected.set(false)
                }
            }
        }
    }

    fun loadCoupons(courseIds: ArrayList<String>) {
        this.courseIds = courseIds
        // The loading dialog is shown only when refreshing is false; refreshing is then held false
        // until either callback sets it back to true.
        if (!refreshing.get()!!) {
            showLoading()
        }
        refreshing.set(false)
        // Cleared before the request; set to true again on a failed response, an error, or a null
        // coupon list.
        loadingVisible.set(false)
        val paramsMap = WeakHashMap<String, Any>()
        paramsMap["course_ids"] = courseIds
        requestApi(this, 0, paramsMap, object : HttpCallback<ResponseEntity<List<ConfirmOrderEntity.CouponsBean>>> {
            override fun onSuccess(code: Int, result: ResponseEntity<List<ConfirmOrderEntity.CouponsBean>>) {
                dismissLoading()
                refreshing.set(true)
                // Rows are cleared before success is checked, so a failed response leaves the list
                // empty instead of keeping the old coupons.
                itemViewModels.clear()
                if (result.success) {
                    val couponList = result.result
                    if (couponList != null) {
                        for (coupon in couponList) {
                            val id = selectedCouponId.get()
                            if (id != -1 && id != 0) {
                                coupon.isSelect = id == coupon.coupon_id
                            }
                            // Each row keeps this view model so that its click can reach
                            // toggleCoupon.
                            itemViewModels.add(CouponItemVM(this@CouponListViewModel, coupon))
                        }
                    } else {
                        loadingVisible.set(true)
                    }
                } else {
                    loadingVisible.set(true)
                }
            }

            override fun onError(code: Int, apiError: ApiError) {
                dismissLoading()
                refreshing.set(true)
                loadingVisible.set(true)
            }
        })
    }

    override fun loadData2() {
        // Does nothing until loadCoupons has stored a non-empty id list.
        if (courseIds.isNotEmpty()) {
            loadCoupons(courseIds)
        }
    }

    override fun onRefresh() {
        // super.onRefresh runs first; the reload then uses the stored ids, again only when they
        // are non-empty.
        super.onRefresh()
        if (courseIds.isNotEmpty()) {
            loadCoupons(courseIds)
        }
    }

    /** Closes the page; bound to the back button. */
    @JvmField
    val backCommand = GuardedAction<Any>(ClickAction { finish() })
}
