/*
 * Drives the course shopping cart screen. loadCart fetches the cart through requestApi and wraps
 * each CourseBean in a ShoppingCarItemViewModel held in itemViewModels, and every command walks
 * that list. The screen has two modes kept in editStatus: in normal mode each bean's isSelect
 * drives checkout and the price total, and in edit mode isDeleteSelect drives deletion and
 * select-all. Rows toggle those flags and then call updateSelection, which recomputes the
 * select-all flag, the button text and the total. settleCommand routes to deleteCourses or
 * settleCourses by mode, and the value given to setSource decides whether loadData2 also closes a
 * detail page.
 */
package com.obdera.zxbclassmobile.course.shoppingcar

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.obdera.dlconfig.config.AppConfig2
import com.obdera.framework.utils.NetworkUtils
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.getString
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.course.CourseNetModel
import com.obdera.zxbclassmobile.course.entities.CourseBean
import com.obdera.zxbclassmobile.mine.userinfo.entites.CommonBean
import com.obdera.zxbclassmobile.pay.ui.ConfirmOrderActivity
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.utils.ApiError
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import org.simple.eventbus.EventBus
import java.text.DecimalFormat
import java.util.WeakHashMap

/**
 * Description:购物车
 */
class CourseShoppingCarViewModel(application: Application) : BaseListViewModel<CourseNetModel>(application) {

    //页面所在模式，可视为购物车，还可视为课程详情
    private var source: String? = null

    /**
     * With the "0.00" pattern, values below 1 keep their leading zero: 0.5 gives "0.50" and 12.3
     * gives "12.30".
     */
    private val priceFormat = DecimalFormat("0.00")

