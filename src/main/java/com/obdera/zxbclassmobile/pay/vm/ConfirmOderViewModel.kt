/*
 * Runs an order-confirmation screen: it loads order details for a set of course ids, turns them
 * into a list of item view models bound to layouts by class, and then submits the order or a
 * balance payment. loadConfirmOrder fills the observable fields (order, address, coupon, amounts)
 * and rebuilds itemViewModels. submitCommand either posts uiEvent 1 or calls createPayOrder, and
 * requestBalancePay recalculates amounts through OrderPayCallback. Each failing request stores a
 * retry code in pageState and shows loadingVisible, and loadData2 dispatches on that code.
 * courseIds is lateinit and only loadConfirmOrder assigns it, so that call must come before any
 * retry or refresh.
 */
package com.obdera.zxbclassmobile.pay.vm

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableField
import com.obdera.framework.utils.ClickUtils as FastClickUtil
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.mine.userinfo.entites.AddressBean
import com.obdera.zxbclassmobile.mine.userinfo.ui.AddressManagerActivity
import com.obdera.zxbclassmobile.pay.entities.AddOrderEntity
import com.obdera.zxbclassmobile.pay.entities.ConfirmOrderEntity
import com.obdera.zxbclassmobile.pay.entities.GetPayEntity
import com.obdera.zxbclassmobile.pay.entities.ThirdEntity
import com.obdera.zxbclassmobile.pay.request.OrderPayModel
import com.obdera.zxbclassmobile.pay.vm.confirm.AddressItemVM
import com.obdera.zxbclassmobile.pay.vm.confirm.AddressItemViewModel
import com.obdera.zxbclassmobile.pay.vm.confirm.CouponSummaryVM
import com.obdera.zxbclassmobile.pay.vm.confirm.CourseItemVM
import com.obdera.zxbclassmobile.pay.vm.confirm.GiftItemVM
import com.obdera.zxbclassmobile.pay.vm.confirm.InvoiceItemViewModel
import com.obdera.zxbclassmobile.pay.vm.confirm.OrderAmountViewModel
import com.obdera.zxbclassmobile.study.studycenter.StudyCenterFragment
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

/**
 * Amounts are kept as the strings the server sends. Zero checks compare literal forms such as "0",
 * "0.0" and "0.00" rather than parsing numbers.
 */
class ConfirmOderViewModel(application: Application) : BaseListViewModel<OrderPayModel>(application) {

    /**
     * When true, submitCommand posts uiEvent 1 instead of creating the order; createPayOrder sets
     * it to true when the server answers with status 0.
     */
    val payWithBalance = ObservableField(false) //使用余额支付
    /**
     * Sent as the "type" parameter, and only when realPay is not one of the zero forms.
     */
    val invoiceType = ObservableField(0)  //报销类型
    /**
     * Set from ifGifts == 1. When true, a delivery address is required before submitting.
     */
    val hasGifts: ObservableField<Boolean> = ObservableField(false)
    /**
     * Starts as a bean with discount and amount "0" so bindings have values before the first load;
     * loadConfirmOrder replaces it when the server coupon id is not 0.
     */
    val coupon: ObservableField<ConfirmOrderEntity.CouponsBean?> = ObservableField(
        ConfirmOrderEntity.CouponsBean().apply {
            discount = "0"
            amount = "0"
        }
    )  //优惠券
    val deliveryMoney: ObservableField<String> = ObservableField("0") //运费金额
    val amountNum: ObservableField<String> = ObservableField("0") //商品原金额
    val accountNum: ObservableField<String> = ObservableField("0") //账户余额金额
    /**
     * createPayOrder sends accountfull=1 when this is a zero form with up to four decimals.
     */
    val thirdPayAmount: ObservableField<String?> = ObservableField("0") //第三方支付金额
    val realPay: ObservableField<String?> = ObservableField("0") //实际支付金额
    val address: ObservableField<AddressBean?> = ObservableField()   //收货地址
    val order: ObservableField<ConfirmOrderEntity?> = ObservableField()    //订单
    val summary: ObservableField<String> = ObservableField()//汇总信息

