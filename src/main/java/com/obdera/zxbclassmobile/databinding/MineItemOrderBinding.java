/*
 * Abstract base for an order row binding. It exposes seven views as public final fields: six text
 * views and a NoTouchRecyclerView for the course list. It declares no bindable variable, so these
 * fields are the only handles it gives to the row's contents.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.app.widget.NoTouchRecyclerView;

/**
 * Holds one order row's view references. The row has no bound variable.
 */
public abstract class MineItemOrderBinding extends ViewDataBinding {

    public final AppCompatTextView logisticsAndPay;
    public final AppCompatTextView openBill;
    public final NoTouchRecyclerView rvCourseList;
    public final AppCompatTextView tvCountAndPrice;
    public final AppCompatTextView tvOrderNum;
    public final AppCompatTextView tvRemainderTime;
    public final AppCompatTextView tvStatusValue;

    protected MineItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView logisticsAndPay
        , AppCompatTextView openBill
        , NoTouchRecyclerView rvCourseList
        , AppCompatTextView tvCountAndPrice
        , AppCompatTextView tvOrderNum
        , AppCompatTextView tvRemainderTime
        , AppCompatTextView tvStatusValue
    ) {
        // The local field count is passed through unchanged. The final view fields can only be set
        // here, once, after the super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.logisticsAndPay = logisticsAndPay;
        this.openBill = openBill;
        this.rvCourseList = rvCourseList;
        this.tvCountAndPrice = tvCountAndPrice;
        this.tvOrderNum = tvOrderNum;
        this.tvRemainderTime = tvRemainderTime;
        this.tvStatusValue = tvStatusValue;
    }
}
