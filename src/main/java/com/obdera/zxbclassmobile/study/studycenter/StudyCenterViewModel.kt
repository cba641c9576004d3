/*
 * Drives the study center screen. When logged in, onFinalized and onRefresh load the course list
 * through GET_COURSE_INFO and publish it to courseList and courseListEvent. When logged out, or
 * when the list is empty or the request fails, showEmptyState builds an EmptyViewInfo, records the
 * case in selectedState and posts loadingEvent. A click on the empty view reads selectedState to
 * decide what to do. energy starts from the value saved in UserPrefs, and loadUserEnergy refreshes
 * both the field and the saved value.
 */
package com.obdera.zxbclassmobile.study.studycenter

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.auth.UserManager
import com.obdera.zxbclassmobile.app.auth.UserPrefs
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.app.widget.EmptyTipView
import com.obdera.zxbclassmobile.feedback.ui.FeedbackActivity
import com.obdera.zxbclassmobile.login.util.LoginHelper
import com.obdera.zxbclassmobile.mine.minehome.ui.MineFragment
import com.obdera.zxbclassmobile.mine.positivepower.PositiveEnergyActivity
import com.obdera.zxbclassmobile.onlineservice.ChatWebActivity
import com.obdera.zxbclassmobile.study.studycenter.StudyCenterModel.Companion.GET_COURSE_INFO
import com.obdera.zxbclassmobile.study.studycenter.StudyCenterModel.Companion.GET_USER_ENERGY
import com.obdera.zxbclassmobile.study.studycenter.entites.EmptyViewInfo
import com.obdera.zxbclassmobile.study.studycenter.entites.StudyCourseEntity
import com.obdera.zxbclassmobile.study.studycenter.entites.UserEnergy
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.base.SingleLiveEvent
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.utils.ApiError
import org.simple.eventbus.EventBus
import java.util.WeakHashMap

class StudyCenterViewModel(application: Application) : BaseListViewModel<ApiRequestMode>(application) {


    /**
     * Posted after each successful load that returns a non-empty list, carrying the same list that
     * courseList holds for binding.
     */
    val courseListEvent = SingleLiveEvent<List<StudyCourseEntity>>()
    val loadingEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val courseList = ObservableField<List<StudyCourseEntity>>()
    val emptyViewInfo = ObservableField<EmptyViewInfo>()
    /**
     * Holds -1 until showEmptyState first runs, and -1 matches none of the three state codes.
     * emptyClickListener reads it to choose its action, so a click before that does nothing.
     */
    var selectedState = -1
        private set

    init {
        loadingEvent.postValue(true)
    }

    // Shows the stored energy when logged in, otherwise "0"
    val energy = ObservableField<String>().apply {
        if (UserPrefs.isLoggedIn()) {
            val storedEnergy = UserPrefs.getEnergy()
            Log.d("TAG", ": StudyCenterViewModel setTime " + System.currentTimeMillis())
            // When logged in with no stored value, the field is left null rather than set to "0".
            if (!TextUtils.isEmpty(storedEnergy)) {
                set(storedEnergy)
            }
        } else {
            set("0")
        }
    }

    val energyClick = GuardedAction<Any>(ClickAction {
        navigateTo(PositiveEnergyActivity::class.java)

    })

    //用户标签
    val userLabel = ObservableField<String>().apply {
        set(UserManager.getInstance().getUserLabel(UserPrefs.getUserId()))
    }

    val mineClick = GuardedAction<Any>(ClickAction {
        startContainerActivity(MineFragment::class.java.canonicalName)
    })
    val chatClick = GuardedAction<Any>(ClickAction {
        val bundle = Bundle()
        // Passes the study center fragment's class name to ChatWebActivity as the page it was
        // opened from.
        bundle.putString("fromPage", "com.obdera.zxbclassmobile.study.studycenter.StudyCenterFragment")

        navigateTo(ChatWebActivity::class.java, bundle)
    })
    val feedbackClick = GuardedAction<Any>(ClickAction {
        navigateTo(FeedbackActivity::class.java)
    })

    val planClick = GuardedAction<Any>(ClickAction {
        loadData2()
    })

    override fun onStop() {

    }

    override fun onReleaseResources() {

    }

    /**
     * Each call returns a new StudyCenterModel, whose setRequestParam handles the request types
     * used by requestApi below.
     */
    override fun createModel(): ApiRequestMode {
        return createApiService()
    }


    override fun loadData2() {


    }


