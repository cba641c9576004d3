package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the sw600dp variant of activity_userinfo. Both layout variants hold the same views under the same tags and ids, so this binding is
 * ActivityUserinfoBindingImpl's.
 */
public class ActivityUserinfoBindingSw600dpImpl extends ActivityUserinfoBindingImpl {

    public ActivityUserinfoBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
