/*
 * Backs the gift image page: loadGifts sends the course ids together with detail_location, and
 * turns each returned entity's detail_path into a GiftImageItemVM row bound through giftItems. The
 * ids are stored so loadData2 and onRefresh can repeat the request, and neither does anything
 * before a non-empty list has been loaded once. The getters at the end return existing fields
 * under the names the layout binds.
 */
package com.obdera.zxbclassmobile.pay.vm

import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.binding.ClickAction
import android.app.Application
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.pay.entities.GiftImageEntity
import com.obdera.zxbclassmobile.pay.request.GiftListModel
import com.obdera.zxbclassmobile.pay.vm.confirm.GiftImageItemVM
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.utils.ApiError
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import java.util.WeakHashMap

/**
 * 赠品列表 ViewModel。
 */
class GiftViewModel(application: Application) : BaseListViewModel<GiftListModel>(application) {

    val giftItems: OnItemBindClass<Any> = OnItemBindClass<Any>().apply {
        // Only GiftImageItemVM rows are mapped, each inflated from item_gift_image.
        map(GiftImageItemVM::class.java, 37, R.layout.item_gift_image)
    }

    private var courseIds: ArrayList<String> = arrayListOf()

    override fun createModel(): GiftListModel = createGiftListModel()

    override fun loadData2() {
        if (courseIds.isNotEmpty()) {
            loadGifts(courseIds)
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        if (courseIds.isNotEmpty()) {
            loadGifts(courseIds)
        }
    }

    fun loadGifts(courseIds: ArrayList<String>) {
        this.courseIds = courseIds
        // The loading dialog is shown only when refreshing is false; it stays false until either
        // callback sets it to true.
        if (!refreshing.get()!!) {
            showLoading()
        }
        refreshing.set(false)
        val paramsMap = WeakHashMap<String, Any>()
        paramsMap["course_ids"] = courseIds
        paramsMap["detail_location"] = 13
        requestApi(this, 0, paramsMap, object : HttpCallback<ResponseEntity<List<GiftImageEntity>>> {
            override fun onSuccess(code: Int, result: ResponseEntity<List<GiftImageEntity>>) {
                dismissLoading()
                refreshing.set(true)
                if (result.success) {
                    val imageList = result.result
                    // Rows are cleared only on a successful response, so a failed one keeps the
                    // previous images on screen while loadingVisible turns true.
                    itemViewModels.clear()
                    if (imageList != null) {
                        // Entities with a null detail_path add no row, so three entities with one
                        // null path give two rows.
                        imageList.forEach { giftEntity ->
                            giftEntity.detail_path?.let { imagePath ->
                                itemViewModels.add(
                                    GiftImageItemVM(this@GiftViewModel, imagePath)
                                )
                            }
                        }
                    }
                    // A successful response with a null list still ends with no rows and
                    // loadingVisible false.
                    loadingVisible.set(false)
                } else {
                    loadingVisible.set(true)
                }
            }

            // Errors leave the current rows untouched.
            override fun onError(code: Int, apiError: ApiError) {
                dismissLoading()
                refreshing.set(true)
                loadingVisible.set(true)
            }
        })
    }

    protected fun createGiftListModel(): GiftListModel {
        return GiftListModel()
    }

    /** The same fields under the names the gift page layout binds. */
    val itemBinding get() = giftItems
    val flag get() = isShowLoading
    val hideFlag get() = loadingVisible
    val index get() = pageIndex
    val emptyTip get() = refreshListener

    /** Closes the page; bound to the back button. */
    @JvmField
    val backCommand = GuardedAction<Any>(ClickAction { finish() })
}
