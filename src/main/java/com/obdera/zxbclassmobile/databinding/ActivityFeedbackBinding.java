/*
 * Holds the feedback layout's views as public final fields and a bindable FeedbackViewModel; a
 * subclass passes the views to the constructor and adds the binding logic.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.feedback.viewmodel.FeedbackViewModel;
import com.pritaren.commonlib.view.ClearableEditText;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final ClearableEditText contactEditText;
    @NonNull
    public final LinearLayout toolsLayout;
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final RelativeLayout submitLayout;
    @NonNull
    public final View bottomDivider;

    @Bindable
    protected FeedbackViewModel mViewModel;
    @NonNull
    public final ClearableEditText contentEditText;
    /**
     * contentEditText comes first in the parameter list even though its field is declared after
     * mViewModel. Callers must pass the views in this order.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ClearableEditText contentEditText,
          ClearableEditText contactEditText,
          LinearLayout toolsLayout,
          RecyclerView imageList,
          RelativeLayout submitLayout,
          View bottomDivider) {
        // The local field count goes to ViewDataBinding unchanged and sizes the subclass's
        // observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEditText = contentEditText;
        this.contactEditText = contactEditText;
        this.toolsLayout = toolsLayout;
        this.imageList = imageList;
        this.submitLayout = submitLayout;
        this.bottomDivider = bottomDivider;
    }

}
