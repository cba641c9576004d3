/*
 * Backs the personal-centre screen. It exposes login state, display name, hint text and icon URL
 * as observable fields for data binding. Each menu entry is a GuardedAction whose click either
 * starts an activity or fires loginRequiredEvent when UserPrefs reports no login. Name and hint
 * start from UserPrefs in init. loadUserInfo then overwrites them from the server response and
 * writes the name, icon and phone back to UserPrefs and UserManager.
 */
package com.obdera.zxbclassmobile.mine.minehome.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.app.auth.UserManager
import com.obdera.zxbclassmobile.app.auth.UserPrefs
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.utils.setUserID
import com.obdera.zxbclassmobile.login.view.ui.activities.IndicatorDemoActivity
import com.obdera.zxbclassmobile.mine.coupon.MineCouponOrOrderActivity
import com.obdera.zxbclassmobile.mine.minehome.entites.UserInfoEntity
import com.obdera.zxbclassmobile.mine.minehome.model.MineModel
import com.obdera.zxbclassmobile.mine.news.ui.NewsActivity
import com.obdera.zxbclassmobile.mine.positivepower.PositiveEnergyActivity
import com.obdera.zxbclassmobile.mine.setting.SettingActivity
import com.obdera.zxbclassmobile.mine.userinfo.ui.UserInfoActivity
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.BaseNetViewModel
import com.pritaren.commonlib.base.BaseViewModel
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.base.SingleLiveEvent
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.utils.ApiError
import java.util.WeakHashMap

/**
 * 功能：个人中心页面 ViewModel
 **/
class MineViewModel(application: Application) : BaseNetViewModel<MineModel>(application) {

    private val uiChangeLiveData = BaseViewModel.UIChangeLiveData()
    /**
     * Fired with no payload by every login-gated command when UserPrefs reports no login; whoever
     * observes it decides how to prompt the user.
     */
    val loginRequiredEvent = SingleLiveEvent<Void>()
    //是否登录
    val loggedIn: ObservableField<Boolean> = ObservableField(UserPrefs.isLoggedIn())
    //用户名
    val userName: ObservableField<String> = ObservableField()
    //提示
    val hint: ObservableField<String> = ObservableField<String>()
    //图标地址
    val iconUrl = ObservableField<String>()

    /**
     * When logged in, the name falls back from user code to member id to the literal "__". For
     * example, an empty user code with member id "M1" shows "M1". Logged-out users get the login
     * prompt in both name and hint.
     */
    init {
        if (UserPrefs.isLoggedIn()) {
            when {
                !TextUtils.isEmpty(UserPrefs.getUserCode()) -> userName.set(UserPrefs.getUserCode())
                !TextUtils.isEmpty(UserPrefs.getMemberId()) -> userName.set(UserPrefs.getMemberId())
                else -> userName.set("__")
            }
        } else {
            userName.set("登录/注册")
        }

        // While logged in, the hint stays "__" until loadUserInfo receives a non-empty grade.
        if (UserPrefs.isLoggedIn()) {
            hint.set("__")
        } else {
            hint.set("登录/注册后使用更多功能")
        }
    }

    override fun createModel(): MineModel {
        return MineModel()
    }

    /**
     * The news, user info and positive-energy entries go through navigateIfLoggedIn, so each
     * checks login at click time.
     */
    val newsCommand: GuardedAction<Any> = GuardedAction(ClickAction { navigateIfLoggedIn(NewsActivity::class.java) })

    /**
     * Opens with no login check, as settingCommand does.
     */
    val indicatorCommand: GuardedAction<Any> = GuardedAction(ClickAction { startActivity(IndicatorDemoActivity::class.java) })

    val userInfoCommand: GuardedAction<Any> = GuardedAction(ClickAction { navigateIfLoggedIn(UserInfoActivity::class.java) })

    val positiveEnergyCommand: GuardedAction<Any> = GuardedAction(ClickAction { navigateIfLoggedIn(PositiveEnergyActivity::class.java) })

