/*
 * Declares the order course row's bound views and its OrderCourseItemViewModel variable, which a
 * subclass fills in and binds.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.app.widget.CustomTextView;
import com.obdera.zxbclassmobile.mine.order.viewmodel.OrderCourseItemViewModel;

public abstract class MineItemOrderCourseItemBinding extends ViewDataBinding {

    @Bindable
    protected OrderCourseItemViewModel mViewModel;

    public final CustomTextView tvCourseName;
    public final LinearLayout layoutCourse;
    public final AppCompatTextView tvCoursePrice;
    /**
     * The views arrive by position (course name, course layout, price), and each is stored as
     * given.
     */
    protected MineItemOrderCourseItemBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        CustomTextView tvCourseName,
        LinearLayout layoutCourse,
        AppCompatTextView tvCoursePrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCourseName = tvCourseName;
        this.layoutCourse = layoutCourse;
        this.tvCoursePrice = tvCoursePrice;
    }
}
