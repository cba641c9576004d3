/*
 * Base binding for a study-center course item. It holds ten public view references passed in by a
 * subclass constructor: images, text views, a container and a shadow layout. It also holds the
 * bindable StudyCenterPresenter in the mViewModel slot. The constructor only forwards the binding
 * component, root and local field count to ViewDataBinding and assigns each view; nothing here
 * reads the presenter or sets view content.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStudyCenterCourseItemBinding extends ViewDataBinding {
  /**
   * Holds the presenter given to this binding; no code in this class reads or writes it.
   */
  @Bindable
  protected com.obdera.zxbclassmobile.study.studycenter.presenter.StudyCenterPresenter mViewModel;
  public final com.obdera.zxbclassmobile.app.widget.StudyCenterTextView studyCenterText;
  public final com.pritaren.commonlib.view.connerlayout.RoundImageView coverImage;
  public final com.pritaren.commonlib.view.connerlayout.RoundImageView avatarImage;
  public final android.widget.LinearLayout itemContainer;
  public final com.pritaren.commonlib.view.ShadowLayout shadowLayout;
  public final android.widget.TextView titleText;
  public final android.widget.TextView subtitleText;
  public final android.widget.TextView tagText;
  public final android.widget.TextView timeText;
  public final android.widget.TextView countText;

  protected FragmentStudyCenterCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.obdera.zxbclassmobile.app.widget.StudyCenterTextView studyCenterText
      , com.pritaren.commonlib.view.connerlayout.RoundImageView coverImage
      , com.pritaren.commonlib.view.connerlayout.RoundImageView avatarImage
      , android.widget.LinearLayout itemContainer
      , com.pritaren.commonlib.view.ShadowLayout shadowLayout
      , android.widget.TextView titleText
      , android.widget.TextView subtitleText
      , android.widget.TextView tagText
      , android.widget.TextView timeText
      , android.widget.TextView countText
  ) {
    // Each view parameter is stored unchanged in the public final field of the same name, so a
    // caller must pass the views in the declared parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.studyCenterText = studyCenterText;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.itemContainer = itemContainer;
    this.shadowLayout = shadowLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.countText = countText;
  }
}
