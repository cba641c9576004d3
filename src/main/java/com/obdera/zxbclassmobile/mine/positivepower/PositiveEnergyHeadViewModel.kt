/*
 * Holds the whole PositiveEnergyBean in an observable field for the single header row that
 * PositiveEnergyViewModel adds to its list.
 */
package com.obdera.zxbclassmobile.mine.positivepower

import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.mine.positivepower.entities.PositiveEnergyBean
import com.pritaren.commonlib.base.BaseItemViewModel

class PositiveEnergyHeadViewModel(viewModel: PositiveEnergyViewModel, entity: PositiveEnergyBean) :
        BaseItemViewModel<PositiveEnergyViewModel>(viewModel) {

    val positiveEnergy: ObservableField<PositiveEnergyBean> = ObservableField<PositiveEnergyBean>().apply { set(entity) }

}
