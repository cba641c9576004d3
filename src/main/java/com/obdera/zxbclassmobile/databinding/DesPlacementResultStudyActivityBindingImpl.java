package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the phone variant of des_placement_result_study_activity. Both layout variants hold the same views under the same tags and ids, so this binding is
 * DesPlacementResultStudyActivityBindingSw600dpImpl's.
 */
public class DesPlacementResultStudyActivityBindingImpl extends DesPlacementResultStudyActivityBindingSw600dpImpl {

    public DesPlacementResultStudyActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
