/*
 * Abstract base for the answer-question content layout binding: it holds the @Bindable
 * AnswerQuestViewModel variable and passes the root view and the observable field count to
 * ViewDataBinding.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.studysdk.viewmodel.AnswerQuestViewModel;

public abstract class ExerciseAnswerQuestContentBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected AnswerQuestViewModel mViewModel;

    protected ExerciseAnswerQuestContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
