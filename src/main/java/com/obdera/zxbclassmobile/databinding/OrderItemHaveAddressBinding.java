/*
 * Base for the saved-address row binding. It keeps the receiver-name TextView and the
 * addressLayout RelativeLayout handed up by the subclass, plus the AddressItemVM the subclass
 * setter stores. The subclass fills addressLayout from an id-only slot, and no expression writes
 * to it.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.pay.vm.confirm.AddressItemVM;

public abstract class OrderItemHaveAddressBinding extends ViewDataBinding {

  protected OrderItemHaveAddressBinding(Object bindingComponent, View root, int localFieldCount, TextView receiveNameText, RelativeLayout addressLayout) {
    super(bindingComponent, root, localFieldCount);
    this.receiveNameText = receiveNameText;
    this.addressLayout = addressLayout;
  }
  public final TextView receiveNameText;
  public final RelativeLayout addressLayout;
  @Bindable
  protected AddressItemVM mAddressViewModel;
}
