/*
 * Declares the binding for a picture item: two image views exposed to callers and a
 * FeedbackPicViewModel variable that the concrete subclass binds to them.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.feedback.viewmodel.FeedbackPicViewModel;

public abstract class ItemFeedbackPicBinding extends ViewDataBinding {
  public final ImageView primaryImage;

  public final ImageView secondaryImage;

  @Bindable
  protected FeedbackPicViewModel mFeedbackPicViewModel;

  /**
   * Both image views are passed in by the subclass, which takes them from fixed positions in the
   * layout.
   */
  protected ItemFeedbackPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryImage, ImageView secondaryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
  }
}
