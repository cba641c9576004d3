/*
 * Declares the views and view-model slot shared by the exercise-answer layout's binding. A
 * subclass locates the view pager, back button, answer image and title bar and passes them in, and
 * its setter stores the ExerciseViewModel in viewModel.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.studysdk.view.ExerciseViewPager;
import com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel;

public abstract class ActivityExerciseAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ExerciseViewPager viewPager;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final RelativeLayout titleBar;

  @Bindable
  protected ExerciseViewModel viewModel;

  /**
   * localFieldCount is handed to ViewDataBinding and sets how many observable indexes the subclass
   * can register.
   */
  protected ActivityExerciseAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExerciseViewPager viewPager, ImageButton backButton, ImageView answerImage,
      RelativeLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.backButton = backButton;
    this.answerImage = answerImage;
    this.titleBar = titleBar;
  }
}
