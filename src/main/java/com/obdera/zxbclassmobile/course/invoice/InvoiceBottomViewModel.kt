/*
 * Bottom row of the invoice form; its submit command, wrapped in GuardedAction, calls
 * InvoiceViewModel.submit on click.
 */
package com.obdera.zxbclassmobile.course.invoice

import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class InvoiceBottomViewModel(viewModel: InvoiceViewModel) : BaseItemViewModel<InvoiceViewModel>(viewModel){
    val submitCommand :GuardedAction<Any?> = GuardedAction(ClickAction{viewModel.submit()})
}