    //页面数据
    val selectAll = ObservableField<Boolean>(false)
    /**
     * False means normal (checkout) mode and true means edit (delete) mode; readers unwrap it with
     * !!, which holds because it starts non-null and is only ever set to the negation of its own
     * value.
     */
    val editStatus = ObservableField<Boolean>(false)
    val listData = ObservableField<List<CourseBean>>(ArrayList())
    /**
     * Only updateSelection writes this, and only in normal mode, so it keeps its last value
     * through edit mode, where no bean's isSelect changes.
     */
    val totalPrice = ObservableField<String>("￥0.00")
    /**
     * Flips selectAll and copies the new value into every bean's isDeleteSelect and each row's
     * selected field, whatever the mode, so all rows end up checked or all unchecked together.
     */
    val selectAllCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            selectAll.set(!selectAll.get()!!)
            for (courseItemViewModel in itemViewModels) {
                val itemModel = courseItemViewModel as ShoppingCarItemViewModel
                val courseBean1 = itemModel.courseBean.get()
                if (courseBean1 != null) {
                    courseBean1.isDeleteSelect = selectAll.get()!!
                }
                itemModel.selected.set(itemModel.courseBean.get()?.isDeleteSelect)
            }
        }
    })
    val settleCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            // This acts on the current mode: delete in edit mode, checkout otherwise.
            // editCommand is the one that toggles the mode.
            if (editStatus.get()!!) {
                deleteCourses()
            } else {
                settleCourses()
            }
        }
    })
    /**
     * This is evaluated once at construction, and editStatus starts false, so the text starts as
     * "去结算". It does not follow editStatus; editCommand and updateSelection keep it in step.
     */
    val settleText = ObservableField(if (editStatus.get()!!) "删除" else "去结算")
    /**
     * Switches mode, then re-points each row's selected field at the flag of the new mode, so the
     * checkmarks shown always belong to the current mode.
     */
    val editCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            editStatus.set(!editStatus.get()!!)
            var selectCount = 0
            for (courseItemViewModel in itemViewModels) {
                val itemModel = courseItemViewModel as ShoppingCarItemViewModel
                if (editStatus.get()!!) {
                    itemModel.selected.set(itemModel.courseBean.get()?.isDeleteSelect)
                } else {
                    // Counting only happens when leaving edit mode, because the checkout button
                    // text needs the number of rows picked for purchase.
                    if (itemModel.courseBean.get()!!.isSelect) {
                        selectCount++
                    }
                    itemModel.selected.set(itemModel.courseBean.get()?.isSelect)
                }
            }
            if (editStatus.get()!!) {
                settleText.set("删除")
            } else {
                if (selectCount == 0) {
                    settleText.set("去结算")
                } else {
                    // With three rows whose isSelect is true, the format resource is filled with
                    // 3.
                    settleText.set(
                        String.format(
                            getString(R.string.coursre_close_an_account_format),
                            selectCount
                        )
                    )
                }
            }
        }
    })
    @JvmField
    val backCommand = GuardedAction<Any>(ClickAction { finish() })
    val itemBinding = OnItemBindClass<Any>()

    fun setSource(source: String?) {
        this.source = source
    }

    /**
     * 删除购物车课程
     */
    private fun deleteCourses() {
        // Gathers the cart_id of every bean marked for deletion; beans that are null or not marked
        // are skipped.
        val carIds: MutableList<Int> = ArrayList()
        for (courseItemViewModel in itemViewModels) {
            val itemModel = courseItemViewModel as ShoppingCarItemViewModel
            val courseBean1 = itemModel.courseBean.get()
            if (courseBean1 != null) {
                if (courseBean1.isDeleteSelect) {
                    carIds.add(courseBean1.cart_id)
                }
            }
        }
        // With nothing marked, a toast is shown and no request is sent.
        if (carIds.size == 0) {
            showToast("未选择课程")
            return
        }
        val deleteParams = WeakHashMap<String, Any>()
        deleteParams["cart_ids"] = carIds
        showLoading("正在删除")
        // Sends the ids under "cart_ids" with request id 11; carIds is captured by the callback,
        // so the same list decides which rows are removed on success.
        requestApi(
            this,
            11,
            deleteParams,
            object : HttpCallback<ResponseEntity<CommonBean>> {
                override fun onSuccess(requestId: Int, entity: ResponseEntity<CommonBean>) {
                    dismissLoading()
                    showToast("删除成功")
                    //删除成功后
                    for (id in carIds) {
                        // For each deleted id the whole list is scanned again, so every row
                        // sharing that cart_id goes; removing through the iterator keeps the scan
                        // valid while elements are dropped.
                        val iterator = itemViewModels.iterator()
                        while (iterator.hasNext()) {
                            val itemModel = iterator.next() as ShoppingCarItemViewModel
                            val courseBean1 = itemModel.courseBean.get()
                            if (courseBean1 != null) {
                                if (id == courseBean1.cart_id) {
                                    iterator.remove()
                                }
                            }
                        }
                    }
                    // Once the last row is gone, the same flag pair that loadCart uses for an
                    // empty cart is set.
                    if (itemViewModels.size == 0) {
                        //空状态
                        contentVisible.set(false)
                        loadingVisible.set(true)
                    }
                    // Posts 1 under "TAG_UPDATE_ORDER_NUM" for any subscriber to that tag.
                    EventBus.getDefault().post(1, "TAG_UPDATE_ORDER_NUM")
                }

                // On failure the rows and their delete flags stay as they were, so the user can
                // retry.
                override fun onError(requestId: Int, error: ApiError) {
                    dismissLoading()
                    showToast("删除失败")
                }
            })
    }

    /**
     * 去结算
     */
    private fun settleCourses() {
        // Collects the course_id (not the cart_id) of each bean picked for purchase; the confirm
        // page receives course ids.
        val courseIds: MutableList<Int> = ArrayList()
        for (courseItemViewModel in itemViewModels) {
            val itemModel = courseItemViewModel as ShoppingCarItemViewModel
            val courseBean1 = itemModel.courseBean.get()
            if (courseBean1?.isSelect!!) {
                val courseBean = itemModel.courseBean.get()
                if (courseBean != null) {
                    courseIds.add(courseBean.course_id)
                }
            }
        }
        if (courseIds.size == 0) {
            showToast("未选择课程")
            return
        }
        val bundle = Bundle()
        // courseIds was created as an ArrayList, so the cast succeeds and the list can go into the
        // Bundle as an integer list.
        bundle.putIntegerArrayList("course_ids", courseIds as java.util.ArrayList<Int>?)
        startActivity(ConfirmOrderActivity::class.java, bundle)
    }

    /**
     * When the screen was opened with source "detail", the detail page is told to close before
     * this screen finishes; setSource must run first for that to happen.
     */
    override fun loadData2() {
        if ("detail" == source) {
            //关闭课程详情页面
            EventBus.getDefault().post(1, "TAG_CLOSE_DETAIL")
        }
        finish()
    }

    protected fun createRepository(): CourseNetModel {
        return CourseNetModel()
    }

    override fun createModel(): CourseNetModel {
        return createRepository()
    }

    /**
     * Property initializers and init blocks run in the order written, so itemBinding, declared
     * above, already exists when this mapping runs.
     */
    init {
        // 31：数据绑定变量 id
        itemBinding.map(
            ShoppingCarItemViewModel::class.java,
            31,
            R.layout.course_item_shopping_car
        )
    }

    /**
     * refreshing is set before loadCart so that loadCart skips the full-page loading flags while a
     * pull-to-refresh is running.
     */
    override fun onRefresh() {
        super.onRefresh()
        refreshing.set(true)
        loadCart()
    }

    /**
     * 加载列表
     */
    fun loadCart() {
        // Only a first load that is not a refresh sets these flags; a refresh keeps the current
        // list on screen.
        if (!refreshing.get()!!) {
            contentVisible.set(true)
            loadingVisible.set(true)
        }
        // Without a network the request is not made, and the empty-state flags are set straight
        // away.
        if (NetworkUtils.isNetworkAvailable(AppConfig2.getApplicationContext())) {
            requestApi(
                this,
                10,
                WeakHashMap<String, Any>(),
                object : HttpCallback<ResponseEntity<List<CourseBean>>> {
                    override fun onSuccess(
                        requestId: Int,
                        entity: ResponseEntity<List<CourseBean>>
                    ) {
                        contentVisible.set(false)
                        loadingVisible.set(false)
                        refreshing.set(false)
                        // A null result and an empty list both end in the empty state; only a
                        // non-empty list replaces the rows.
                        if (entity.result != null) {
                            if (entity.result?.isEmpty()!!) {
                                contentVisible.set(false)
                                loadingVisible.set(true)
                            } else {
                                listData.set(entity.result)
                                // Clearing before adding makes a reload replace the rows instead
                                // of appending to them; each new row reads editStatus when it is
                                // built.
                                itemViewModels.clear()
                                for (courseBean in entity.result!!) {
                                    itemViewModels.add(
                                        ShoppingCarItemViewModel(
                                            this@CourseShoppingCarViewModel,
                                            courseBean
                                        )
                                    )
                                }
                            }
                        } else {
                            contentVisible.set(false)
                            loadingVisible.set(true)
                        }
                    }

                    // A failed load falls back to the empty state and ends any running refresh.
                    override fun onError(requestId: Int, error: ApiError) {
                        contentVisible.set(false)
                        loadingVisible.set(true)
                        refreshing.set(false)
                    }
                })
        } else {
            contentVisible.set(false)
            loadingVisible.set(true)
        }
    }

    /**
     * 刷新选择
     */
    fun updateSelection() {
        // In edit mode only the select-all flag is recomputed; the total is left alone.
        if (editStatus.get()!!) {
            var selectAllFlag = true
            for (courseItemViewModel in itemViewModels) {
                val itemModel = courseItemViewModel as ShoppingCarItemViewModel
                val courseBean1 = itemModel.courseBean.get()
                // selectAll is true only if every bean is marked for deletion; an empty list
                // leaves it true.
                if (!courseBean1?.isDeleteSelect!!) {
                    selectAllFlag = false
                }
            }
            selectAll.set(selectAllFlag)
            settleText.set("删除")
        } else {
            var selectCount = 0
            // Sums the prices of the rows picked for purchase as doubles; two picked rows priced
            // 12.3 and 0.5 give a count of 2 and a total of 12.8.
            var totalPriceTmp = 0.0
            for (courseItemViewModel in itemViewModels) {
                val itemModel = courseItemViewModel as ShoppingCarItemViewModel
                if (itemModel.courseBean.get()!!.isSelect) {
                    selectCount++
                    totalPriceTmp += itemModel.courseBean.get()!!.price!!.toDouble()
                }
            }
            if (selectCount == 0) {
                settleText.set("去结算")
            } else {
                settleText.set(
                    String.format(
                        getString(R.string.coursre_close_an_account_format),
                        selectCount
                    )
                )
            }
            // The sum is rounded to two decimals by priceFormat, so 12.8 is shown as "￥12.80".
            totalPrice.set("￥" + priceFormat.format(totalPriceTmp))
        }
    }

}
