/*
 * Declares what placement study bindings share: the title bar and title text views that the
 * subclass constructor hands in, and the view model that the subclass sets.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.des.placementtest.DesPlacementViewModel;

public abstract class DesPlacementStudyActivityBinding extends ViewDataBinding {
    public final RelativeLayout titleBar;
    public final TextView titleText;
    /**
     * Written by setViewModel in the implementation, which then notifies property id 40.
     */
    @Bindable
    protected DesPlacementViewModel mViewModel;
    protected DesPlacementStudyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout titleBar
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.titleText = titleText;
    }
}
