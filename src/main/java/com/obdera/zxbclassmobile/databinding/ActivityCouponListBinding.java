/*
 * Declares the coupon list screen binding's public shape: a content layout, a RecyclerView and a
 * title text, fixed at construction. It also holds a protected CouponListViewModel slot that is
 * read on each rebind.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.pay.vm.CouponListViewModel;

public abstract class ActivityCouponListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  protected CouponListViewModel mViewModel;

  /**
   * The parameters come as titleText, recyclerView, contentLayout, the reverse of the field order,
   * so a subclass must pass the views in that order.
   */
  protected ActivityCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, RecyclerView recyclerView, RelativeLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
