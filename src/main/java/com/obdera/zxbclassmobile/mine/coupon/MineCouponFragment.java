/*
 * Shows one filtered coupon list in a data-bound page. The "source" string from the arguments is
 * copied into the view model's status and then used to request that list.
 */
package com.obdera.zxbclassmobile.mine.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelFragment;
import com.obdera.zxbclassmobile.databinding.MineFragmentCouponBinding;

public class MineCouponFragment extends BaseViewModelFragment<MineFragmentCouponBinding, MineCouponViewModel> {
    private String source;

    @Override
    public void initData() {
        super.initData();
        // Needs the arguments bundle that newInstance attaches.
        source = getArguments().getString("source");
        viewModel.getStatus().set(source);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Relies on initData having stored source first. An empty or missing source skips loading
        // altogether.
        if (!TextUtils.isEmpty(source)) {
            viewModel.loadCoupons(source);
        }
    }

    public static MineCouponFragment newInstance(Bundle bundle) {
        MineCouponFragment fragment = new MineCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.mine_fragment_coupon;
    }

    @Override
    public int getVariableId() {
        return BR.mineCouponViewModel;
    }
}
