/*
 * Binds one course row of an order list, where a view model's observable course entry feeds the
 * course-name view and a second text view. setCourseViewModel or invalidateAll sets a dirty bit
 * and requests a rebind, and a change to the registered course observable arrives through
 * onFieldChange. executeBindings then reads the current course and writes its strings into the
 * views. In pendingFlags, bit 1 marks the course observable, 2 a new view model and 4 a full
 * invalidation.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.app.widget.CustomTextView;
import com.obdera.zxbclassmobile.mine.order.entities.OrderBean;
import com.obdera.zxbclassmobile.mine.order.viewmodel.OrderCourseItemViewModel;

public class MineItemOrderCourseItemBindingImpl extends MineItemOrderCourseItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Places the time-layout view at index 3 of the bindings array, where the constructor picks it
     * up as the base class's LinearLayout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 4, so the first
     * executeBindings refreshes everything.
     */
    private long pendingFlags = -1L;

    static {
        viewIdMap.put(R.id.ll_time_layout, 3);
    }

    public MineItemOrderCourseItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, includedLayouts, viewIdMap));
    }

    private MineItemOrderCourseItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The count 1 is the number of observable slots; only slot 0, the course field, is
        // registered in executeBindings.
        super(component, view, 1, (CustomTextView) bindings[1]
                , (LinearLayout) bindings[3]
                , (AppCompatTextView) bindings[2]);
        this.tvCourseName.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCoursePrice.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 4 alone is enough because every check in executeBindings uses mask 7,
            // which contains it.
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (56 == variableId) {
            setCourseViewModel((OrderCourseItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setCourseViewModel(OrderCourseItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCourseFieldChanged((ObservableField<OrderBean.OrderListBean.ListBean.CourseListBean>) object, fieldId);
        }
        return false;
    }

    /**
     * ObservableField.set notifies with BR._all, which sets bit 1 and returns true so a rebind is
     * scheduled; any other property id is ignored.
     */
    private boolean onCourseFieldChanged(ObservableField<OrderBean.OrderListBean.ListBean.CourseListBean> course, int fieldId) {

        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    pendingFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits set by a change during this pass are
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        OrderCourseItemViewModel viewModel = this.mViewModel;
        OrderBean.OrderListBean.ListBean.CourseListBean course = null;
        ObservableField<OrderBean.OrderListBean.ListBean.CourseListBean> courseRef = null;
        java.lang.String tvCourseNameStr = null;
        java.lang.String courseName = null;
        java.lang.String tvCoursePriceStr = null;

        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                courseRef = viewModel.getCourse();
            }
            // Points slot 0 at the current course observable, or at none when there is no view
            // model, so later set calls on it reach onCourseFieldChanged.
            updateRegistration(0, courseRef);
            if (courseRef != null) {
                course = courseRef.get();
            }
            // With no view model, no observable or an empty course, all three strings stay null
            // and are still written below, clearing the views.
            if (course != null) {
                // read viewModel.course.courseName
                courseName = course.getCourse_name();
                // The name view gets the course label as first text argument and the course name
                // as second; tvCoursePrice receives the time description.
                tvCourseNameStr = course.getCourse_label();
                tvCoursePriceStr = course.getTime_description();
            }
        }
        if ((dirtyFlags & 7) != 0) {

            ViewBindings.setCustomText(this.tvCourseName, tvCourseNameStr, courseName);

            ViewBindings.setText(this.tvCoursePrice, tvCoursePriceStr);
        }
    }

}
