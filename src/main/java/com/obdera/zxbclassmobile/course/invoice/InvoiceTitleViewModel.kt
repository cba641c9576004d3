/*
 * Keeps the invoice's title and content choices, each one of the codes "1" or "2", in step with
 * paired selection flags for binding. The flags start from the invoice's current values. Each
 * command writes the chosen code into the shared invoice bean and resets both flags, so at most
 * one flag in a pair is true. Unlike InvoiceTypeViewModel, it never calls notifyChange on the
 * invoice.
 */
package com.obdera.zxbclassmobile.course.invoice

import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.course.entities.InvoiceBean
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class InvoiceTitleViewModel(
    viewModel: InvoiceViewModel,
    val invoice: ObservableField<InvoiceBean>
) : BaseItemViewModel<InvoiceViewModel>(viewModel) {
    val titleOneSelected = ObservableField(invoice.get()?.title == "1")
    val titleTwoSelected = ObservableField(invoice.get()?.title == "2")
    val contentOneSelected = ObservableField(invoice.get()?.content == "1")
    val contentTwoSelected = ObservableField(invoice.get()?.content == "2")
    /**
     * Starts false and is changed only by toggleCommand, so the non-null assertion below holds
     * unless outside code sets it to null.
     */
    val checked = ObservableField(false)
    val titleOneCommand = GuardedAction<Any?>(ClickAction { applyTitle("1") })
    val titleTwoCommand = GuardedAction<Any?>(ClickAction { applyTitle("2") })
    val contentOneCommand = GuardedAction<Any?>(ClickAction { applyContent("1") })
    val contentTwoCommand = GuardedAction<Any?>(ClickAction { applyContent("2") })
    val toggleCommand = GuardedAction<Any?>(ClickAction {
        checked.set(!checked.get()!!)
    })
    /**
     * If the invoice holds no bean, the write is skipped but the flags still update; for example,
     * applyTitle("2") sets titleOneSelected false and titleTwoSelected true.
     */
    private fun applyTitle(s: String)
    {
        invoice.get()?.title = s
        titleOneSelected.set(s == "1")
        titleTwoSelected.set(s == "2")
    }
    private fun applyContent(s: String)
    {
        invoice.get()?.content = s
        contentOneSelected.set(s == "1")
        contentTwoSelected.set(s == "2")
    }
}
