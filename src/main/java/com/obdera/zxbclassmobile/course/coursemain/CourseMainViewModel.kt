/*
 * Backs the course main screen. It loads the subject list and the shopping-cart count, sends grade
 * changes to the server, and exposes click actions that open chat, feedback and the cart. Opening
 * the cart takes two steps. cartCommand stores in clickFlag whether the user is logged in, then
 * loadCartNum opens the cart screen after either a success or an error, but only when that flag is
 * set. It clears the flag first, so a later count refresh that was not started by a tap does not
 * navigate. Loading and toast messages go out as one-shot events, while subjects, cart count and
 * grade name are observable fields for data binding.
 */
package com.obdera.zxbclassmobile.course.coursemain

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableField

import com.obdera.dlconfig.config.AppConfig2
import com.obdera.framework.utils.CollectionUtils as EmptyUtil
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.auth.UserManager
import com.obdera.zxbclassmobile.app.auth.UserPrefs
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.course.CourseNetModel
import com.obdera.zxbclassmobile.course.entities.OrderCarNumBean
import com.obdera.zxbclassmobile.course.entities.SubjectBean
import com.obdera.zxbclassmobile.course.shoppingcar.CourseShoppingCarActivity
import com.obdera.zxbclassmobile.feedback.ui.FeedbackActivity
import com.obdera.zxbclassmobile.mine.userinfo.entites.EditUserInfoEntity
import com.obdera.zxbclassmobile.onlineservice.ChatWebActivity
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.BaseNetViewModel
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.base.SingleLiveEvent
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.utils.ApiError
import com.pritaren.commonlib.utils.LogUtils

import java.util.WeakHashMap

import org.simple.eventbus.EventBus

class CourseMainViewModel(application: Application) : BaseNetViewModel<CourseNetModel>(application) {
    /**
     * Fired by refreshCommand with no payload; the observer decides what to reload.
     */
    val refreshEvent = SingleLiveEvent<Void>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val toastEvent = SingleLiveEvent<String>()

    /**
     * Starts false; loadCartNum reads it with !!, so it must never hold null.
     */
    val clickFlag = ObservableField<Boolean>().apply { set(false) }
    /**
     * Starts as an empty list, so bindings see a non-null value before loadSubjects returns.
     */
    val subjects = ObservableField<List<SubjectBean>>().apply {
        set(ArrayList())
    }
    val cartNum = ObservableField<Int>()
    /**
     * Captured once when the view model is created; later changes appear only if the field is set
     * again.
     */
    val gradeName = ObservableField<String>().apply {
        set(UserManager.getInstance().getGradeName())
    }
    val cartCommand: GuardedAction<Any> = GuardedAction(object : ClickAction {
        override fun call() {
            // When logged out, the flag becomes false and loadCartNum sends nothing, so the tap
            // opens nothing.
            clickFlag.set(UserPrefs.isLoggedIn())
            loadCartNum()
        }
    })

    val refreshCommand: GuardedAction<Any> = GuardedAction(object : ClickAction {
        override fun call() {
            refreshEvent.call()
        }
    })

    val chatCommand: GuardedAction<Any> = GuardedAction(object : ClickAction {
        override fun call() {
            Bundle().apply {
                // Tells the chat screen which page opened it.
                putString("fromPage", "com.obdera.zxbclassmobile.course.coursemain.CourseMainFragment")
            }.let {
                startActivity(ChatWebActivity::class.java, it)
            }
        }
    })

    val feedbackCommand: GuardedAction<Any> = GuardedAction(object : ClickAction {
        override fun call() { //反馈
            startActivity(FeedbackActivity::class.java)
        }
    })

    override fun createModel(): CourseNetModel {
        return createCourseModel()
    }

    protected open fun createCourseModel(): CourseNetModel {
        return CourseNetModel()
    }

    fun loadCartNum() {
        // Without a login this returns at once and leaves cartNum unchanged.
        if (UserPrefs.isLoggedIn()) {
            val params = WeakHashMap<String, Any>()
            requestApi(this, 5, params, object : HttpCallback<ResponseEntity<OrderCarNumBean>> {
                override fun onSuccess(requestCode: Int, entity: ResponseEntity<OrderCarNumBean>) {
                    // Navigation happens before the result check, so a tapped cart opens even when
                    // the result is null.
                    if (clickFlag.get()!!) {
                        clickFlag.set(false)
                        Bundle().apply {
                            putString("from", "home")
                        }.let { startActivity(CourseShoppingCarActivity::class.java, it) }
                    }
                    if (entity.result != null) {
                        // The count is kept both in the bound field and in UserManager.
                        cartNum.set(entity.result!!.carnum)
                        UserManager.getInstance().setCarNum(entity.result!!.carnum)
                        // The posted value is always 1, not the count.
                        EventBus.getDefault().post(1, "TAG_UPDATE_ORDER_NUM_SUCCESS")
                    }
                }

                override fun onError(requestCode: Int, apiError: ApiError?) {
                    // On failure a tapped cart still opens, and the shown count falls to 0.
                    if (clickFlag.get()!!) {
                        clickFlag.set(false)
                        Bundle().apply {
                            putString("from", "home")
                        }.let { startActivity(CourseShoppingCarActivity::class.java, it) }
                    }
                    cartNum.set(0)
                }

            })
        }
    }

    fun loadSubjects() {
        val params = WeakHashMap<String, Any>()
        setLoading(true)
        // Unlike the other requests, this one goes straight through the model's setRequestParam
        // rather than requestApi.
        val courseNetModel = model as CourseNetModel?
        courseNetModel?.setRequestParam(1, params,
            object : HttpCallback<ResponseEntity<List<SubjectBean>>> {
                override fun onSuccess(requestCode: Int, entity: ResponseEntity<List<SubjectBean>>) {
                    setLoading(false)
                    // On a null or empty result only a toast is shown, and subjects keeps its
                    // previous value, which is the initial empty list on the first load.
                    if (!EmptyUtil.isEmpty(entity.result)) {
                        subjects.set(entity.result)
                    } else
                        setToast(AppConfig2.getContext().getString(R.string.cousre_get_subject_fail))
                }

                override fun onError(requestCode: Int, apiError: ApiError?) {
                    setLoading(false)
                    setToast(apiError?.getErrorMsg())
                }
            })
    }


    fun setLoading(loading: Boolean) {
        loadingEvent.postValue(loading)
    }

    fun setToast(toast: String?) {
        toastEvent.postValue(toast)
    }

    fun loadGradeCourses(gradeName: String) {
        // Nothing is sent for logged-out users; on success the gradeName field here is not
        // updated.
        if (!UserPrefs.isLoggedIn()) return
        val params = WeakHashMap<String, Any>().apply {
            this["grade"] = gradeName
        }
        val courseNetModel = model as CourseNetModel?
        courseNetModel?.setRequestParam(9, params, GradeUpdateCallback())
    }

    /**
     * Only logs the outcome; no UI state or event changes on either path.
     */
    class GradeUpdateCallback : HttpCallback<ResponseEntity<EditUserInfoEntity>> {
        override fun onSuccess(requestCode: Int, entity: ResponseEntity<EditUserInfoEntity>) {
            LogUtils.d("修改年级成功")

        }

        override fun onError(requestCode: Int, apiError: ApiError?) {
            LogUtils.d("修改年级失败")

        }

    }

    /**
     * Both overrides have empty bodies and call no super method, so the base class behaviour for
     * these lifecycle steps does not run.
     */
    override fun onStop() {}

    override fun onPause() {}
}
