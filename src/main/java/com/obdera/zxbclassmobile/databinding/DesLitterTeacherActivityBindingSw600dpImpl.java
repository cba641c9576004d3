package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the sw600dp variant of des_litter_teacher_activity. Both layout variants hold the same views under the same tags and ids, so this binding is
 * DesLitterTeacherActivityBindingImpl's.
 */
public class DesLitterTeacherActivityBindingSw600dpImpl extends DesLitterTeacherActivityBindingImpl {

    public DesLitterTeacherActivityBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
