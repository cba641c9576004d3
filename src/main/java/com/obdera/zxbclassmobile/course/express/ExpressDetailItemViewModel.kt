/*
 * Wraps one express detail entry in an observable field so a row in the parent
 * ExpressInfoViewModel's list can bind to it.
 */
package com.obdera.zxbclassmobile.course.express

import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.course.entities.ExpressInfoBean
import com.pritaren.commonlib.base.BaseItemViewModel

class ExpressDetailItemViewModel(viewModel: ExpressInfoViewModel,expressDetailBean: ExpressInfoBean.ExpressDetailBean) : BaseItemViewModel<ExpressInfoViewModel>(viewModel){
    val expressDetail = ObservableField<ExpressInfoBean.ExpressDetailBean>()

    init {
        expressDetail.set(expressDetailBean)
    }
}
