/*
 * Declares the abstract binding for the new-address form. It holds final references to the form's
 * four edit fields, its title bar, its confirm text and its location text, plus the bindable view
 * model. AddressNewActivityBindingImpl finds these views in the inflated layout, passes them to
 * the constructor, and fills in viewModel through setViewModel.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.mine.userinfo.viewmodel.AddressNewViewModel;
import com.pritaren.commonlib.view.ClearableEditText;

public abstract class AddressNewActivityBinding extends ViewDataBinding {
    public final ClearableEditText addressAddressEidt;

    public final ClearableEditText addressAreaEidt;

    public final ClearableEditText addressReceiverEidt;

    public final ClearableEditText addressReceiverPhoneEidt;

    public final RelativeLayout rlTitlebar;

    public final AppCompatTextView tvConfirm;

    public final AppCompatTextView tvLocationDesc;

    /**
     * Stays null until setViewModel assigns it; the subclass's executeBindings and text listeners
     * check for null before reading from it.
     */
    @Bindable
    protected AddressNewViewModel viewModel;

    /**
     * _localFieldCount tells the base class how many observables the subclass may register;
     * AddressNewActivityBindingImpl passes 4.
     */
    protected AddressNewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ClearableEditText AddressAddressEidt
            , ClearableEditText AddressAreaEidt
            , ClearableEditText AddressReceiverEidt
            , ClearableEditText AddressReceiverPhoneEidt
            , RelativeLayout RlTitlebar
            , AppCompatTextView TvConfirm
            , AppCompatTextView TvLocationDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressAddressEidt = AddressAddressEidt;
        this.addressAreaEidt = AddressAreaEidt;
        this.addressReceiverEidt = AddressReceiverEidt;
        this.addressReceiverPhoneEidt = AddressReceiverPhoneEidt;
        this.rlTitlebar = RlTitlebar;
        this.tvConfirm = TvConfirm;
        this.tvLocationDesc = TvLocationDesc;
    }
}
