/*
 * Holds one EnergyBean in an observable field for a list row; PositiveEnergyViewModel creates one
 * per entry of the response's energyList.
 */
package com.obdera.zxbclassmobile.mine.positivepower

import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.mine.positivepower.entities.PositiveEnergyBean
import com.pritaren.commonlib.base.BaseItemViewModel

class PositiveEnergyItemViewModel(viewModel: PositiveEnergyViewModel, entity: PositiveEnergyBean.EnergyBean) : BaseItemViewModel<PositiveEnergyViewModel>(viewModel) {
    val  energy:ObservableField<PositiveEnergyBean.EnergyBean> = ObservableField<PositiveEnergyBean.EnergyBean>().apply { set(entity) }

}
