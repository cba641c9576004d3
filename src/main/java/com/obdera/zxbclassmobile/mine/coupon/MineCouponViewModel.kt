/*
 * Loads coupons filtered by the status value and exposes them as CouponItemViewModel rows bound
 * through itemBinding. onRefresh clears the loaded flag and calls loadCoupons, which sends the
 * request through requestApi and rebuilds the rows in the success callback. The inherited
 * visibility fields track the request: contentVisible during a load not started by onRefresh,
 * loadingVisible whenever there is nothing to show.
 */
package com.obdera.zxbclassmobile.mine.coupon

import android.app.Application
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.mine.entities.MyCouponBean
import com.obdera.zxbclassmobile.mine.minehome.model.MineModel
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.utils.ApiError
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import java.util.WeakHashMap

class MineCouponViewModel(application: Application)
    : BaseListViewModel<ApiRequestMode>(application) {
    val status: ObservableField<String> = ObservableField()
    /**
     * Set only after a non-empty list arrives; while true, loadCoupons returns at once. Empty or
     * failed results leave it false, so the next call sends the request again.
     */
    var loaded = false
    // 75 is the data-binding variable id used by the item layout
    val itemBinding: OnItemBindClass<Any> = OnItemBindClass<Any>().apply {
        map(CouponItemViewModel::class.java, 75, R.layout.mine_item_coupon)
    }
    override fun createModel(): ApiRequestMode {
        return createMineModel() as ApiRequestMode
    }

    protected fun createMineModel(): MineModel {
        return MineModel()
    }

    override fun onRefresh() {
        loaded = false
        refreshing.set(true)
        loadCoupons(status.get())
    }


    fun loadCoupons(status: String?) {
        if (loaded) return
        // The !! requires refreshing to hold a value here; contentVisible is raised only when
        // onRefresh did not start this load.
        if (!refreshing.get()!!)
            contentVisible.set(true)
        val param = WeakHashMap<String, String?>()
        param["cpstatus"] = status
        requestApi(this@MineCouponViewModel, MineModel.CODE_MY_COUPON, param, object : ResponseCallBack<ResponseEntity<MyCouponBean>>() {
            override fun onSuccess(requestType: Int, entity: ResponseEntity<MyCouponBean>) {
                refreshing.set(false)
                contentVisible.set(false)
                val couponBean = entity.result
                // A null result, a null list or an empty list keeps the previous rows and only
                // raises loadingVisible.
                if (null == couponBean || couponBean.couponList == null) {
                    loadingVisible.set(true)
                    return
                }

                val list = couponBean.couponList
                if (list!!.size == 0) {
                    loadingVisible.set(true)
                    return
                }
                loaded = true
                // 每次创建前，移除原有的子View
                itemViewModels.clear()
                loadingVisible.set(false)
                for (item in list) {
                    itemViewModels.add(CouponItemViewModel(this@MineCouponViewModel, item))
                }
            }

            override fun onFailure(requestType: Int, error: ApiError) {
                refreshing.set(false)
                contentVisible.set(false)
                loadingVisible.set(true)
            }
        })
    }

    override fun loadData2() {

    }
}
