/*
 * Shopping cart screen. It passes the intent's "from" extra to the view model as the source and
 * loads the cart. It repeats both steps whenever a "pay_success" event arrives on EventBus, so a
 * finished payment refreshes the cart.
 */
package com.obdera.zxbclassmobile.course.shoppingcar;

import android.os.Bundle;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity;
import com.obdera.zxbclassmobile.databinding.CourseActivityShoppingCarBinding;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 购物车
 *
 */

public class CourseShoppingCarActivity extends BaseViewModelActivity<CourseActivityShoppingCarBinding, CourseShoppingCarViewModel> {


    @Override
    public void initParams() {
        super.initParams();
        viewModel.setSource(getIntent().getStringExtra("from"));
        viewModel.loadCart();
        // Registration happens after the first load and is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "pay_success")
    public void coursePaySuccess(String free) {
        viewModel.setSource(getIntent().getStringExtra("from"));
        viewModel.loadCart();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.course_activity_shopping_car;
    }

    @Override
    public int getVariableId() {
        return BR.courseShoppingCarViewModel;
    }
}
