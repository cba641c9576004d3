/*
 * Row for the address block of the order confirmation page: its click opens AddressManagerActivity
 * with need_click_finish set to true while payWithBalance is false, and otherwise only shows a
 * toast.
 */
package com.obdera.zxbclassmobile.pay.vm.confirm

import android.os.Bundle
import com.obdera.zxbclassmobile.mine.userinfo.ui.AddressManagerActivity
import com.obdera.zxbclassmobile.pay.vm.ConfirmOderViewModel
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

/**
 * 地址信息 ItemViewModel。
 *
 * 订单未生成时点击跳转地址管理页。
 */
class AddressItemVM(
    confirmOderViewModel: ConfirmOderViewModel,
) : BaseItemViewModel<ConfirmOderViewModel>(confirmOderViewModel) {

    val clickCommand = GuardedAction<Any>(OpenAddressCallback(confirmOderViewModel))

    private class OpenAddressCallback(
        private val model: ConfirmOderViewModel,
    ) : ClickAction {
        override fun call() {
            // payWithBalance must already hold a value, since the !! throws on null; true blocks
            // the change.
            if (!model.payWithBalance.get()!!) { // 订单生成后不能再修改地址
                val bundle = Bundle()
                bundle.putBoolean("need_click_finish", true)
                model.startActivity(AddressManagerActivity::class.java, bundle)
            } else {
                model.showToast("订单已经生成，地址信息，不能修改")
            }
        }
    }

    /** The order page's view model, which the row layout reads. */
    val parentViewModel: ConfirmOderViewModel get() = viewModel
}
