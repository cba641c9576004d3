/*
 * Holds the views and view model shared by edit-user-item bindings: a subclass constructor passes
 * in the title bar and lineView, and subclasses assign the @Bindable UserInfoViewModel in
 * mViewModel.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.mine.userinfo.viewmodel.UserInfoViewModel;

public abstract class ActivityEditUserItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View lineView;

  @Bindable
  protected UserInfoViewModel mViewModel;

  protected ActivityEditUserItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout titleBar, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.lineView = lineView;
  }
}
