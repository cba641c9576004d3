/*
 * Declares the binding for a card layout that holds one ExpressTopViewModel variable; the concrete
 * subclass pushes that model's data into the layout's views.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.express.ExpressTopViewModel;

public abstract class ItemExpressTopBinding extends ViewDataBinding {
  @Bindable
  protected ExpressTopViewModel mExpressViewModel;

  protected ItemExpressTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
