/*
 * Declares the public shape of the add-teacher-wechat screen binding: six view references, fixed
 * at construction, that the screen can reach directly. It also holds a protected
 * AddTeacherWechatViewModel slot that the implementation reads on each rebind.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.studytab.chapterprelean.AddTeacherWechatViewModel;

public abstract class ActivityAddTeacherWechatBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tvTeacherImportant;

  @NonNull
  public final AppCompatTextView wechatText;

  @Bindable
  protected AddTeacherWechatViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
   * will register. The views are stored by parameter, so a subclass must pass them in this order.
   */
  protected ActivityAddTeacherWechatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, AppCompatImageView icon, RelativeLayout titleBar,
      AppCompatTextView titleText, AppCompatTextView tvTeacherImportant,
      AppCompatTextView wechatText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.tvTeacherImportant = tvTeacherImportant;
    this.wechatText = wechatText;
  }
}
