/*
 * Shows the logistics details of one order: the "order_id" intent extra goes to the view model,
 * which then loads the data; the layout id and binding variable below tell the base activity what
 * to bind.
 */
package com.obdera.zxbclassmobile.course.express;

import android.os.Bundle;
import android.text.TextUtils;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity;
import com.obdera.zxbclassmobile.databinding.ActivityExpressInfoBinding;

/**
 * 物流信息
 *
 */

public class ExpressInfoActivity extends BaseViewModelActivity<ActivityExpressInfoBinding, ExpressInfoViewModel> {

    @Override
    public void initParams() {
        super.initParams();
        String order_id = getIntent().getStringExtra("order_id");
        // A missing or empty id skips both calls, so no request is made and the screen keeps its
        // initial binding state.
        if (!TextUtils.isEmpty(order_id)) {
            viewModel.setOrderId(order_id);
            viewModel.loadExpressInfo();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_express_info;
    }

    @Override
    public int getVariableId() {
        return BR.expressInfoViewModel;
    }
}
