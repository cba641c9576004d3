/*
 * Declares the views and view model for the teacher detail screen's binding and leaves all binding
 * logic to a subclass, which passes in the views it has resolved and its listener-slot count.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher.CourseTeacherViewModel;

public abstract class CourseActivityTeacherBinding extends ViewDataBinding {
  /**
   * setViewModel in the subclass assigns this field and also marks the binding dirty;
   * executeBindings reads it.
   */
  @Bindable
  protected CourseTeacherViewModel viewModel;
  @NonNull
  public final RelativeLayout titlebar;
  @NonNull
  public final XTabLayout tabLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final AppCompatTextView vALUEEducationTextString;
  @NonNull
  public final AppCompatTextView vALUEEducationAgeTextString;
  @NonNull
  public final AppCompatTextView vALUETeacherNameTextString;
  @NonNull
  public final AppCompatTextView vALUESubjectTextString;
  @NonNull
  public final ViewPager viewPager;
  /**
   * Stores the views exactly as given. _localFieldCount sizes the base class's listener slots and
   * must cover every slot the subclass registers; CourseActivityTeacherBindingImpl passes 2.
   */
  protected CourseActivityTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout titlebar, XTabLayout tabLayout, Toolbar toolbar,
      AppCompatTextView vALUEEducationTextString, AppCompatTextView vALUEEducationAgeTextString,
      AppCompatTextView vALUETeacherNameTextString, AppCompatTextView vALUESubjectTextString,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebar = titlebar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.vALUEEducationTextString = vALUEEducationTextString;
    this.vALUEEducationAgeTextString = vALUEEducationAgeTextString;
    this.vALUETeacherNameTextString = vALUETeacherNameTextString;
    this.vALUESubjectTextString = vALUESubjectTextString;
    this.viewPager = viewPager;
  }
}
