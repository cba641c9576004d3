/*
 * Binds one AddressBean as a row in the list run by AddressManagerViewModel. Its click commands
 * delete the address, open it for editing in AddressNewActivity, or return it to whoever listens
 * on "on_address_select" and close the page.
 */
package com.obdera.zxbclassmobile.mine.userinfo.viewmodel

import android.os.Bundle
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.mine.userinfo.entites.AddressBean
import com.obdera.zxbclassmobile.mine.userinfo.ui.AddressNewActivity
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import org.simple.eventbus.EventBus

class AddressItemViewModel(viewModel: AddressManagerViewModel, entity: AddressBean) :
    BaseItemViewModel<AddressManagerViewModel>(viewModel) {

    val address: AddressBean = entity
    val addressField = ObservableField<AddressBean>(address)
    /**
     * Computed once from is_default == 1 at construction; setting addressField later does not
     * update it.
     */
    val defaultField = ObservableField<Boolean>(addressField.get()?.is_default == 1)
    val deleteCommand = GuardedAction<Any>(ClickAction {
        viewModel.deleteAddress(address.delivery_id)
    })
    val editCommand = GuardedAction<Any>(ClickAction {
        val bundle = Bundle()
        bundle.putSerializable("addressBean", address)
        viewModel.navigateTo(AddressNewActivity::class.java, bundle)
    })
    val selectCommand = GuardedAction<Any>(ClickAction {
        // A null editing flag counts as false. When the flag is true, the row's address is posted
        // first and the page is closed after.
        if (viewModel.editing.get() ?: false) {
            EventBus.getDefault().post(addressField.get(), "on_address_select")
            viewModel.dismissPage()
        }
    })

}