    /**
     * loadConfirmOrder assigns this before its early returns, so any earlier call to it is enough
     * for createPayOrder, loadData2 and onRefresh to read it.
     */
    private lateinit var courseIds: ArrayList<Int>
    /**
     * Sent as detail_location; the value 0 makes loadConfirmOrder return without a request.
     */
    private var location: Int = 0
    /**
     * Maps each item view-model class to a binding variable id and a layout, so one list can hold
     * mixed item types.
     */
    val itemBinding: OnItemBindClass<Any> = OnItemBindClass()

    //重试时请求的接口 0：确认订单接口  2、3：余额支付接口  4：生成订单接口  6：查询第三方支付结果
    val pageState: ObservableField<Int> = ObservableField(0)
    /**
     * Value 1 asks the view to handle balance payment; postValue lets network callbacks post it.
     */
    val uiEvent: SingleLiveEvent<Int> = SingleLiveEvent()


    /**
     * AddressItemVM is the layout for an existing delivery address, and AddressItemViewModel is
     * the one used when none exists.
     */
    init {
        itemBinding.map(
            AddressItemVM::class.java,
            35,
            R.layout.order_item_have_address
        )
        itemBinding.map(
            AddressItemViewModel::class.java,
            47,
            R.layout.order_item_have_no_address
        )
        //课程列表
        itemBinding.map(CourseItemVM::class.java, 16, R.layout.order_item_course_info)
        itemBinding.map(GiftItemVM::class.java, 22, R.layout.order_item_gift)
        itemBinding.map(CouponSummaryVM::class.java, 7, R.layout.order_item_coupons)
        itemBinding.map(OrderAmountViewModel::class.java, 71, R.layout.order_item_balance)
        itemBinding.map(InvoiceItemViewModel::class.java, 60, R.layout.order_item_invoice)
    }

    /**
     * Returns the pay model built by createPayApi.
     */
    public override fun createModel(): OrderPayModel {
        return createPayApi()
    }

    @JvmField
    val backAction = GuardedAction<Any>(ClickAction { finish() })

    val submitCommand: GuardedAction<Any> = GuardedAction(object : ClickAction {
        override fun call() {
            // courseId holds the delivery_id of the loaded order's delivery; it is 0 when there is
            // no order or no delivery.
            val courseId: Int = order.get()?.delivery?.delivery_id ?: 0
            val bean: AddressBean? = address.get()
            val delivery_id = if (bean?.getDelivery_id() != null) bean.getDelivery_id() else 0
            // An address is demanded only when both delivery ids are 0 and the order has gifts.
            // The address manager then opens with need_click_finish=true, and submission stops.
            if ((courseId == 0) && (delivery_id == 0)) {
                if (hasGifts.get()!!) {
                    showToast("请先添加收货地址")
                    val bundle = Bundle()
                    bundle.putBoolean("need_click_finish", true)
                    navigateTo(AddressManagerActivity::class.java, bundle)
                    return
                }
            }
            // Both flags start non-null, so the !! calls throw only if something sets them to
            // null.
            if (payWithBalance.get()!!) {
                uiEvent.postValue(1)
            } else {
                createPayOrder()
            }
        }

    })

