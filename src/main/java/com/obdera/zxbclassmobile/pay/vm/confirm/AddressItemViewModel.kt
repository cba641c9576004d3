/*
 * Backs the address row of the order confirmation list: a tap, run through the guarded click
 * command, opens the address manager screen through the parent view model with a flag in the
 * bundle.
 */
package com.obdera.zxbclassmobile.pay.vm.confirm

import android.os.Bundle
import com.obdera.zxbclassmobile.mine.userinfo.ui.AddressManagerActivity
import com.obdera.zxbclassmobile.pay.vm.ConfirmOderViewModel
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class AddressItemViewModel(confirmOderViewModel: ConfirmOderViewModel) : BaseItemViewModel<ConfirmOderViewModel>(confirmOderViewModel) {

    val addressCommand = GuardedAction<Any>(AddressClickCommand(confirmOderViewModel))

    /**
     * A nested (not inner) class cannot reach the outer item's viewModel, so it keeps its own
     * reference to the parent passed in.
     */
    private class AddressClickCommand(private val mNewFlagViewModel: ConfirmOderViewModel) : ClickAction {

        override fun call() {
            val bundle = Bundle()
            bundle.putBoolean("need_click_finish", true)
            mNewFlagViewModel.startActivity(AddressManagerActivity::class.java, bundle)
        }
    }
}
