/*
 * Base binding for the exercise tab page: it exposes its RecyclerView as a public field and holds
 * the bindable ExerciseTabContentViewModel that the implementation sets and binds.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ExerciseTabContentBinding extends ViewDataBinding {
  @Bindable
  protected com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseTabContentViewModel mViewModel;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ExerciseTabContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once from the constructor argument; the field is final.
    this.recyclerView = recyclerView;
  }
}
