/*
 * Declares the confirm-order screen binding's public shape: the order button text, the goods
 * RecyclerView, the bottom bar and the title bar, all fixed at construction. It also holds a
 * protected ConfirmOderViewModel slot that the implementation reads on each rebind.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.pay.vm.ConfirmOderViewModel;

public abstract class ActivityConfirmOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOrder;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout titleBar;

  @Bindable
  protected ConfirmOderViewModel mViewModel;

  /**
   * Views are stored by parameter, not by position, so a subclass must pass them in this order.
   */
  protected ActivityConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOrder, RecyclerView goodsList, RelativeLayout layoutBottom,
      RelativeLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrder = btnOrder;
    this.goodsList = goodsList;
    this.layoutBottom = layoutBottom;
    this.titleBar = titleBar;
  }
}
