/*
 * Abstract base for the placement-result screen binding: it keeps the list, title bar and title
 * text views passed in by a subclass, plus the bindable DesPlacementResultViewModel.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.study.des.placementtestresult.DesPlacementResultViewModel;

public abstract class DesPlacementResultStudyActivityBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final RelativeLayout titleBar;

  public final TextView titleText;

  @Bindable
  protected DesPlacementResultViewModel mViewModel;

  /**
   * Views are assigned by position, so subclasses must pass recyclerView, titleBar and titleText
   * in that order.
   */
  protected DesPlacementResultStudyActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, RelativeLayout titleBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }
}
