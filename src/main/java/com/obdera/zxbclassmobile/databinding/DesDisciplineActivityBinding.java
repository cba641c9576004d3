/*
 * Abstract base for the discipline screen binding: it holds the bindable view model and two
 * publicly exposed views, the title bar and title text. Subclasses pass these in from their mapped
 * view array, along with their observable count.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.des.discipline.DesDisplineViewModel;

public abstract class DesDisciplineActivityBinding extends ViewDataBinding {
  @Bindable protected DesDisplineViewModel viewModel;

  public final RelativeLayout titleBar;

  public final TextView titleText;

  protected DesDisciplineActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout titleBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.titleText = titleText;
  }
}