    /**
     * The same activity is opened here with "from" = 1 (coupon pages) and from orderCommand with "from" = 2 (order pages), so
     * this extra is the only thing telling the two entries apart.
     */
    val couponCommand: GuardedAction<Any> = GuardedAction(ClickAction {
        if (UserPrefs.isLoggedIn()) {
            val bundle = Bundle()
            bundle.putInt("from", 1)
            startActivity((MineCouponOrOrderActivity::class.java), bundle)
        } else {
            // The activity is not started; the view only receives the login event.
            loginRequiredEvent.call()
        }
    })

    val orderCommand: GuardedAction<Any> = GuardedAction(ClickAction {
        if (UserPrefs.isLoggedIn()) {
            val bundle = Bundle()
            bundle.putInt("from", 2)
            startActivity((MineCouponOrOrderActivity::class.java), bundle)
        } else {
            loginRequiredEvent.call()
        }
    })


    val noOpCommand: GuardedAction<Any> = GuardedAction(NoOpAction)
    private object NoOpAction : ClickAction {
        override fun call() {
        }
    }

    val blankCommand: GuardedAction<Any> = GuardedAction(BlankAction)
    private object BlankAction : ClickAction {
        override fun call() {
        }
    }
    /**
     * 设置点击事件
     */
    val settingCommand: GuardedAction<Any> = GuardedAction(ClickAction { startActivity(SettingActivity::class.java) })

    override fun onStop() {

    }
    fun loadData() {
    }


    /**
     * 获取用户信息
     */
    fun loadUserInfo() {
        // setUserID fills the header map before the request is sent with request id 1 and this
        // view model.
        val headers = WeakHashMap<String, Any>()
        headers.setUserID()
        // The loading indicator shown here is dismissed in both onSuccess and onFailure, so it is
        // hidden whichever way the call ends.
        showLoading()
        requestApi(this, 1, headers, object : ResponseCallBack<ResponseEntity<UserInfoEntity>>() {
            override fun onSuccess(code: Int, response: ResponseEntity<UserInfoEntity>) {
                dismissLoading()
                val result = response.result
                // A null result leaves every field unchanged; only the loading indicator is
                // dismissed.
                if (result != null) {
                    // An empty grade keeps whatever hint is already set, such as "__" from init.
                    if (!TextUtils.isEmpty(result.grade)) {
                        hint.set(result.grade)
                    }
                    if (!TextUtils.isEmpty(result.fullName))  {
                        // Stored as the user code, so the next construction's init shows this name
                        // first.
                        UserPrefs.setUserCode(result.fullName!!)
                        userName.set(result.fullName)
                    }else{
                        // Only the displayed name changes here; the stored user code keeps its
                        // earlier value.
                        userName.set("__")
                    }
                    // Set without an emptiness check, so a null or empty URL from the server
                    // replaces any previous icon.
                    iconUrl.set(result.iconUrl)
                    // The icon is saved under the current user id from UserPrefs.
                    UserManager.getInstance().saveIconUrl(UserPrefs.getUserId(),result.iconUrl)

                    // The phone is saved only when non-empty, so an empty value leaves the stored
                    // phone as it was.
                    if (!TextUtils.isEmpty(result.mobilePhone)) {
                        UserManager.getInstance().savePhone(result.mobilePhone)
                    }
                }
            }

            // A failed call changes no field and leaves the values from init or an earlier load in
            // place.
            override fun onFailure(code: Int, error: ApiError) {
                dismissLoading()
            }
        })
    }


    /**
     * Reads UserPrefs on every click rather than the loggedIn field, which is only filled at
     * construction, so the check follows the current login state.
     */
    private fun navigateIfLoggedIn(target: Class<*>) {
        if (UserPrefs.isLoggedIn()){
            startActivity(target)
        }else{
            loginRequiredEvent.call()
        }
    }
}
