/*
 * Holds the state of an order detail screen as observable fields for data binding, all derived
 * from the one order bean stored in order. A caller sets order and then calls updateOrderInfo,
 * which maps order_status to texts, colours, backgrounds, the logistics entry and the course item
 * list. Status 1 reads as paid, 2 as awaiting payment, and any other value as cancelled.
 * updateRemainderTime shows the payment countdown, and markCompleted rewrites the status and
 * recomputes. The click actions read the same bean to copy the order id, to open the invoice or
 * express page with order_id in a Bundle, or to emit closeEvent.
 */
package com.obdera.zxbclassmobile.mine.order.ui

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.obdera.dlconfig.config.AppConfig2
import com.obdera.framework.utils.CollectionUtils as ListUtils
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.DateUtils
import com.obdera.zxbclassmobile.app.utils.getString
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.course.express.ExpressInfoActivity
import com.obdera.zxbclassmobile.course.invoice.InvoiceActivity
import com.obdera.zxbclassmobile.mine.minehome.model.MineModel
import com.obdera.zxbclassmobile.mine.order.entities.OrderBean
import com.obdera.zxbclassmobile.mine.order.viewmodel.OrderCourseItemViewModel
import com.pritaren.commonlib.base.SingleLiveEvent
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import java.text.DecimalFormat

/**
 * 订单详情
 */
class MineOrderDetailViewModel(application: Application) : BaseListViewModel<MineModel>(application) {

    /**
     * Setting this does not refresh the derived fields by itself; updateOrderInfo must be called
     * afterwards.
     */
    val order = ObservableField<OrderBean.OrderListBean.ListBean>()

    val statusText = ObservableField<String>()

    val statusTextColor = ObservableField<Int>()

    val statusBackground = ObservableField<Int>()

    val couponPayText = ObservableField<String>()

    /**
     * Starts as an empty string, so the bound text is blank until updateRemainderTime runs.
     */
    val remainderTimeText = ObservableField<String>().apply { set("") }

    val remainderVisible = ObservableField<Boolean>()

    val actionText = ObservableField<String>()

    val actionBackground = ObservableField<Int>()

    val logisticsVisible = ObservableField<Boolean>().apply { set(false) }

    val actionTextColor = ObservableField<Int>()

    val realPayText = ObservableField<String>()

    val orderIdText = ObservableField<String>()

