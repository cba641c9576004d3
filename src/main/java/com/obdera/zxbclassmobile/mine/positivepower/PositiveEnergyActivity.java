/*
 * Binds PositiveEnergyViewModel to the activity_positive_energy layout and asks it to load data
 * when parameters are initialised.
 */
package com.obdera.zxbclassmobile.mine.positivepower;

import android.os.Bundle;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity;
import com.obdera.zxbclassmobile.databinding.ActivityPositiveEnergyBinding;

public class PositiveEnergyActivity extends BaseViewModelActivity<ActivityPositiveEnergyBinding, PositiveEnergyViewModel> {

    @Override
    public void initParams() {
        super.initParams();
        // Loading starts only after the base initParams has run.
        viewModel.loadEnergy();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_positive_energy;
    }

    @Override
    public int getVariableId() {
        return BR.positiveEnergyViewModel;
    }
}
