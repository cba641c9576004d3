/*
 * Declares the binding for a single item layout holding one GifItemViewModel variable, which the
 * concrete subclass keeps the view in step with.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.express.GifItemViewModel;

public abstract class ItemExpressTopSecondBinding extends ViewDataBinding {
  @Bindable
  protected GifItemViewModel mItemViewModel;

  protected ItemExpressTopSecondBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
