/*
 * Declares the binding for a gift image item, holding one GiftImageItemVM variable that the
 * concrete subclass turns into the displayed image.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.pay.vm.confirm.GiftImageItemVM;

public abstract class ItemGiftImageBinding extends ViewDataBinding {
  @Bindable
  protected GiftImageItemVM mGiftImageViewModel;

  protected ItemGiftImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