    /**
     * Hides loading and the empty view, and shows content unless a refresh is running, before
     * deciding by login state. isRefreshing must hold a non-null value, because the !! throws
     * otherwise.
     */
    override fun onFinalized() {
        super.onFinalized()
        isShowLoading.set(false)
        if (!isRefreshing.get()!!) isShowContent.set(true)
        var info = EmptyViewInfo()
        info.isShow = false
        emptyViewInfo.set(info)
        if (UserPrefs.isLoggedIn()) {

            // An empty map, so the course request carries no query parameters.
            requestApi(this, GET_COURSE_INFO, WeakHashMap<String, Any>(), object : ResponseCallBack<ResponseEntity<List<StudyCourseEntity>>>(){
                override fun onSuccess(code: Int, entity: ResponseEntity<List<StudyCourseEntity>>) {
                    isShowLoading.set(false)
                    isRefreshing.set(false)
                    // Content is cleared on every success path, including one that returns data;
                    // the list reaches the view only through courseList and courseListEvent.
                    isShowContent.set(false)
                    if (entity.isSuccess) {
                        // A null result and an empty list are treated alike and both lead to the
                        // empty course state.
                        if (entity.result == null || entity.result!!.isEmpty()) {
                            /***
                             * 用于刷新 空状态页面的显示情况
                             */
                          isShowLoading.set(true)
                            showEmptyState(emptyCourseState)

                        } else {
                            // Example: a result of three courses sets courseList, posts the same
                            // three to courseListEvent and leaves isShowLoading false, with no
                            // empty view shown.
                            courseList.set(entity.result)
                            courseListEvent.postValue(entity.result)
                            isShowLoading.set(false)
                        }
                    } else {
                        // A response that arrives but reports no success gets the same retry state
                        // as a transport failure in onFailure.
                        showEmptyState(requestFailedState)
                        isShowLoading.set(true)
                    }
                }

                override fun onFailure(code: Int, error: ApiError) {
                    showEmptyState(requestFailedState)
                    isShowLoading.set(true)
                    isRefreshing.set(false)
                    isShowContent.set(false)
                }

            })
        } else {
            // No request is sent when logged out; only the login prompt is shown.
            isShowLoading.set(true)
            isRefreshing.set(false)
            showEmptyState(loginRequiredState)

        }

    }

    /**
     * Runs only when logged in. A successful non-empty energy is saved to UserPrefs as well as the
     * field, so the energy initializer picks it up the next time this view model is built. An
     * empty value or a failure leaves both unchanged.
     */
    fun loadUserEnergy() {
        val queryMap = WeakHashMap<String, Any>()
        if (UserPrefs.isLoggedIn()) {
            requestApi(this, GET_USER_ENERGY, queryMap, object : ResponseCallBack<ResponseEntity<UserEnergy>>() {
                override fun onSuccess(code: Int, entity: ResponseEntity<UserEnergy>) {
                    if (entity.isSuccess) {
                        if (!TextUtils.isEmpty(entity.result?.energy)) {
                            UserPrefs.setEnergy(entity.result?.energy)
                            energy.set(entity.result?.energy?: null)
                        }
                    }
                }

                override fun onFailure(code: Int, error: ApiError) {

                }


            })
        }
    }


    companion object {
        /**
         * These codes are shared by showEmptyState and emptyClickListener; any other value passed
         * to showEmptyState changes nothing.
         */
        private val emptyCourseState = 0
        private var loginRequiredState = 1
        private var requestFailedState = 2
    }

    protected fun createApiService(): StudyCenterModel {
        return StudyCenterModel()
    }

    private val emptyClickListener: EmptyTipView.OnEmptyViewClickListener = object : EmptyTipView.OnEmptyViewClickListener {
        override fun onEmptyViewClick() {
            if (selectedState == emptyCourseState) {
                // Posts to subscribers registered on the default EventBus under the tag
                // "entryCourseMainFragment".
                EventBus.getDefault().post(" entryCourseMainFragment", "entryCourseMainFragment")
            } else if (selectedState == loginRequiredState) {
                LoginHelper.openLogin(getApplication<Application>())
            } else if (selectedState == requestFailedState) {
                // The retry calls onFinalized directly without setting isRefreshing, so content is
                // shown again before the new request starts.
                onFinalized()
            }
        }

    }

    /**
     * isRefreshing must be set first so that onFinalized skips showing content; each response path
     * sets it back to false.
     */
    override fun onRefresh() {
        isRefreshing.set(true)
        this.onFinalized()
    }

    /**
     * Only the empty course state posts false to loadingEvent; the login and failure states post
     * true.
     */
    fun showEmptyState(state: Int) {
        if (state == emptyCourseState) {
            var info = EmptyViewInfo()
            info.emptyButtonText = "去选课"
            selectedState = emptyCourseState
            info.emptyInofo = "暂时没有课程"
            info.emptyImageSrc = R.mipmap.xiaomf_no_data
            info.isShow = true
            info.listener = emptyClickListener
            emptyViewInfo.set(info)
            loadingEvent.postValue(false)
        } else if (state == loginRequiredState) {
            var info = EmptyViewInfo()
            info.emptyButtonText = "立即登录"
            info.emptyInofo = "同学，登录后才可以看哦"
            info.emptyImageSrc = R.mipmap.zhengxiaobmf
            info.isShow = true
            info.listener = emptyClickListener
            selectedState = loginRequiredState
            emptyViewInfo.set(info)
            loadingEvent.postValue(true)
        } else if (state == requestFailedState) {
            var info = EmptyViewInfo()
            info.emptyButtonText = "点击刷新"
            info.emptyInofo = "请求失败，请重试"
            info.emptyImageSrc = R.mipmap.icon_xmf
            info.isShow = true
            info.listener = emptyClickListener
            emptyViewInfo.set(info)
            selectedState = requestFailedState
            loadingEvent.postValue(true)
        }
    }


}
