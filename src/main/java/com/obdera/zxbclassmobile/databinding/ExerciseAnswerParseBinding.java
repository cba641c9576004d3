/*
 * Abstract base for the answer-parse layout binding: it holds the @Bindable EmptyExerciseViewModel
 * variable and passes the binding component, root view and local observable field count to
 * ViewDataBinding.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.studysdk.viewmodel.EmptyExerciseViewModel;

public abstract class ExerciseAnswerParseBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected EmptyExerciseViewModel mViewModel;

    protected ExerciseAnswerParseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
