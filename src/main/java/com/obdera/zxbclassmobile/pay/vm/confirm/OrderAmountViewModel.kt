/*
 * Backs the amounts row of the order confirmation page. The constructor keeps the order entity and
 * formats the two display strings once, so later changes to the entity are not shown.
 */
package com.obdera.zxbclassmobile.pay.vm.confirm

import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.pay.entities.ConfirmOrderEntity
import com.obdera.zxbclassmobile.pay.vm.ConfirmOderViewModel
import com.pritaren.commonlib.base.BaseItemViewModel

class OrderAmountViewModel(confirmOderViewModel: ConfirmOderViewModel, result: ConfirmOrderEntity) : BaseItemViewModel<ConfirmOderViewModel>(confirmOderViewModel) {

    private val orderEntity: ConfirmOrderEntity
    private val accountText = ObservableField<String>()
    private val amountText = ObservableField<String>()

    init {
        this.orderEntity = result
        // For example, an account_num of 99 gives ￥99, and an amount_num of 10 gives -￥10, with
        // the minus marking a deduction.
        accountText.set("￥" + result.account_num)
        amountText.set("-￥" + result.amount_num)
    }

    /** The order page's view model, which the row layout reads. */
    val confirmViewModel: ConfirmOderViewModel get() = viewModel
}
