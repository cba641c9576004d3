package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.mine.userinfo.viewmodel.AddressItemViewModel;

/**
 * Holds the address list row's bound AddressItemViewModel. The layout has no bound or id-mapped views.
 */
public abstract class ItemAddressManagerBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected AddressItemViewModel mViewModel;

    protected ItemAddressManagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
