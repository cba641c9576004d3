/*
 * Shows the delivery address attached to an invoice and opens the address manager when tapped. The
 * three display fields are computed once, at construction, from the invoice's current addressBean.
 * Later changes to the invoice or its address are not observed, so these fields keep their first
 * values.
 */
package com.obdera.zxbclassmobile.course.invoice

import android.os.Bundle
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.getString
import com.obdera.zxbclassmobile.course.entities.InvoiceBean
import com.obdera.zxbclassmobile.mine.userinfo.ui.AddressManagerActivity
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class InvoiceAddressViewModel(
    viewModel: InvoiceViewModel,
    val invoice: ObservableField<InvoiceBean>
) : BaseItemViewModel<InvoiceViewModel>(viewModel) {
    /**
     * True when the invoice or its addressBean is null at construction time.
     */
    val addressMissing = ObservableField(invoice.get()?.addressBean == null)
    /**
     * Fills the name_and_number format with the receiver's name and phone, read through safe
     * calls, so a missing address passes nulls into the format.
     */
    val receiverInfo = ObservableField(String.format(getString(R.string.name_and_number),invoice.get()?.addressBean?.receive_name,invoice.get()?.addressBean?.receive_phone))
    val addressDetail: ObservableField<String> = ObservableField(String.format(getString(R.string.address_detail),invoice.get()?.addressBean?.province,invoice.get()?.addressBean?.city,invoice.get()?.addressBean?.county,invoice.get()?.addressBean?.detail_adr))
    /**
     * Tapping runs AddressManagerOpener through GuardedAction; the opener uses the parent
     * InvoiceViewModel to navigate.
     */
    val addressCommand: GuardedAction<Any?> =  GuardedAction<Any?>(AddressManagerOpener(viewModel))
    private class AddressManagerOpener(private val model: InvoiceViewModel) : ClickAction {
        override fun call() {
            val bundle = Bundle()
            // Passes need_click_finish as true for the started activity to read.
            bundle.putBoolean("need_click_finish", true)
            model.startActivity(AddressManagerActivity::class.java,bundle)

        }
    }
}
