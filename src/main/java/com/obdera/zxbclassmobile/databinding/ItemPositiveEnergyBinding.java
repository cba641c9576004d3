/*
 * Base binding for a positive-energy list item: it exposes the energyText view and a bindable view
 * model field, and passes the observable-slot count to ViewDataBinding for
 * ItemPositiveEnergyBindingImpl to use.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.mine.positivepower.PositiveEnergyItemViewModel;

public abstract class ItemPositiveEnergyBinding extends ViewDataBinding {

    public final AppCompatTextView energyText;
    @Bindable
    protected PositiveEnergyItemViewModel viewModel;

    protected ItemPositiveEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView energyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.energyText = energyText;
    }
}
