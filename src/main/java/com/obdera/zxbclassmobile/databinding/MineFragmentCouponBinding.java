/*
 * Declares the base binding for the coupon list layout: a RecyclerView, a SmartRefreshLayout, and
 * the MineCouponViewModel that a subclass binds to them.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.mine.coupon.MineCouponViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MineFragmentCouponBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Bindable, so setting it can notify property listeners; the implementation assigns it in
   * setViewModel.
   */
  @Bindable
  protected MineCouponViewModel viewModel;

  protected MineFragmentCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
