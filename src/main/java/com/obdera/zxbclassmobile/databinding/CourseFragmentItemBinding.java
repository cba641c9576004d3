/*
 * Holds the empty-state tip view and the list view for a course item fragment's layout, plus the
 * view model that a subclass binds; the constructor only stores the views it is given.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.app.widget.EmptyTipView;
import com.obdera.zxbclassmobile.course.courseitem.CourseItemViewModel;

public abstract class CourseFragmentItemBinding extends ViewDataBinding {
  @NonNull
  public final EmptyTipView emptyView;
  @NonNull
  public final RecyclerView recyclerView;
  @Bindable
  protected CourseItemViewModel viewModel;
  /**
   * The emptyTipView argument is stored as emptyView; _localFieldCount goes unchanged to the base
   * class to size its listener slots.
   */
  protected CourseFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyTipView emptyTipView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyTipView;
    this.recyclerView = recyclerView;
  }
}