    /**
     * 生成订单
     */
    fun createPayOrder() {
        // A call within 2000 ms of the last accepted one returns before any request is sent.
        if (FastClickUtil.isFastClick(2000)) return
        showLoading()

        val params: WeakHashMap<String, Any?> = WeakHashMap<String, Any?>()
        params["course_ids"] = courseIds
        //开票类型
        if ((realPay.get() == "0") || (realPay.get() == "0.0") || (realPay.get() == "0.00")) {
            params["invoice"] = 0
        } else {
            params["invoice"] = 1
            params["type"] = invoiceType.get()
        }

        // Example: thirdPayAmount "0.0000" gives accountfull=1, and "5.00" gives accountfull=0.
        if ((thirdPayAmount.get() == "0") || (thirdPayAmount.get() == "0.0") || (thirdPayAmount.get() == "0.00")
            || (thirdPayAmount.get() == "0.000") || (thirdPayAmount.get() == "0.0000")
        ) {
            params["accountfull"] = 1
        } else {
            params["accountfull"] = 0
        }

        params["amount_num"] = amountNum.get()
        params["order_id"] = order.get()?.order_id
        params["real_pay"] = realPay.get() //购买当前商品项实际需要支付的金额
        params["pay_third"] = thirdPayAmount.get()//三方支付金额
        params["coupon_id"] = coupon.get()?.coupon_id
        // With no address set, delivery_id is sent as an empty string rather than omitted.
        if (address.get() != null) {
            params["delivery_id"] = address.get()?.getDelivery_id()
        } else {
            params["delivery_id"] = ""
        }
        // Request code 2 selects the order-creation call in requestApi.
        requestApi(this@ConfirmOderViewModel, 2, params, object : ResponseCallBack<ResponseEntity<AddOrderEntity>>() {
            public override fun onSuccess(i: Int, entity: ResponseEntity<AddOrderEntity>) {
                dismissLoading()
                Log.d("TAG", "onSuccess: entity =" + entity)
                // Result status 1 posts "pay_success" tagged with the StudyCenterFragment simple
                // name, then shows a toast and closes. Status 0 posts uiEvent 1 and sets
                // payWithBalance, so later submits go to the view. Any other status shows the
                // error and closes. A null result only dismisses loading.
                if (entity.isSuccess) {
                    if (entity.result != null) {
                        if (entity.result?.getStatus() == 1) {
                            //余额支付完成
                            EventBus.getDefault()
                                .post(StudyCenterFragment::class.java.simpleName, "pay_success")
                            showToast("账户余额支付完成，快去学习吧")
                            finish()
                            return
                        }
                        if (entity.result?.getStatus() == 0) {
                            uiEvent.postValue(1)
                            payWithBalance.set(true)
                        } else {
                            showToast(entity.errorMsg)
                            finish()
                        }
                    }
                } else {
                    showToast(entity.errorMsg)
                    // An unsuccessful response stores retry code 4, so loadData2 calls
                    // createPayOrder again.
                    pageState.set(4)
                    loadingVisible.set(true)
                }
            }

            public override fun onFailure(i: Int, errorThrowable: ApiError?) {
                dismissLoading()
                // Error codes -6, -7, -2 and -3 each show the message and close the screen; every
                // other code, including a null error, allows a retry through code 4.
                when (errorThrowable?.errorCode) {
                    -6, -7 -> {
                        showToast(errorThrowable?.errorMsg)
                        finish()
                    }
                    -2 -> {
                        showToast(errorThrowable?.errorMsg)
                        finish()
                    }
                    -3 -> {
                        showToast(errorThrowable?.errorMsg)
                        finish()
                    }
                    else -> {
                        pageState.set(4)
                        loadingVisible.set(true)
                    }
                }
            }
        })
    }

