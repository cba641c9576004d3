/*
 * Drives the course detail screen. It loads one course's detail through CourseNetModel code 4 and
 * turns the result into an ordered list of item view models for a multi-type list. It also exposes
 * commands for the cart, purchase, chat, feedback and closing. course must be set first, because
 * both the detail load and add-to-cart read course_id from it. A successful load rebuilds
 * itemViewModels in a fixed order: info header, teacher header, chapters, then one item per
 * content entry. It also updates courseDetail, appTopList, orderCarNum and inCart.
 */
package com.obdera.zxbclassmobile.course.coursedetail

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.obdera.dlconfig.config.AppConfig2
import com.obdera.framework.utils.NetworkUtils as NetUtil
import com.obdera.framework.utils.ToastUtils as ToastUtil
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.course.CourseNetModel
import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.CourseDetailInfoViewModel
import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter.CourseItemDetailChapterViewModel
import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursecontent.CourseContentItemViewModel
import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher.CourseTeacherHeaderViewModel
import com.obdera.zxbclassmobile.course.entities.CouponBean
import com.obdera.zxbclassmobile.course.entities.CourseBean
import com.obdera.zxbclassmobile.course.entities.CourseDetailBean
import com.obdera.zxbclassmobile.course.shoppingcar.CourseShoppingCarActivity
import com.obdera.zxbclassmobile.feedback.ui.FeedbackActivity
import com.obdera.zxbclassmobile.mine.userinfo.entites.CommonBean
import com.obdera.zxbclassmobile.onlineservice.ChatWebActivity
import com.obdera.zxbclassmobile.pay.ui.ConfirmOrderActivity
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.base.SingleLiveEvent
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.utils.ApiError
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import org.simple.eventbus.EventBus
import java.util.WeakHashMap

class CourseDetailViewModel(application: Application) :  BaseListViewModel<CourseNetModel>(application) {
    val couponEvent = SingleLiveEvent<CouponBean>()
    /**
     * closeCommand only signals through this event. Whatever observes it does the actual closing.
     */
    val closeEvent = SingleLiveEvent<Void>()

    val courseDetail = ObservableField<CourseDetailBean>()
    val appTopList = SingleLiveEvent<List<CourseDetailBean.AppTopBean>>()

    val course = ObservableField<CourseBean>()
    val orderCarNum = ObservableField<Int>(0)
    /**
     * Set from xuan_status on each load, and set to true after a successful add-to-cart.
     */
    val inCart = ObservableField<Boolean>(false)
    val backCommand = GuardedAction<Any>(ClickAction {
        finish()
    })

    val closeCommand = GuardedAction<Any>(ClickAction {
        closeEvent.call()
    })

    /**
     * 购物车
     */
    val shoppingCarCommand = GuardedAction<Any>(ClickAction {
        val bundle = Bundle()
        bundle.putString("from", "detail")
        startActivity(CourseShoppingCarActivity::class.java, bundle)
    })

    /**
     * 立即购买
     */
    val confirmOrderCommand = GuardedAction<Any>(ClickAction {
        val bundle = Bundle()
        val courseIds = ArrayList<Int>()
        // If course is unset, the list stays empty. Either way, ConfirmOrderActivity always
        // receives the course_ids key.
        course.get()?.let {
            courseIds.add(it.course_id)
        }
        bundle.putIntegerArrayList("course_ids", courseIds)
        startActivity(ConfirmOrderActivity::class.java, bundle)
    })

    /**
     * 添加到选课单
     */
    val addToCartCommand = GuardedAction<Any>(ClickAction {
        // A courseDetail that is not loaded yet is null, and null is not 2, so the click falls
        // through to addToCart.
        if (courseDetail.get()?.buy_status == 2) {
            showToast("该课程已经购买，无法加入选课单")
        }else {
            addToCart()
        }

    })

    /**
     * 在线客服
     */
    val chatCommand = GuardedAction<Any>(ClickAction {
        val bundle = Bundle()
        bundle.putString("fromPage","com.obdera.zxbclassmobile.course.coursedetail.CourseDetailActivity")
        startActivity(ChatWebActivity::class.java, bundle)
    })

    /**
     * 意见反馈
     */
    val feedbackCommand = GuardedAction<Any>(ClickAction {
        startActivity(FeedbackActivity::class.java)
    })

    val itemBinding = OnItemBindClass<Any>()

