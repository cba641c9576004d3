/*
 * Pages through notice messages for the list screen. onRefresh resets to page 1 and onLoadMore
 * continues from the current pageNum; both call loadNotices. loadNotices posts request 1, the
 * notice-list endpoint in NewsPushModel, with uid, sid, pageNum and a page size of 10. Each
 * returned notice becomes a NoticeMessageItemViewModel in itemViewModels, which itemBinding maps
 * to the item_notice_message layout. refreshing2 and loadingMore2 record which gesture started the
 * request, so the failure path knows which indicator to stop.
 */
package com.obdera.zxbclassmobile.mine.news.viewmodel

import android.app.Application
import com.obdera.framework.utils.CollectionUtils as ListUtils
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.auth.UserPrefs
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.mine.news.entites.NoticeMessageInfo
import com.obdera.zxbclassmobile.mine.news.model.NewsPushModel
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.utils.ApiError
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import java.util.WeakHashMap

class NoticeMessageViewModel(application: Application) : BaseListViewModel<NewsPushModel>(application) {

    /**
     * Every NoticeMessageItemViewModel added by loadNotices is drawn with item_notice_message.
     */
    val itemBinding = OnItemBindClass<Any>().apply {
        map(NoticeMessageItemViewModel::class.java, 57, R.layout.item_notice_message)
    }

    /**
     * The next page to request; it advances only after a page that contains items.
     */
    var pageNum = 1
    private var pageSize = 10
    /**
     * Set true after any non-empty page. Both onRefresh and onLoadMore clear it before calling
     * loadNotices, so it only blocks direct repeated calls.
     */
    var loading: Boolean = false
    var refreshing2 = false
    var loadingMore2 = false

    //刷新命令
    val refreshCommand3: GuardedAction<Any> = GuardedAction(ClickAction { onRefresh() })

    /**
     * For example, after pages 1 and 2 have loaded, pageNum is 3. Refresh sets it back to 1, and
     * the old items are cleared only when that response arrives.
     */
    override fun onRefresh() {
        loading = false
        refreshing2 = true
        refreshing.set(true)
        pageNum = 1
        loadNotices()
    }

    /**
     * pageNum is not changed here, so this asks for whatever page the last successful load left
     * pending.
     */
    override fun onLoadMore() {
        loading = false
        loadingMore2 = true
        loadingMore.set(true)
        loadNotices()
    }

    override fun createModel(): NewsPushModel {
        return NewsPushModel()
    }

    override fun loadData2() {
    }

    //请求数据
    fun loadNotices() {
        if (loading) {
            return
        }
        val headers = WeakHashMap<String, Any>()
        headers["uid"] = UserPrefs.getUserId()
        headers["sid"] = UserPrefs.getUserName()
        headers["pageNum"] = pageNum
        headers["pageSize"] = pageSize
        requestApi(this, 1, headers, object : ResponseCallBack<ResponseEntity<NoticeMessageInfo>>() {
            override fun onSuccess(code: Int, response: ResponseEntity<NoticeMessageInfo>) {
                refreshing.set(false)
                loadingMore.set(false)
                loadingVisible.set(false)
                // Clearing happens on the first page's response, so the old list stays visible
                // while a refresh is in flight.
                if (pageNum == 1) {
                    itemViewModels.clear()
                    if (!response.isSuccess) {
                        showError(response.errorMsg)
                    }
                    // loadingVisible, cleared above, is set again when the first page has no
                    // items.
                    if (ListUtils.isEmpty(response.result?.list)) {
                        loadingVisible.set(true)
                    }
                }
                // For example, page 1 with ten items moves pageNum to 2. An empty page leaves
                // pageNum unchanged, so the next load-more requests the same page again.
                if (response.result != null && response.result?.list != null && response.result?.list!!.size > 0) {
                    loading = true
                    pageNum++
                }

                // Items are appended after any earlier pages; only the page-1 branch above clears
                // them.
                response.result?.list?.let {
                    for (notice in it) {
                        itemViewModels.add(NoticeMessageItemViewModel(this@NoticeMessageViewModel, notice))
                    }
                }
                refreshing2 = false
                loadingMore2 = false
            }

            override fun onFailure(code: Int, error: ApiError) {
                // A failed refresh or first page stops the refresh indicator and shows
                // loadingVisible. A failed load-more only stops its own indicator. pageNum is
                // unchanged in both cases, so a retry requests the same page.
                if (refreshing2 || pageNum == 1) {
                    refreshing.set(false)
                    loadingVisible.set(true)
                    refreshing2 = false
                }
                if (loadingMore2) {
                    loadingMore.set(false)
                    loadingMore2 = false
                }
            }
        })
    }
}
