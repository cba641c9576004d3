/*
 * Base for the no-address row binding. It keeps the user-name TextView and the RelativeLayout that
 * takes the address click, plus the AddressItemViewModel that the subclass setter stores.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.pay.vm.confirm.AddressItemViewModel;

public abstract class OrderItemHaveNoAddressBinding extends ViewDataBinding {

  protected OrderItemHaveNoAddressBinding(Object bindingComponent, View root, int localFieldCount, TextView userNameText, RelativeLayout noAddressLayout) {
    super(bindingComponent, root, localFieldCount);
    this.userNameText = userNameText;
    this.noAddressLayout = noAddressLayout;
  }
  public final TextView userNameText;
  /**
   * The subclass attaches the model's address command to this layout as its click.
   */
  public final RelativeLayout noAddressLayout;
  @Bindable
  protected AddressItemViewModel mNoAddressViewModel;
}
