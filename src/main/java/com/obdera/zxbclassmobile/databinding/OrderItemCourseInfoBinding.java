/*
 * Abstract base for the course-info row binding: holds the bindable CourseItemVM and exposes the
 * name, price and status texts and the root RelativeLayout as public final fields, which the
 * constructor fills from its arguments before ViewDataBinding receives the component, view and
 * slot count.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.pay.vm.confirm.CourseItemVM;

public abstract class OrderItemCourseInfoBinding extends ViewDataBinding {

    @Bindable
    protected CourseItemVM mCourseItemModel;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView statusText;
    public final RelativeLayout rootLayout;

    protected OrderItemCourseInfoBinding(Object component, View view, int count, TextView nameText, TextView priceText, TextView statusText, RelativeLayout rootLayout) {
        super(component, view, count);
        this.nameText = nameText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.rootLayout = rootLayout;
    }
}
