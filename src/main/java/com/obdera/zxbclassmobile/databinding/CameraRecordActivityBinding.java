/*
 * Base for the camera-record screen bindings. It keeps the title bar, photo, tip and title views,
 * plus the bindable CamearRecordViewModel, for subclasses to fill. Subclasses pass null for views
 * their layout lacks.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class CameraRecordActivityBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView photoView;
    public final android.widget.RelativeLayout titleBar;
    public final android.widget.TextView tipTitle;
    public final android.widget.TextView titleText;

    /**
     * Written by the subclasses' setViewModel, which also marks the binding dirty.
     */
    @Bindable
    protected com.obdera.zxbclassmobile.study.cameraorrecord.viewmodel.CamearRecordViewModel mViewModel;

    protected CameraRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView photoView
        , android.widget.RelativeLayout titleBar
        , android.widget.TextView tipTitle
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.titleBar = titleBar;
        this.tipTitle = tipTitle;
        this.titleText = titleText;
    }
}
