/*
 * Holds the views and view model shared by the courseware bindings: subclass constructors pass in
 * the share button, RecyclerView and title bar, and assign the @Bindable CourseWareViewModel
 * field. The local field count goes straight to ViewDataBinding, and both subclasses here pass
 * zero.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.study.studytab.courseware.CourseWareViewModel;

public abstract class ActivityCourseWareBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleBar;

  @Bindable
  protected CourseWareViewModel mViewModel;

  protected ActivityCourseWareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton shareButton, RecyclerView recyclerView,
      RelativeLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButton = shareButton;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
