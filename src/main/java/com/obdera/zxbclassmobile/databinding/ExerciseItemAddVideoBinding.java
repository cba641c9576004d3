/*
 * Declares the bindable AddVideoViewModel slot for the add-video item;
 * ExerciseItemAddVideoBindingImpl fills it in setViewModel and reads it when binding views.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ExerciseItemAddVideoBinding extends ViewDataBinding {
  @Bindable
  protected com.obdera.zxbclassmobile.study.studysdk.viewmodel.AddVideoViewModel mViewModel;

  protected ExerciseItemAddVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
