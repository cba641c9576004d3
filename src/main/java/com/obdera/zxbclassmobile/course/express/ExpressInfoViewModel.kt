/*
 * Loads the tracking data for one order and turns it into rows for a single list. setOrderId must
 * run first. loadExpressInfo then sends the id through requestApi. On success it rebuilds
 * itemViewModels as one ExpressTopViewModel header followed by one ExpressDetailItemViewModel per
 * detail entry. The shared refreshing flag decides whether a loading dialog is shown, and both
 * callbacks clear it.
 */
package com.obdera.zxbclassmobile.course.express

import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.binding.ClickAction
import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.course.CourseNetModel
import com.obdera.zxbclassmobile.course.entities.ExpressInfoBean
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.utils.ApiError
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import java.util.WeakHashMap

class ExpressInfoViewModel(application: Application) : BaseListViewModel<CourseNetModel>(application) {
    override fun createModel(): CourseNetModel {
        return createDataSource()
    }
    protected fun createDataSource(): CourseNetModel {
        return CourseNetModel()
    }
    /**
     * Sets refreshing before loading so that loadExpressInfo skips showLoading while a refresh is
     * in progress.
     */
    override fun onRefresh() {
        super.onRefresh()
        refreshing.set(true)
        loadExpressInfo()
    }
    public override fun loadData2() {}

    /**
     * Maps each row class to its binding variable id and layout; only these two row classes have a
     * mapping here.
     */
    val itemBinding = OnItemBindClass<Any>()
        .map(ExpressTopViewModel::class.java, 39, R.layout.item_express_top)
        .map(ExpressDetailItemViewModel::class.java, 14, R.layout.item_express_info)

    private val orderId = ObservableField<String>()

    /**
     * An empty id is ignored and any earlier id is kept, so loadExpressInfo still refuses to run
     * if no id was ever set.
     */
    fun setOrderId(orderId: String) {
        if (orderId.isNotEmpty()) {
            this.orderId.set(orderId)
        }
    }

    fun loadExpressInfo() {
        if (TextUtils.isEmpty(orderId.get())) {
            showToast("无效的订单id")
            return
        }
        if (refreshing.get()!!.not()) {
            showLoading()
        }
        // The request carries the orderId from setOrderId plus a fixed sendWayId, and both go out
        // under request code 13.
        val parameters = WeakHashMap<String, Any?>()
        parameters["sendWayId"] = 13
        parameters["orderId"] = orderId.get()
        requestApi(
            this,
            13,
            parameters,
            object : ResponseCallBack<ResponseEntity<ExpressInfoBean>>() {
                override fun onSuccess(
                    totalCount: Int,
                    result: ResponseEntity<ExpressInfoBean>
                ) {
                    dismissLoading()
                    refreshing.set(false)
                    val entity = result.result
                    // A null result leaves the current rows untouched. Otherwise the list is
                    // cleared and rebuilt, so a refresh replaces the rows rather than appending to
                    // them.
                    if (entity != null) {
                        itemViewModels.clear()
                        itemViewModels.add(ExpressTopViewModel(this@ExpressInfoViewModel,entity))
                        val expressDetailBeans = entity.expressDetail
                        if (expressDetailBeans != null) {
                            if (expressDetailBeans.size > 1) {
                                // newest post time first
                                expressDetailBeans.sortWith(Comparator { p0, p1 -> compareValues(p1.postTime, p0.postTime) })
                            }
                            // After sorting, index 0 is the newest entry and the only one flagged
                            // latest; for example, post times 10 and 12 put the 12 entry first
                            // with the flag set.
                            for (index in 0 until expressDetailBeans.size) {
                                if (index == 0) {
                                    expressDetailBeans[0].setLatest(true)
                                }
                                itemViewModels.add(ExpressDetailItemViewModel(this@ExpressInfoViewModel,expressDetailBeans[index]))
                            }
                        }
                    }
                }

                // On failure the existing rows stay as they were. The dialog and the refreshing
                // state are both reset, so the next load shows the dialog again.
                override fun onFailure(requestCode: Int, error: ApiError?) {
                    dismissLoading()
                    refreshing.set(false)
                    loadingVisible.set(true)
                }
            })
    }

    /** Closes the page; bound to the back button. */
    @JvmField
    val backCommand = GuardedAction<Any>(ClickAction { finish() })
}