    val copyCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            // 将订单号复制到剪贴板
            val clipboard = AppConfig2.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("orderID", order.get()?.order_id)
            clipboard.setPrimaryClip(clip)
            showToast("订单号已复制")
        }
    })

    // 开发票
    val invoiceCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            // Both the bean and its order_id must be present; otherwise the click does nothing.
            if (order.get() != null && order.get()?.order_id != null) {
                var bundle = Bundle()
                bundle.putString("order_id", order.get()?.order_id)
                startActivity(InvoiceActivity::class.java, bundle)
            }
        }
    })

    // 查看物流命令
    val expressCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            if (order.get() != null) {
                // Only status 1 opens the express page. Any other status emits closeEvent instead,
                // and an unset order does nothing.
                if (order.get()?.order_status == 1) {
                    if (order.get()?.order_id != null) {
                        var bundle = Bundle()
                        bundle.putString("order_id", order.get()?.order_id)
                        startActivity(ExpressInfoActivity::class.java, bundle)
                    }
                } else {
                    // 发出关闭事件
                    closeEvent.call()
                }
            }
        }
    })

    @JvmField
    val backAction = GuardedAction<Any>(ClickAction { finish() })

    val dialogVisible = ObservableField<Boolean>().apply { set(false) }

    /**
     * Carries no payload; call() only signals observers.
     */
    val closeEvent = SingleLiveEvent<Void>()

    // 56: BR variable id
    val itemBinding: OnItemBindClass<Any> = OnItemBindClass<Any>().apply {
        map(OrderCourseItemViewModel::class.java, 56, R.layout.mine_item_order_course_item)
    }

    override fun createModel(): MineModel {
        return MineModel()
    }

    /**
     * 更新订单详细
     */
    fun updateOrderInfo() {
        // 状态
        val status = order.get()?.order_status
        // Null and 3 both fall into the else branch, so they show the cancelled text and, below,
        // the cancel background.
        statusText.set(
                when (status) {
                    1 -> "支付成功"
                    2 -> "待支付"
                    else -> "已取消"
                }
        )

        // Only status 2 gets white text. Every other status gets dark grey, and actionTextColor
        // follows the same rule.
        statusTextColor.set(if (status == 2) {
            ContextCompat.getColor(AppConfig2.getApplication(), R.color.white_ffffff)
        } else {
            ContextCompat.getColor(AppConfig2.getApplication(), R.color.color_333333)
        })

        statusBackground.set(
                when (status) {
                    1 -> R.mipmap.bg_payed
                    2 -> R.mipmap.bg_unpay
                    else -> R.mipmap.bg_cancel // 取消
                }
        )

        // 实付金额
        val format = AppConfig2.getApplication()
                .getString(if (order.get()?.order_status == 1) R.string.str_order_real_pay_format else R.string.str_order_detail_format)
        // The arguments are the course count and real_pay with two decimals. For example, 3
        // courses with real_pay 99.5 give "3" and "99.50".
        realPayText.set(String.format(format, order.get()?.courseList?.size, String.format("%.2f", order.get()?.real_pay)))

        // 订单号
        orderIdText.set(String.format(AppConfig2.getApplication().getString(R.string.str_order_id_format),
                order.get()?.order_id))

        // 操作按钮
        actionText.set(if (order.get()?.order_status == 1) "查看物流" else "立即支付")
        actionBackground.set(
                if (order.get()?.order_status == 1) {
                    R.drawable.bill_andlogistic_bg_shape
                } else {
                    R.drawable.pay_bg_shape
                })

        // 物流的入口控制
        logisticsVisible.set(
                if (order.get()?.order_status == 3
                        || order.get()?.order_status == 1 && order.get()?.delivery_id == 0) {
                    // 已取消或无配送 (an unpaid order keeps its pay button, as in the order list)
                    false
                } else {
                    // Because && binds before ||, the hidden case is status 3, or status 1 with
                    // delivery_id 0. Status 1 with delivery_id 5, or status 2, reaches this branch
                    // and shows the entry.
                    true
                }
        )

        actionTextColor
                .set(if (order.get()?.order_status == 2) ContextCompat.getColor(AppConfig2.getApplication(), R.color.white_ffffff) else ContextCompat.getColor(AppConfig2.getApplication(), R.color.color_333333))

        // This hides any countdown, so calling updateOrderInfo after updateRemainderTime clears it
        // again.
        remainderVisible.set(false)

        // 课程列表
        val list = itemViewModels
        // Items are added only while the list is empty, so a repeated call such as from
        // markCompleted does not duplicate the course rows.
        if (ListUtils.isEmpty(list)) {
            order.get()?.courseList?.forEach {
                list?.add(OrderCourseItemViewModel(this, it))
            }
        }

        // 优惠券
        order.get()?.let {
            // Any exception from formatting del_pay leaves the coupon text empty instead of
            // propagating.
            try {
                couponPayText.set(String.format(getString(R.string.str_coupon_pay_format), priceFormat.format(it.del_pay)))
            } catch (e: Exception) {
                couponPayText.set("")
            }
        }
    }

    // 支付剩余时间
    fun updateRemainderTime() {
        remainderVisible.set(true)
        // If order or create_time is null, the let yields null and that null is what gets
        // formatted into the string.
        remainderTimeText.set(String.format(AppConfig2.getApplication()
                .getString(R.string.str_order_detail_remainder_time_format), order.get()?.create_time?.let {
                    DateUtils.formatMinuteSecond(DateUtils.getRemainingTime(it))
                }))
    }

    fun markCompleted() {
        // This mutates the shared bean in place, so every holder of it sees status 3. The
        // recompute then shows the cancelled text and background and hides logistics.
        order.get()?.order_status = 3
        updateOrderInfo()
    }

    /**
     * "0.00" keeps a zero integer part: 0.5 formats as "0.50" and 12 as "12.00".
     */
    private val priceFormat by lazy { DecimalFormat("0.00") }

    override fun onReleaseResources() {
    }

    override fun onStop() {
    }

    /**
     * Nothing is fetched here; the screen works only from the bean placed in order.
     */
    override fun loadData2() {
    }
}