    /**
     * The loading spinner is shown only when refreshing is false. refreshing is then reset to
     * false, and each completed request sets it back to true.
     */
    fun loadConfirmOrder(location: Int, courseIds: ArrayList<Int>) {
        if (!refreshing.get()!!) {
            showLoading()
        }
        refreshing.set(false)
        this.location = location
        this.courseIds = courseIds
        // A location of 0 or an empty course list leaves the current item list untouched and sends
        // no request.
        if (location == 0) {
            dismissLoading()
            return
        }
        if (courseIds.isEmpty()) {
            dismissLoading()
            return
        }

        // The list is cleared before the request, so it is rebuilt from the response; on failure
        // it stays empty.
        itemViewModels.clear()

        val params: WeakHashMap<String, Any?> = WeakHashMap()
        params["detail_location"] = location
        params["course_ids"] = courseIds
        requestApi(this@ConfirmOderViewModel, 0, params, object : ResponseCallBack<ResponseEntity<ConfirmOrderEntity>>() {
            override fun onSuccess(i: Int, entity: ResponseEntity<ConfirmOrderEntity>) {

                dismissLoading()
                if (entity.isSuccess && entity.result != null) {
                    val confirmOrderEntity = (entity.result)
                    order.set(confirmOrderEntity)
                    // Example: three courses give "共 3 项，实付款 "; a null course list gives "共 null
                    // 项，实付款 ".
                    summary.set("共 " + confirmOrderEntity?.courses?.size + " 项，实付款 ")
                    thirdPayAmount.set(confirmOrderEntity?.pay_third)

                    //是否存在礼品
                    hasGifts.set(confirmOrderEntity?.ifGifts == 1)

                    //添加收货地址按钮
                    if (hasGifts.get()!!) {
                        if (confirmOrderEntity?.getDelivery() != null) {
                            address.set(confirmOrderEntity.getDelivery())
                            itemViewModels.add(AddressItemVM(this@ConfirmOderViewModel))
                        } else {
                            itemViewModels.add(AddressItemViewModel(this@ConfirmOderViewModel))
                        }
                    }

                    //表头添加课程列表
                    val courses = confirmOrderEntity?.courses
                    courses?.let {
                        val courseCount = it.size
                        if ((courseCount != 0)) {
                            // Example: with three courses, index 0 gets isFirst and index 2 gets
                            // isLast; a single course gets both flags.
                            for (idx in 0 until courseCount) {
                                val courseBean = it[idx]
                                courseBean.isFirst = (idx == 0)
                                courseBean.isLast = (idx == it.size - 1)
                                itemViewModels.add(
                                    CourseItemVM(this@ConfirmOderViewModel, courseBean)
                                )
                            }

                        }
                    }

                    //表头添加赠品列表

                    val giftNames = confirmOrderEntity?.giftNames
                    giftNames?.let { it ->
                        val count = it.size
                        if (count != 0) {
                            for (idx in 0 until count) {
                                val item = it[idx]
                                item.isFirst = (idx == 0)
                                item.isLast = (idx == it.size - 1)
                                itemViewModels.add(GiftItemVM(this@ConfirmOderViewModel, item))
                            }
                        }
                    }

                    //优惠券
                    if (confirmOrderEntity?.coupons?.getCoupon_id() != 0) {
                        coupon.set(confirmOrderEntity?.coupons)
                        itemViewModels.add(CouponSummaryVM(this@ConfirmOderViewModel, confirmOrderEntity))
                    }

                    //配送金额
                    deliveryMoney.set(confirmOrderEntity?.del_money)
                    //商品金额
                    amountNum.set(confirmOrderEntity?.amount_num.toString())
                    //账户余额
                    accountNum.set(confirmOrderEntity?.account_num.toString())

                    //账户余额支付
                    if ((confirmOrderEntity?.account_num != "0") && (confirmOrderEntity?.account_num != "0.0") &&
                        (confirmOrderEntity?.account_num != "0.00")
                    ) {
                        itemViewModels.add(OrderAmountViewModel(this@ConfirmOderViewModel, confirmOrderEntity))
                    }

                    //发票
                    updateRealPay(confirmOrderEntity?.getReal_pay())
                    refreshing.set(true)
                } else {
                    // An unsuccessful response keeps retry code 0, so a retry reloads the whole
                    // order.
                    pageState.set(0)
                    refreshing.set(true)
                    loadingVisible.set(true)
                }
            }

            override fun onFailure(i: Int, throwable: ApiError?) {
                pageState.set(0)
                dismissLoading()
                refreshing.set(true)
                loadingVisible.set(true)
            }
        })
    }


