/*
 * Turns a paged positive-energy response into list item view models: one header built from the
 * whole response, then one row per entry in energyList. adapter2 tells the list which layout each
 * item class uses. onRefresh resets to page 1 and calls loadEnergy. The loadEnergy callback clears
 * the list on refresh, adds the header once, appends rows and resets the progress flags.
 */
package com.obdera.zxbclassmobile.mine.positivepower

import android.app.Application
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.mine.minehome.model.MineModel
import com.obdera.zxbclassmobile.mine.positivepower.entities.PositiveEnergyBean
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.utils.ApiError
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import java.util.WeakHashMap

class PositiveEnergyViewModel(application: Application) : BaseListViewModel<MineModel>(application) {

    private var pageNum = 1
    private var pageSize = 10
    var hasData = false
    /**
     * Maps each item class to a layout with the binding variable id given as the middle argument,
     * so header and rows in itemViewModels render differently.
     */
    val adapter2: OnItemBindClass<Any> = OnItemBindClass<Any>().apply {
        map(PositiveEnergyHeadViewModel::class.java, 73, R.layout.item_positive_energy_head)
        map(PositiveEnergyItemViewModel::class.java, 23, R.layout.item_positive_energy)
    }

    // 返回：the title bar's back button closes the screen
    @JvmField
    val backClick = GuardedAction<Any>(ClickAction { finish() })

    override fun onRefresh() {
        refreshing.set(true)
        pageNum = 1
        loadEnergy()
    }

    override fun onLoadMore() {
        loadingMore.set(true)
    }

    override fun createModel(): MineModel {
        return MineModel()
    }

    fun loadEnergy() {
        //获取是否是加载更多和刷新
        if (!loadingMore.get()!! && !refreshing.get()!!) {
            // contentVisible goes true only for a plain first load, not during refresh or
            // load-more, and both callbacks set it back to false.
            contentVisible.set(true)
        }

        val params = WeakHashMap<String, Any?>()

        params["pageNum"] = pageNum
        params["pageSize"] = pageSize

        requestApi(this, 2, params, object : HttpCallback<ResponseEntity<PositiveEnergyBean>> {
            override fun onSuccess(requestCode: Int, entity: ResponseEntity<PositiveEnergyBean>) {
                contentVisible.set(false)
                loadingMore.set(false)
                if (refreshing.get()!!) itemViewModels.clear()//如果是刷新类型，要情况之前的集合数据
                entity.result?.let {
                    // The header is added on the first successful result or on a refresh, after
                    // the list was cleared above; a first load of 10 entries gives a header plus
                    // 10 rows, and a later non-refresh success only appends rows.
                    if ((!hasData) || refreshing.get()!!) {
                        refreshing.set(false)
                        hasData = true
                        itemViewModels.add(PositiveEnergyHeadViewModel(this@PositiveEnergyViewModel, it))
                    }
                    it.energyList?.forEach { item ->
                        itemViewModels.add(PositiveEnergyItemViewModel(this@PositiveEnergyViewModel, item))
                    }
                }
                // Also reached when result is null, so the refresh flag is off after every
                // success.
                refreshing.set(false)
            }

            override fun onError(requestCode: Int, error: ApiError?) {
                contentVisible.set(false)
                loadingMore.set(false)
                refreshing.set(false)
                loadingVisible.set(true)
            }

        })
    }

    override fun loadData2() {}

}
