/*
 * Declares the layout binding's public shape: two view references that callers reach directly, and
 * a protected UserInfoViewModel slot marked @Bindable that the implementation fills and reads when
 * it rebinds.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.mine.userinfo.viewmodel.UserInfoViewModel;

public abstract class ATestDatabindingTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final View viewLineTwo;

  @Bindable
  protected UserInfoViewModel mViewModel;

  protected ATestDatabindingTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTitlebar, View viewLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitlebar = rlTitlebar;
    this.viewLineTwo = viewLineTwo;
  }
}
