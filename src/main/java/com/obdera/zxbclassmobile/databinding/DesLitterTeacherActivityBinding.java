/*
 * Abstract binding base that keeps the title bar and title TextView handed in by its subclass, and
 * the DesLitterTeacherViewModel that the subclass stores and binds.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.des.litterteacher.DesLitterTeacherViewModel;

public abstract class DesLitterTeacherActivityBinding extends ViewDataBinding {

    public final RelativeLayout titleBar;

    public final TextView titleView;

    /**
     * Written by the subclass's setViewModel and read once at the start of each executeBindings
     * pass.
     */
    @Bindable
    protected DesLitterTeacherViewModel viewModel;

    protected DesLitterTeacherActivityBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout titleBar, TextView titleView) {
        super(bindingComponent, root, localFieldCount
        );
        this.titleBar = titleBar;
        this.titleView = titleView;
    }
}
