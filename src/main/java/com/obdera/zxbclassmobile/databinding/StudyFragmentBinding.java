/*
 * Holds the views of a layout bound to a StudyCenterViewModel: an empty-state view, an image, a
 * RecyclerView, a content layout and a title text, all handed in by a subclass constructor. The
 * view fields are public and final, so callers reach the views directly. mStudyViewModel is
 * protected and marked @Bindable, which makes it a bindable variable of the layout.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.app.widget.StudyEmptyView;
import com.obdera.zxbclassmobile.study.studycenter.StudyCenterViewModel;

public abstract class StudyFragmentBinding extends ViewDataBinding {

  protected StudyFragmentBinding(Object bindingComponent, View root, int localFieldCount, StudyEmptyView emptyView, AppCompatImageView imageView, RecyclerView recyclerView, RelativeLayout contentLayout, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.emptyView = emptyView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }
  public final StudyEmptyView emptyView;
  public final AppCompatImageView imageView;
  public final RecyclerView recyclerView;
  public final RelativeLayout contentLayout;
  public final TextView titleText;
  @Bindable
  protected StudyCenterViewModel mStudyViewModel;
}