    /**
     * code (2 or 3) travels into OrderPayCallback and becomes pageState on failure, so loadData2
     * repeats the same call. Course ids are rebuilt from the loaded order's courses rather than
     * taken from the courseIds field.
     */
    fun requestBalancePay(code: Int) {
        showLoading()
        val params: WeakHashMap<String, Any?> = WeakHashMap<String, Any?>()
        val confirmOrderEntity = order.get()
        if (confirmOrderEntity != null) {
            val courseIds: MutableList<Int> = ArrayList()
            val courseBeans = confirmOrderEntity.courses
            for (bean in courseBeans) {
                courseIds.add(bean.course_id)
            }
            params["course_ids"] = courseIds
            params["account_num"] = confirmOrderEntity.account_num
            val bean: ConfirmOrderEntity.CouponsBean? = coupon.get()
            val discount: Int? = bean?.getCoupon_id()
            if (discount != null) {
                // coupon_id is sent only for a positive id; a null bean or an id of 0 omits it.
                if (discount > 0) {
                    params["coupon_id"] = discount
                }
            }

            //开票类型
            if ((realPay.get() == "0") || (realPay.get() == "0.0") || (realPay.get() == "0.00")) {
                params["invoice"] = 0
            } else {
                params["invoice"] = 1
                params["type"] = invoiceType.get()
            }

            requestApi(this@ConfirmOderViewModel, 1, params, OrderPayCallback(params, this@ConfirmOderViewModel, code))
        }

    }

    /**
     * A nested, non-inner class, so it holds the view model through the explicit model reference.
     */
    class OrderPayCallback(
        private val map: WeakHashMap<String, Any?>,
        private val model: ConfirmOderViewModel,
        private val code: Int
    ) : ResponseCallBack<ResponseEntity<GetPayEntity>>() {
        public override fun onSuccess(i: Int, entity: ResponseEntity<GetPayEntity>) {
            model.dismissLoading()
            if (entity.isSuccess) {
                val confirmOrderEntity = entity.result
                if (confirmOrderEntity != null) {
                    // Example: real_pay "80" with amount_num "100" sets amountNum to "80"; "100"
                    // with "100" keeps "100". A non-numeric string makes toFloat throw
                    // NumberFormatException.
                    val f = confirmOrderEntity?.real_pay?.toFloat()
                    val f2 = confirmOrderEntity?.amount_num?.toFloat()
                    val f3 = confirmOrderEntity?.pay_third
                    if ((f != null) && (f2 != null) && (f >= f2)) {
                        model.amountNum.set(confirmOrderEntity?.amount_num)
                        model.thirdPayAmount.set(f3)
                    } else {
                        model.amountNum.set(confirmOrderEntity?.real_pay)
                        model.thirdPayAmount.set(f3)
                    }

                    // updateRealPay runs before deliveryMoney is set, which replaces or removes
                    // the invoice item for the new amount.
                    model.updateRealPay(confirmOrderEntity?.getReal_pay())
                    model.deliveryMoney.set(confirmOrderEntity?.del_money)
                }
                return
            }
            // An unsuccessful response stores the caller's code for retry; a successful one with a
            // null result changes nothing.
            model.pageState.set(code)
            model.loadingVisible.set(true)

        }

        public override fun onFailure(i: Int, errorThrowable: ApiError?) {
            model.pageState.set(code)
            model.dismissLoading()
            model.loadingVisible.set(true)
        }
    }


