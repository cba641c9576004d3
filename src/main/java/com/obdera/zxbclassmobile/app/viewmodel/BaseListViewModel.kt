/*
 * Holds the shared state for list screens: observable flags for refreshing, loading more, the
 * loading view and content visibility, a page index, and an observable list of item view models
 * that is merged into items. Refresh and load-more taps go through guarded actions to the
 * onRefresh and onLoadMore hooks, which do nothing unless a subclass overrides them. Subclasses
 * must supply the model through createModel and the data load through loadData2. The empty-view
 * listener calls loadData2 only when a network is available.
 */
package com.obdera.zxbclassmobile.app.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter
import com.obdera.zxbclassmobile.app.widget.EmptyTipView
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.base.BaseNetViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.utils.NetworkUtils
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList

/**
 * 所有含有列表界面UI的ViewModel基类
 *
 * @param M: 网络请求实体
 */
abstract class BaseListViewModel<M: ApiRequestMode>(application: Application): BaseNetViewModel<M>(application) {

    // 刷新
    val loadData = GuardedAction<Any>(object : ClickAction{
        // Forwards to onRefresh, which is empty in this class.
        override fun call() {
            onRefresh()
        }
    })


    // 加载更多
    val pageIndex = ObservableField<Int>().apply { set(0) }
    private val pageCount = ObservableField<Int>().apply { set(0) }

    val loadMoreCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            // Forwards to onLoadMore, which is empty in this class.
            onLoadMore()
        }
    })
    // 是否正在刷新
    val isRefreshing = ObservableField<Boolean>().apply { set(false) }
    // 是否正在加载更多
    val isLoadingMore = ObservableField<Boolean>().apply { set(false) }
    // 首次加载loading
    val isShowLoading = ObservableField<Boolean>().apply { set(false) }
    // 显示内容
    val isShowContent = ObservableField<Boolean>().apply { set(true) }
    // 显示失败提示
    private val showFailTip = ObservableField<String>()
    // The same flags and list under the names the list screens and their bindings use.
    val refreshing get() = isRefreshing
    val loadingMore get() = isLoadingMore
    val loadingVisible get() = isShowLoading
    val contentVisible get() = isShowContent
    /**
     * Each alias getter returns the same ObservableField or list instance as its original name, so
     * a binding to either name observes the same state; itemViewModels reads the open
     * observableList, so a subclass override is what it returns.
     */
    val itemViewModels get() = observableList

    /**
     * 列表数据集合
     */
    open val observableList: ObservableArrayList<BaseItemViewModel<*>> = ObservableArrayList()

    val adapter: CommonRecyclerViewAdapter<Any> = CommonRecyclerViewAdapter<Any>()

    /**
     * The merged list holds observableList itself, so adding to or removing from observableList
     * shows up in items.
     */
    val items = MergeObservableList<Any>().apply { insertList(observableList) }

    /**
     * 点击空白页面刷新，重新加载数据
     */
    val refreshListener = ObservableField<EmptyTipView.OnEmptyViewClickListener>().apply {
        set(object : EmptyTipView.OnEmptyViewClickListener {
            override fun onEmptyViewClick() {
                // Offline taps go to showNoNetwork and return early, so loadData2 runs only when a
                // network is available.
                if (!NetworkUtils.isNetworkAvailable(getApplication())) {
                    // 无网络的处理
                    showNoNetwork()
                    return
                }
                else {
                    loadData2()
                }
            }
        })
    }


    /**
     * 显示加载View
     */
    fun showLoadingView()
    {
        // Sets both flags to true, so the content flag stays on while loading is shown.
        isShowLoading.set(true)
        isShowContent.set(true)
    }

    /**
     * 隐藏加载View
     */
    fun hideLoadingView() {
        // Clears both flags, so after this call the content is hidden too; a caller that wants
        // content shown must set isShowContent itself.
        isShowLoading.set(false)
        isShowContent.set(false)
    }

    /**
     * 刷新处理
     */
    protected open fun onRefresh() {

    }

    /**
     * 加载更多处理
     */
    protected open fun onLoadMore() {

    }

    /**
     * 加载数据处理
     */
    abstract fun loadData2()

    /**
     * 此时处于后台显示状态
     */
    override fun onStop() {
    }

    override fun onReleaseResources() {
    }

    /**
     * Kept abstract so that each subclass must build its own model of type M.
     */
    abstract override fun createModel(): M

}
