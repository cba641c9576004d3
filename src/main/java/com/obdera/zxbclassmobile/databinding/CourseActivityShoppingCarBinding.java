/*
 * Declares the shopping cart screen's binding, made of nine final view references and a bindable
 * CourseShoppingCarViewModel slot. The views are supplied once through the constructor. The
 * constructor passes the binding component, the root view and the observable-slot count to
 * ViewDataBinding before it stores them.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.course.shoppingcar.CourseShoppingCarViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CourseActivityShoppingCarBinding extends ViewDataBinding {

 /**
  * Protected so that only a subclass can write it. The subclass is responsible for reading it when
  * it binds values to the views below.
  */
 @Bindable
 protected CourseShoppingCarViewModel viewModel;
 public final AppCompatImageView backImage;
 public final LinearLayout cartContent;
 public final LinearLayout bottomBar;
 public final LinearLayout checkAllLayout;
 public final RecyclerView cartRecyclerView;
 public final RelativeLayout emptyLayout;
 public final SmartRefreshLayout refreshLayout;
 public final AppCompatTextView priceText;
 public final AppCompatTextView settleText;
 /**
  * Each view argument is stored in the final field of the same name. _localFieldCount is forwarded
  * unchanged to ViewDataBinding as the number of observable slots it tracks.
  */
 protected CourseActivityShoppingCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
     AppCompatImageView backImage, LinearLayout cartContent, LinearLayout bottomBar,
     LinearLayout checkAllLayout, RecyclerView cartRecyclerView, RelativeLayout emptyLayout,
     SmartRefreshLayout refreshLayout, AppCompatTextView priceText, AppCompatTextView settleText) {
   super(_bindingComponent, _root, _localFieldCount);
   this.backImage = backImage;
   this.cartContent = cartContent;
   this.bottomBar = bottomBar;
   this.checkAllLayout = checkAllLayout;
   this.cartRecyclerView = cartRecyclerView;
   this.emptyLayout = emptyLayout;
   this.refreshLayout = refreshLayout;
   this.priceText = priceText;
   this.settleText = settleText;
 }

}