    /**
     * realPay is stored even when null; a null value leaves the list unchanged. A non-zero value
     * removes the first InvoiceItemViewModel and appends a new one built from the current order
     * (none if order is null), while a zero form only removes it. Example: "15" moves the invoice
     * item to the end, and "0.00" drops it. The break after each removal ends the loop before the
     * modified list is iterated again.
     */
    private fun updateRealPay(realPay: String?) {
        this.realPay.set(realPay)
        realPay?.let {
            if (realPay != "0" && realPay != "0.0" && realPay != "0.00") {
                //开发票
                for (itemViewModel in itemViewModels) {
                    if (itemViewModel is InvoiceItemViewModel) {
                        itemViewModels.remove(itemViewModel)
                        break
                    }
                }
                order.get()?.let { InvoiceItemViewModel(this, it) }
                        ?.let { itemViewModels.add(it) }
            } else {
                //删除多余的开发票
                for (itemViewModel in itemViewModels) {
                    if (itemViewModel is InvoiceItemViewModel) {
                        itemViewModels.remove(itemViewModel)
                        break
                    }
                }
            }
        }

    }


    /**
     * Replaces the add-address prompt with an AddressItemVM at index 0 and does nothing if no
     * prompt is present. The address field itself is not updated here, and break stops iteration
     * right after the list is changed.
     */
    fun refreshGiftItems() {
        for (itemViewModel in itemViewModels) {
            if (itemViewModel is AddressItemViewModel) {
                itemViewModels.remove(itemViewModel)
                itemViewModels.add(0, AddressItemVM(this))
                break
            }

        }
    }


    /**
     * 查询第三方支付结果
     */
    fun queryThirdPayResult() {
        showLoading()
        val params = WeakHashMap<String, Any?>()
        val order_id: String? = order.get()?.order_id

        // order_id is sent only when it is non-empty; otherwise the request goes out with no
        // parameters.
        if (!TextUtils.isEmpty(order_id)) {
            params["order_id"] = order_id
        }
        requestApi(this@ConfirmOderViewModel, 6, params, object : ResponseCallBack<ResponseEntity<ThirdEntity>>() {
            public override fun onSuccess(i: Int, thirdEntityResponseEntity: ResponseEntity<ThirdEntity>) {
                dismissLoading()
                // Success with a non-null result posts "pay_success"; success with a null result
                // only dismisses loading. Any failure stores retry code 6.
                if (thirdEntityResponseEntity.success) {
                    val payStateBean: ThirdEntity? = thirdEntityResponseEntity.result
                    if (payStateBean != null) {
                        EventBus.getDefault().post(StudyCenterFragment::class.java.simpleName, "pay_success")
                    }
                } else {
                    pageState.set(6)
                    loadingVisible.set(true)
                }
            }

            public override fun onFailure(i: Int, errorThrowable: ApiError?) {
                pageState.set(6)
                dismissLoading()
                loadingVisible.set(true)
            }
        })
    }

    /**
     * Each call builds a new OrderPayModel.
     */
    protected fun createPayApi(): OrderPayModel {
        return OrderPayModel()
    }

    /**
     * Retry dispatcher: 0 reloads the order, 2 and 3 repeat balance pay with the same code, 4
     * recreates the order and 6 re-queries the third-party result. Any other state sends nothing
     * and leaves the tip hidden. Calls within 800 ms of the last accepted one are ignored.
     */
    override fun loadData2() {
        if (FastClickUtil.isFastClick(800)) {
            return
        }
        // The tip is hidden for the retry; a failing request shows it again.
        loadingVisible.set(false)

        when (pageState.get()) {
            0 -> {
                loadConfirmOrder(location, courseIds)
            }
            2 -> {
                requestBalancePay(2)
            }
            3 -> {
                requestBalancePay(3)
            }
            4 -> {
                createPayOrder()
            }
            6 -> {
                queryThirdPayResult()
            }
        }

    }

    /**
     * Stopping and releasing need no work in this view model.
     */
    override fun onStop() {}

    override fun onReleaseResources() {}

    /**
     * super.onRefresh runs before the 2000 ms guard, so a throttled refresh still reaches the base
     * class. The reload uses the stored location and courseIds.
     */
    override fun onRefresh() {
        super.onRefresh()
        if (FastClickUtil.isFastClick(2000)) return
        loadConfirmOrder(location, courseIds)

    }
}
