/*
 * Abstract base for the order-detail screen binding. It holds final references to a back button,
 * the order number and status texts, a goods list, two action layouts, and the price, discount and
 * total texts, plus the bindable order-detail view model. A concrete subclass resolves the views
 * and hands them to the constructor, which passes the binding component, root and local field
 * count on to ViewDataBinding before storing each view.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.app.widget.NoTouchRecyclerView;
import com.obdera.zxbclassmobile.mine.order.ui.MineOrderDetailViewModel;
import com.pritaren.commonlib.view.ShadowLayout;

public abstract class MineActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatTextView orderNoText;

  @NonNull
  public final AppCompatTextView orderStatusText;

  @NonNull
  public final NoTouchRecyclerView goodsRecyclerView;

  @NonNull
  public final ShadowLayout firstActionLayout;

  @NonNull
  public final ShadowLayout secondActionLayout;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatTextView totalText;

  /**
   * Protected and never read or written here; this base declares no setter or getter for it, so a
   * subclass must supply both.
   */
  @Bindable
  protected MineOrderDetailViewModel viewModel;

  protected MineActivityOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, AppCompatTextView orderNoText,
      AppCompatTextView orderStatusText, NoTouchRecyclerView goodsRecyclerView,
      ShadowLayout firstActionLayout, ShadowLayout secondActionLayout,
      AppCompatTextView priceText, AppCompatTextView discountText, AppCompatTextView totalText) {
    // ViewDataBinding receives the local field count, which sets how many observable slots the
    // subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.orderNoText = orderNoText;
    this.orderStatusText = orderStatusText;
    this.goodsRecyclerView = goodsRecyclerView;
    this.firstActionLayout = firstActionLayout;
    this.secondActionLayout = secondActionLayout;
    this.priceText = priceText;
    this.discountText = discountText;
    this.totalText = totalText;
  }
}
