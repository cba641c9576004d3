/*
 * Lists coupons for a set of courses and marks one as selected. start puts the course ids and the
 * coupon id into the intent and launches the page, doing nothing for an empty list. initView reads
 * them back, loads coupons only for a non-empty list and hands the coupon id to the view model.
 */
package com.obdera.zxbclassmobile.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obdera.zxbclassmobile.BR
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity
import com.obdera.zxbclassmobile.databinding.ActivityCouponListBinding
import com.obdera.zxbclassmobile.pay.vm.CouponListViewModel

class CouponListActivity : BaseViewModelActivity<ActivityCouponListBinding, CouponListViewModel>() {


    companion object {
        /**
         * @param courseIds 课程id列表
         */
        @JvmStatic
        fun start(context: Context, courseIds: ArrayList<String>, couponId: Int) {
            if (courseIds.isEmpty()) {
                return
            }

            val intent =
                Intent(context, CouponListActivity::class.java).putExtra("course_ids_str", courseIds)
            intent.putExtra("coupon_id", couponId)
            // Outside an Activity (the confirm page passes the application context) a new task is needed.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        val storeList = intent?.getStringArrayListExtra("course_ids_str")
        // A missing extra gives -1. With no intent at all the value is null, and that null is what
        // selectedCouponId receives.
        val couponId = intent?.getIntExtra("coupon_id", -1)

        storeList?.let {
            if (it.isNotEmpty()) {
                viewModel.loadCoupons(it)
            }
        }

        // This is set whether or not coupons were loaded, after loadCoupons has been started.
        viewModel.selectedCouponId.set(couponId)

    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_coupon_list
    }

    override fun getVariableId(): Int {
        return BR.couponListtViewModel
    }
}
