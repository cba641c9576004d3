/*
 * Base for the gift row binding. It keeps the gift name TextView passed up by the subclass and the
 * GiftItemVM that the subclass setter stores.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.pay.vm.confirm.GiftItemVM;

public abstract class OrderItemGiftBinding extends ViewDataBinding {

  protected OrderItemGiftBinding(Object bindingComponent, View root, int localFieldCount, TextView giftNameText) {
    super(bindingComponent, root, localFieldCount);
    this.giftNameText = giftNameText;
  }
  public final TextView giftNameText;
  @Bindable
  protected GiftItemVM mGiftViewModel;
}
