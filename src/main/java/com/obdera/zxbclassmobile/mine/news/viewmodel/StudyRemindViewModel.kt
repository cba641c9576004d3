/*
 * Drives a paged list of study reminders. Refresh and load-more set their flags and call
 * requestList, which fetches one page and appends a StudyRemindItemViewModel for each returned
 * bean to itemViewModels. pageNum is reset to 1 by onRefresh and only advances after a page that
 * returns at least one item, so a load-more asks for the next page. refreshingPage and
 * loadingMorePage record which action started the request, so the callbacks know which indicators
 * to clear. A response for page 1 replaces the list, and later pages append to it.
 */
package com.obdera.zxbclassmobile.mine.news.viewmodel

import android.app.Application
import com.obdera.framework.utils.CollectionUtils as ListUtils
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.auth.UserPrefs
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.mine.news.entites.StudyRemindInfo
import com.obdera.zxbclassmobile.mine.news.model.NewsPushModel
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.utils.ApiError
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import java.util.WeakHashMap

class StudyRemindViewModel(application: Application) : BaseListViewModel<NewsPushModel>(application) {

    /**
     * 1-based number of the next page to request; after pages 1 and 2 both return items it is 3.
     */
    var pageNum = 1
    private var pageSize = 10
    /**
     * Cleared when a request starts and set only when the returned page is non-empty; the page is
     * not checked for being full.
     */
    var hasMore = false

    var refreshingPage = false
    var loadingMorePage: Boolean = false

    /**
     * Binds each StudyRemindItemViewModel to item_study_remind under the given binding variable
     * id.
     */
    val itemAdapter = OnItemBindClass<Any>().map(StudyRemindItemViewModel::class.java, 11, R.layout.item_study_remind)

    val backCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            finish()
        }
    })

    override fun onRefresh() {
        hasMore = false
        refreshingPage = true
        refreshing.set(true)
        // Resetting to page 1 makes onSuccess clear the old rows before adding new ones.
        pageNum = 1
        requestList()
    }

    override fun onLoadMore() {
        hasMore = false
        loadingMorePage = true
        loadingMore.set(true)
        requestList()
    }

    override fun loadData2() {
    }

    override fun createModel(): NewsPushModel {
        return createAdapter()
    }

    protected fun createAdapter(): NewsPushModel {
        return NewsPushModel()
    }

    fun requestList() {
        val map = WeakHashMap<String, Any>()
        map["uid"] = UserPrefs.getUserId()
        map["sid"] = UserPrefs.getUserName()
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        // Also set for load-more requests; onSuccess always clears it, and onError clears it in
        // both flagged cases.
        refreshing.set(true)
        requestApi(this, 2, map, object : HttpCallback<ResponseEntity<StudyRemindInfo>> {
            override fun onError(code: Int, e: ApiError?) {
                // A failed first page ends the refresh and shows loadingVisible. A failed
                // load-more stops the footer and the refresh indicator. pageNum is not changed, so a retry asks for the
                // same page.
                if (refreshingPage || pageNum == 1) {
                    refreshing.set(false)
                    loadingVisible.set(true)
                    refreshingPage = false
                }
                if (loadingMorePage) {
                    refreshing.set(false)
                    loadingMore.set(false)
                    loadingMorePage = false
                }
            }

            override fun onSuccess(code: Int, entity: ResponseEntity<StudyRemindInfo>) {
                refreshing.set(false)
                loadingMore.set(false)
                loadingVisible.set(false)
                // An unsuccessful page-1 response shows a toast but still falls through, so any
                // list it carries is still added.
                if (pageNum == 1) {
                    itemViewModels.clear()
                    if (!entity.isSuccess()) {
                        showToast(entity.errorMsg)
                    }
                    // A null or empty list turns loadingVisible back on after it was cleared
                    // above.
                    if (ListUtils.isEmpty(entity.result?.list)) {
                        loadingVisible.set(true)
                    }
                }
                // Example: pageNum 2 with 10 items returned becomes 3 and hasMore becomes true. An
                // empty page leaves pageNum unchanged and hasMore false.
                if (entity.result != null && entity.result!!.list != null && entity.result!!.list!!.size > 0) {
                    hasMore = true
                    pageNum += 1
                }

                if (entity.result != null && entity.result!!.list != null) {
                    for (bean in entity.result!!.list!!) {
                        itemViewModels.add(StudyRemindItemViewModel(this@StudyRemindViewModel, bean!!))
                    }
                }
                refreshingPage = false
                loadingMorePage = false
            }
        })
    }


}
