/*
 * Abstract base for the add-photo item binding: it holds the @Bindable AddPhotoViewModel variable
 * and passes the component, root and local observable field count to ViewDataBinding.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.studysdk.viewmodel.AddPhotoViewModel;

public abstract class ExerciseItemAddPhotoBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected AddPhotoViewModel mViewModel;

    protected ExerciseItemAddPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
