/*
 * Loads orders page by page for a data-bound list, filtered by orderStatus. onRefresh and
 * onLoadMore reset the hasData guard, set pageNum and a progress flag, then call loadOrders. The
 * request callback either replaces or extends orderList, then clears the flags. The refreshing and
 * loadingMore flags decide whether the list is cleared and which views show.
 */
package com.obdera.zxbclassmobile.mine.order.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.app.utils.DateUtils
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.mine.minehome.model.MineModel
import com.obdera.zxbclassmobile.mine.order.entities.OrderBean
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.utils.ApiError
import java.util.WeakHashMap

class MineOrderViewModel(application: Application) : BaseListViewModel<MineModel>(application) {
    val orderStatus: ObservableField<String> = ObservableField()
    /**
     * Starts as an ArrayList and is only changed in place; the callback casts it to ArrayList, so
     * setting another list type would throw.
     */
    val orderList: ObservableField<MutableList<OrderBean.OrderListBean.ListBean>> =
        ObservableField<MutableList<OrderBean.OrderListBean.ListBean>>().apply { set(ArrayList()) }
    /**
     * Once a page returns orders this is true, and loadOrders does nothing until onRefresh or
     * onLoadMore resets it.
     */
    var hasData = false
    var pageNum = 1
    private var pageSize = 10

    override fun onRefresh() {
        hasData = false
        refreshing.set(true)
        pageNum = 1
        loadOrders()
    }

    override fun onLoadMore() {
        hasData = false
        loadingMore.set(true)
        // After page 2 this asks for page 3; onError steps it back to 2 if that request fails, so
        // the next load-more retries the same page.
        pageNum++
        loadOrders()
    }

    override fun createModel(): MineModel {
        return MineModel()
    }


    fun loadOrders() {
        if (hasData)
            return
        //获取加载动画的可视情况
        if (!refreshing.get()!!) showLoadingView()

        val params = WeakHashMap<String, Any?>()
        params["order_status"] = orderStatus.get()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize

        requestApi(this, 4, params, object : HttpCallback<ResponseEntity<OrderBean>> {
            override fun onSuccess(requestCode: Int, entity: ResponseEntity<OrderBean>) {
                refreshing.set(false)
                hideLoadingView()
                val orderListBean = entity.result
                val list = orderListBean?.orderList?.list
                //判断内容视图是否隐藏
                if (orderListBean == null || list == null) loadingVisible.set(true)
                else {
                    // An empty first page shows the empty view and leaves hasData false, so the
                    // next call loads again; an empty next page keeps the orders listed.
                    loadingVisible.set(list.isEmpty() && !loadingMore.get()!!)
                    if (list.isNotEmpty()) {
                        hasData = true
                    }
                }
                ////计算倒计时的毫秒值
                entity.result?.orderList?.list?.forEach {
                    it.remainderTime = DateUtils.getRemainingTime(it.create_time)
                }
                //先清集合再添加数据
                if (!loadingMore.get()!!) (orderList.get() as ArrayList<OrderBean.OrderListBean.ListBean>).clear()
                entity.result?.orderList?.list?.let { (orderList.get() as ArrayList<OrderBean.OrderListBean.ListBean>).addAll(it) }
                // The list is mutated without calling set(), so observers only redraw through this
                // explicit notify.
                orderList.notifyChange()
                // The page has been appended, so a later refresh clears the list again.
                loadingMore.set(false)
            }

            override fun onError(requestCode: Int, error: ApiError?) {
                refreshing.set(false)
                val wasLoadingMore = loadingMore.get()!!
                if (wasLoadingMore) pageNum--
                loadingMore.set(false)
                hideLoadingView()
                // A failed first page or refresh shows loadingVisible, while a failed load-more
                // keeps the current list on screen.
                loadingVisible.set(!wasLoadingMore)
            }
        })
    }

    override fun loadData2() {}

}
