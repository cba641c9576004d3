/*
 * Handles the invoice type choice, using the codes "1", "2" and "0", with one selection flag per
 * code. applyType writes the code into the shared invoice bean and calls notifyChange so observers
 * of the field see the change.
 */
package com.obdera.zxbclassmobile.course.invoice

import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.course.entities.InvoiceBean
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class InvoiceTypeViewModel(
    viewModel: InvoiceViewModel,
    private val invoice: ObservableField<InvoiceBean>
) : BaseItemViewModel<InvoiceViewModel>(viewModel) {
    val personalSelected = ObservableField(invoice.get()?.type=="1")
    val companySelected = ObservableField(invoice.get()?.type=="2")
    val noneSelected = ObservableField(invoice.get()?.type=="0")
    val selectPersonalCommand = GuardedAction<Any?>(ClickAction { applyType("1") })
    /**
     * notifyFinish runs on every tap, before applyType, even when the type is already "2".
     */
    val selectCompanyCommand = GuardedAction<Any?>(ClickAction{
        viewModel.notifyFinish()
        applyType("2")
    })
    val selectNoneCommand = GuardedAction<Any?>(ClickAction { applyType("0") })

    private fun applyType(s: String)
    {
        // Re-selecting the current type returns early, so no notification is sent.
        if (invoice.get()?.type == s)return
        invoice.get()?.type = s
        // Changing a property inside the bean does not notify observers of the field, so
        // notifyChange is called here.
        invoice.notifyChange()
        personalSelected.set(s == "1")
        companySelected.set(s == "2")
        noneSelected.set(s == "0")
    }
}
