/*
 * Abstract binding that holds a root RelativeLayout, a title TextView and a
 * DesAfterClassStudyViewModel that subclasses bind.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.des.afterclassstudy.DesAfterClassStudyViewModel;

public abstract class DesAfterClassActivityBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final TextView titleText;

  @Bindable
  protected DesAfterClassStudyViewModel viewModel;

  protected DesAfterClassActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    // The titleView argument is stored in the field named titleText.
    this.titleText = titleView;
  }
}