    init {
        // The middle argument is the data-binding variable id that each item is bound to in its
        // layout. A class missing here cannot be shown in the list.
        itemBinding.map(CourseDetailInfoViewModel::class.java, 84, R.layout.course_item_detail_top)
        itemBinding.map(CourseTeacherHeaderViewModel::class.java, 17, R.layout.course_item_detail_teacher)

        itemBinding.map(CourseItemDetailChapterViewModel::class.java, 6, R.layout.course_item_detail_chapter)
        itemBinding.map(CourseContentItemViewModel::class.java, 42, R.layout.course_item_detail_content_second)
    }

    override fun createModel(): CourseNetModel {
        return createNetModel()
    }

    protected fun createNetModel(): CourseNetModel {
        return CourseNetModel()
    }

    /**
     * Nothing loads here; detail loading goes through onRefresh.
     */
    override fun loadData2() {}

    override fun onRefresh() {
        super.onRefresh()
        // Both callbacks of loadCourseDetail clear refreshing again.
        refreshing.set(true)
        loadCourseDetail()
    }

    fun loadCourseDetail() {
        val para = WeakHashMap<String, Any?>()
        // A null course leaves course_id null in the request parameters.
        para["course_id"] = course.get()?.course_id

        requestApi(this, 4, para, object : ResponseCallBack<ResponseEntity<CourseDetailBean>>() {
            override fun onSuccess(requestCode: Int, t: ResponseEntity<CourseDetailBean>) {
                refreshing.set(false)
                if (t.isSuccess) {
                    // The list is cleared only when the server reports success, so a failed load
                    // keeps the old items. A success with a null result leaves the list empty.
                    itemViewModels.clear()

                    t.result?.let {
                        courseDetail.set(it)

                        itemViewModels.add(CourseDetailInfoViewModel(this@CourseDetailViewModel, it).also {
                            it.loadAdvertising()
                        })

                        itemViewModels.add(CourseTeacherHeaderViewModel(this@CourseDetailViewModel, it))

                        // The bean's own chapter list is sorted in place by sequence. With zero or
                        // one chapter the sort is skipped.
                        if(it.chapters.size>1){
                            val comparator = ChapterSequenceComparator<CourseDetailBean.ChaptersBean>()
                            it.chapters.sortWith(comparator)
                        }
                        itemViewModels.add(CourseItemDetailChapterViewModel(this@CourseDetailViewModel, it.chapters))

                        for (index in 0 until it.app_detail.size) {
                            // Only the first content entry is marked first. For three entries,
                            // indices 0, 1 and 2 get true, false and false, and each becomes its
                            // own item after the chapter item.
                            it.app_detail[index].isFirst = (index == 0)
                            itemViewModels.add(CourseContentItemViewModel(this@CourseDetailViewModel, it.app_detail[index])) }

                        appTopList.postValue(it.app_top)

                        orderCarNum.set(it.orderCarNum)
                        // Only xuan_status 2 sets inCart to true; any other value sets it to
                        // false.
                        inCart.set(it.xuan_status == 2)
                    }
                }else {
                    showToast(t.errorMsg)
                }
            }

            override fun onFailure(requestCode: Int, e: ApiError?) {
                refreshing.set(false)
                showToast(e?.getErrorMessage())
            }
        })
    }

    private fun addToCart() {
        // The network is checked first. With no connection, no loading indicator is shown and no
        // request is made, only a toast.
        if (NetUtil.isNetworkAvailable(AppConfig2.getContext())) {
            showLoading()

            val para = WeakHashMap<String, Any?>()
            para["course_id"] = course.get()?.course_id
            para["cart_src"] = "2"




            requestApi(this, 8, para, object : ResponseCallBack<ResponseEntity<CommonBean>>() {
                override fun onSuccess(requestCode: Int, t: ResponseEntity<CommonBean>) {
                    dismissLoading()
                    inCart.set(true)
                    // Listeners on the TAG_ADD_CAR_SUCCESS tag of the default EventBus are told
                    // that a course was added, with payload 1.
                    EventBus.getDefault().post(1, "TAG_ADD_CAR_SUCCESS")

                        ToastUtil.show(AppConfig2.getContext(), "加入选课单成功")

                }

                // On failure the loading indicator is hidden and the error is shown, while inCart
                // keeps its previous value.
                override fun onFailure(requestCode: Int, e: ApiError?) {
                    dismissLoading()
                    ToastUtil.show(AppConfig2.getContext(), e?.getErrorMessage())
                }
            })
        }else {
            showToast("请检查网络")
        }
    }




}
