/*
 * Backs the header block of a course detail page: at construction it copies fields from the given
 * CourseDetailBean into observables for data binding and builds three click commands.
 * loadAdvertising fetches an ad, stores it on that same bean and sets hasAdvertising and
 * advertisingTitle. The ad click then reads the stored ad, so a click before a successful load
 * finds no ads and shows a toast. The coupon command runs requestCoupon, which hands its result to
 * the parent view model's couponEvent, and the audition command opens VideoPlayActivity.
 */
package com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.obdera.dlconfig.config.AppConfig2 as ConfigManager
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.WebNavigator
import com.obdera.zxbclassmobile.app.utils.getString
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.course.coursedetail.CourseDetailViewModel
import com.obdera.zxbclassmobile.course.entities.AdvertisingBean
import com.obdera.zxbclassmobile.course.entities.CouponBean
import com.obdera.zxbclassmobile.course.entities.CourseDetailBean
import com.obdera.zxbclassmobile.study.studytab.play.VideoPlayActivity
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.utils.ApiError
import java.util.WeakHashMap

/**
 * 详情头部
 */
class CourseDetailInfoViewModel(viewModel: CourseDetailViewModel, entity: CourseDetailBean) :
    BaseItemViewModel<CourseDetailViewModel>(viewModel) {

    /**
     * Holds the same bean instance that courseDetailObservable holds after init. requestCoupon
     * reads coupon_id from here, so later replacing the observable's value does not change which
     * coupon is requested.
     */
    private var courseDetail: CourseDetailBean?
    val courseDetailObservable: ObservableField<CourseDetailBean?>
    val timeDescription: ObservableField<String?>
    val ascendancy: ObservableField<String?>
    val hasAscendancy: ObservableField<Boolean>
    val advertisingTitle: ObservableField<String>
    val hasAdvertising: ObservableField<Boolean> = ObservableField()
    //广告
    val advertisingClickCommand: GuardedAction<Any>

    /**
     * 优惠券
     */
    val couponCommand: GuardedAction<Any>

    /**
     * 试听
     */
    val auditionCommand: GuardedAction<Any>

    init {
        this.courseDetail = entity
        courseDetailObservable = ObservableField()
        courseDetailObservable.set(this.courseDetail)
        // timeDescription, ascendancy and hasAscendancy are copied once here and do not follow
        // later changes to courseDetailObservable.
        timeDescription = ObservableField()
        timeDescription.set(courseDetailObservable.get()?.time_description)
        ascendancy = ObservableField()
        ascendancy.set(courseDetailObservable.get()?.ascendancy)
        hasAscendancy = ObservableField()
        // TextUtils.isEmpty is true for both null and an empty string, so a bean without
        // ascendancy text gives false.
        hasAscendancy.set(!TextUtils.isEmpty(courseDetailObservable.get()?.ascendancy))
        advertisingTitle = ObservableField()
        // Starts hidden; only a successful load that returns at least one ad sets it to true.
        hasAdvertising.set(false)

        advertisingClickCommand = GuardedAction<Any>(object : ClickAction {
            override fun call() {
                // advertisingBean is filled in only by loadAdvertising; when it or its advs list
                // is null, a toast is shown instead of opening a page.
                courseDetailObservable.get()?.advertisingBean?.advs?.also {
                    WebNavigator.openUrl(ConfigManager.getApplicationContext(), it[0].link)
                } ?: run {
                    viewModel.showToast("广告链接错误")
                }
            }
        })


        couponCommand = GuardedAction<Any>(object : ClickAction {
            override fun call() {
                requestCoupon()
            }
        })
        auditionCommand = GuardedAction<Any>(object : ClickAction {
            override fun call() {
                val bundle = Bundle()
                // A null audition_address does nothing: no activity starts and no message is
                // shown.
                courseDetailObservable.get()?.audition_address?.let { address ->
                    val auditionPlayUrl = if (!address.startsWith("http")) {
                        "http://" + address
                    } else {
                        address
                    }
                    bundle.putString("url", auditionPlayUrl)
                    bundle.putString("type", "URL_PLAY")
                    viewModel.startActivity(
                        VideoPlayActivity::class.java,
                        bundle
                    )
                }

            }
        })
    }

    /**
     * 获取广告
     */
    fun loadAdvertising() {
        val param = WeakHashMap<String, Any?>()
        param["advertising_space"] = 5

        requestApi(viewModel, 3, param, object : ResponseCallBack<ResponseEntity<AdvertisingBean>>() {
            override fun onSuccess(code: Int, entity: ResponseEntity<AdvertisingBean>) {
                // A null result leaves hasAdvertising and advertisingTitle as they were. A
                // non-null result is first stored on the course bean so advertisingClickCommand
                // can read its links.
                entity.result?.let { bean ->
                    courseDetailObservable.get()?.advertisingBean = bean
                    bean.advs?.let {
                        // Only the first ad is used: with three ads, the title comes from index 0
                        // and the click opens index 0's link. An empty or null list hides the
                        // block.
                        if (it.size == 0) {
                            hasAdvertising.set(false)
                        } else {
                            hasAdvertising.set(true)
                            advertisingTitle.set(it[0].advertising_title)
                        }
                    } ?: run {
                        hasAdvertising.set(false)
                    }
                }

            }

            // Failures are ignored, so the ad block keeps its previous visibility, which is hidden
            // unless an earlier load succeeded.
            override fun onFailure(code: Int, error: ApiError?) {
            }
        })
    }


    /**
     * 请求优惠券
     */
    private fun requestCoupon() {
        val param = WeakHashMap<String, Any?>()
        param["coupon_id"] = courseDetail?.coupon_id

        // showLoading is paired with dismissLoading in both callbacks below.
        viewModel.showLoading()
        viewModel.model?.setRequestParam(7, param, object : ResponseCallBack<ResponseEntity<CouponBean>>() {
            override fun onSuccess(code: Int, entity: ResponseEntity<CouponBean>) {
                viewModel.dismissLoading()
                // A success with a null result dismisses the loading state but posts no event and
                // shows no message.
                entity.result?.let {
                    // Observers of the parent's couponEvent receive the coupon and decide how to
                    // show it.
                    viewModel.couponEvent.postValue(it)
                }
            }

            override fun onFailure(code: Int, error: ApiError?) {
                viewModel.dismissLoading()
                viewModel.showToast(getString(R.string.coursre_get_coupon_fail))
            }
        })
    }
}
