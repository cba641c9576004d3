/*
 * Abstract binding base that holds the title bar view and the @Bindable view model, leaving the
 * view lookup and the binding logic to a subclass.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.des.previewstudy.DesPreviewStudyViewModel;

public abstract class DesPreviewStudyActivityBinding extends ViewDataBinding {

  public final RelativeLayout titleBar;
  @Bindable
  protected DesPreviewStudyViewModel viewModel;

  protected DesPreviewStudyActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout titleBar) {
    // _localFieldCount tells ViewDataBinding how many observable fields may be registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }
}
