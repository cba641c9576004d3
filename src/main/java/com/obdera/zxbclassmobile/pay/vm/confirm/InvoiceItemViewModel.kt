/*
 * Backs the invoice row of the order confirmation page. The click command first reads the parent's
 * payWithBalance flag; when it is true, the order counts as already placed and only a toast is
 * shown. Otherwise the parent's invoiceType chooses the reaction: 0 shows a toast and opens the
 * invoice screen for this row's order id, while 1 and 2 only show a toast.
 */
package com.obdera.zxbclassmobile.pay.vm.confirm

import android.os.Bundle
import com.obdera.zxbclassmobile.course.invoice.InvoiceActivity
import com.obdera.zxbclassmobile.pay.entities.ConfirmOrderEntity
import com.obdera.zxbclassmobile.pay.vm.ConfirmOderViewModel
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class InvoiceItemViewModel(confirmOderViewModel: ConfirmOderViewModel, result: ConfirmOrderEntity) : BaseItemViewModel<ConfirmOderViewModel>(confirmOderViewModel) {

    val invoiceCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            if (!confirmOderViewModel.payWithBalance.get()!!) {
                val type = confirmOderViewModel.invoiceType.get()
                // Any other value, including null when invoiceType was never set, matches no
                // branch, so the tap does nothing.
                when (type) {
                    0 -> {
                        confirmOderViewModel.showToast("每个订单，仅能填写一次发票信息，请仔细")
                        openInvoice(result.order_id)
                    }
                    1 -> confirmOderViewModel.showToast("每个订单，仅能填写一次发票信息")
                    2 -> confirmOderViewModel.showToast("每个订单，仅能填写一次发票信息")
                }
            } else {
                confirmOderViewModel.showToast("订单已生成，发票信息不能修改")
            }

        }
    })

    /**
     * Starts the screen through the item's viewModel, which is the parent passed to the
     * constructor, and passes the id under the order_id key.
     */
    private fun openInvoice(orderId: String) {
        val bundle = Bundle()
        bundle.putString("order_id", orderId)
        viewModel.startActivity(InvoiceActivity::class.java, bundle)
    }

    /** The order page's view model, which the row layout reads. */
    val parentViewModel: ConfirmOderViewModel get() = viewModel
}
