/*
 * Shows the order confirmation page and opens the payment dialog. initView asks the view model for
 * the order named by the course_ids extra. Each non-null value on the view model's uiEvent opens a
 * ThirdPayDialog for the current order id, until five minutes have passed since the first such
 * event; after that the page closes with a toast. EventBus posts for coupon, address and invoice
 * choices update the view model, so the activity stays registered from initParams until onDestroy.
 */
package com.obdera.zxbclassmobile.pay.ui

import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.obdera.zxbclassmobile.BR
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity
import com.obdera.zxbclassmobile.app.utils.showToast
import com.obdera.zxbclassmobile.databinding.ActivityConfirmOrderBinding
import com.obdera.zxbclassmobile.mine.userinfo.entites.AddressBean
import com.obdera.zxbclassmobile.pay.dialog.ThirdPayDialog
import com.obdera.zxbclassmobile.pay.entities.ConfirmOrderEntity
import com.obdera.zxbclassmobile.pay.vm.ConfirmOderViewModel
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class ConfirmOrderActivity : BaseViewModelActivity<ActivityConfirmOrderBinding, ConfirmOderViewModel>() {

    companion object

    /**
     * 超过五分钟拉起微信或者支付宝，就直接提示重新下单，不再支付
     */
    var elapsedTime = 0L
        private set
    /** When the pay dialog first opened, that is when the order was created; 0 before. */
    private var orderCreatedAt = 0L
    /**
     * 300000 ms is 5 × 60 × 1000, compared against elapsedTime with a strict less-than.
     */
    val timeoutMillis = 300000 //5分钟


    var thirdPayDialog: ThirdPayDialog? = null


    override fun initParams() {
        super.initParams()
        EventBus.getDefault().register(this)

        viewModel.uiEvent.observe(this, Observer {
            fun handleUiEvent(integer: Int?) {
                integer ?: return

                // The first event fixes the start. elapsedRealtime keeps counting during sleep and
                // ignores wall-clock changes. Example: a first event at 1000 ms gives an elapsed
                // time of 0 and opens the dialog; a later event at 302000 gives 301000, which is
                // not below 300000, so the page finishes.
                if (orderCreatedAt == 0L) orderCreatedAt = SystemClock.elapsedRealtime()
                elapsedTime = SystemClock.elapsedRealtime() - orderCreatedAt
                if (elapsedTime < timeoutMillis) {
                    thirdPayDialog = ThirdPayDialog(this, viewModel.order.get()?.order_id)
                    thirdPayDialog!!.showFragment(this, thirdPayDialog)
                } else {
                    // The toast extension; the base activity's own showToast opens a link.
                    (this as AppCompatActivity).showToast("订单失效，请从新购买")
                    finish()
                }
            }
            handleUiEvent(it as Int?)
        })
    }
    override fun initView() {
        super.initView()

        intent?.let {
            val list = it.getIntegerArrayListExtra("course_ids")
            // The list is null when the extra is absent, and it is passed on as is.
            viewModel.loadConfirmOrder(13, list)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_confirm_order
    }

    override fun getVariableId(): Int {
        return BR.confirmOderViewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscriber(tag = "on_coupon_select")
    fun onUserSelectCoupon(couponEntity: ConfirmOrderEntity.CouponsBean){
        viewModel.coupon.set(couponEntity)
        viewModel.requestBalancePay(2)
    }

    @Subscriber(tag = "on_address_select")
    fun onUserSelectAddress(addressBean: AddressBean) {
        viewModel.address.set(addressBean)
        viewModel.refreshGiftItems()
    }

    @Subscriber(tag = "TAG_INVOICE_TYPE")
    fun onInvoiceSelect(invoiceType: String){
        // Only "0", "1" and "2" change invoiceType; any other string leaves it as it was, but the
        // balance request is still sent.
        when (invoiceType) {
            "0", "1", "2" -> viewModel.invoiceType.set(invoiceType.toInt())
        }
        viewModel.requestBalancePay(3)
    }


}
