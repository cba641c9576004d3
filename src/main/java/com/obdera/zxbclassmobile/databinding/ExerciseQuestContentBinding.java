/*
 * Holds the bindable QuestContentViewModel that ExerciseQuestContentBindingImpl stores in
 * setViewModel and reads in executeBindings; it declares no views.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ExerciseQuestContentBinding extends ViewDataBinding {
  @Bindable
  protected com.obdera.zxbclassmobile.study.studysdk.viewmodel.QuestContentViewModel mViewModel;

  protected ExerciseQuestContentBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
