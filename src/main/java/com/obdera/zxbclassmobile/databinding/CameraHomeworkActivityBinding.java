/*
 * Declares the abstract binding for the camera homework screen. It keeps final references to an
 * action image, a base layout and three text views, along with a bindable view model. A subclass
 * locates these views in the inflated layout and passes them to the constructor.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.cameraorrecord.viewmodel.CamearHomeViewModel;

public abstract class CameraHomeworkActivityBinding extends ViewDataBinding {
    /**
     * The constructor leaves this null; it is protected, so only this class, its subclasses or the
     * same package can assign it.
     */
    @Bindable
    protected CamearHomeViewModel mViewModel;

    public final ImageView actionPop;

    public final RelativeLayout cameraHomeworkRlBase;

    public final TextView cameraHomeworkTvAction;

    public final TextView cameraHomeworkTvTitle;

    public final TextView cameraHomeworkTvTitle2;

    /**
     * _localFieldCount goes to the base class as the number of observables a subclass may
     * register; the views are stored exactly as passed.
     */
    protected CameraHomeworkActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ActionPop
            , RelativeLayout CameraHomeworkRlBase
            , TextView CameraHomeworkTvAction
            , TextView CameraHomeworkTvTitle
            , TextView CameraHomeworkTvTitle2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionPop = ActionPop;
        this.cameraHomeworkRlBase = CameraHomeworkRlBase;
        this.cameraHomeworkTvAction = CameraHomeworkTvAction;
        this.cameraHomeworkTvTitle = CameraHomeworkTvTitle;
        this.cameraHomeworkTvTitle2 = CameraHomeworkTvTitle2;
    }
}
