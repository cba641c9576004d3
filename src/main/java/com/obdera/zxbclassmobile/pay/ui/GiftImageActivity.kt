/*
 * Shows the gifts for the courses in the courseIds extra, asking the view model to load them only
 * when that extra is present. getVariableId returns giftViewModel as the binding variable for the
 * view model.
 */
package com.obdera.zxbclassmobile.pay.ui

import android.os.Bundle
import com.obdera.zxbclassmobile.BR
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity
import com.obdera.zxbclassmobile.databinding.ActivityGiftImageBinding
import com.obdera.zxbclassmobile.pay.vm.GiftViewModel

class GiftImageActivity : BaseViewModelActivity<ActivityGiftImageBinding, GiftViewModel>() {


    override fun initView() {
        super.initView()
        val courseIds = intent.getStringArrayListExtra("courseIds")
        courseIds?.let {viewModel.loadGifts(it)}
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_gift_image
    }

    override fun getVariableId(): Int {
        return BR.giftViewModel
    }

    companion object


}
