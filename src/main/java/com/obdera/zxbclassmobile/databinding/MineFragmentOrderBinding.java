/*
 * Declares the base binding for the order list layout: a RecyclerView, a SmartRefreshLayout, and
 * the MineOrderViewModel that a subclass binds to them.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.mine.order.viewmodel.MineOrderViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MineFragmentOrderBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Bindable, so assigning it can raise property change notifications; the two views are fixed at
   * construction.
   */
  @Bindable
  protected MineOrderViewModel viewModel;

  protected MineFragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
