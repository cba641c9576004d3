/*
 * Row for one gift on the order confirmation page; its click opens GiftImageActivity for that
 * gift's course, passing a one-element course id list in the bundle.
 */
package com.obdera.zxbclassmobile.pay.vm.confirm

import android.os.Bundle
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.pay.entities.ConfirmOrderEntity
import com.obdera.zxbclassmobile.pay.ui.GiftImageActivity
import com.obdera.zxbclassmobile.pay.vm.ConfirmOderViewModel
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

/**
 * 赠品 ItemViewModel。
 *
 * 点击后打开该课程的赠品图片页。
 */
class GiftItemVM(
    confirmOderViewModel: ConfirmOderViewModel,
    val gift: ConfirmOrderEntity.GiftNamesBean,
) : BaseItemViewModel<ConfirmOderViewModel>(confirmOderViewModel) {

    val clickCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            // giftField is read at click time, so if it has been set to null the click does
            // nothing.
            val coursesBean = giftField.get()
            coursesBean?.let {
                val courseId = it.course_id
                val bundle = Bundle()
                // The course_id is sent as a string, e.g. 42 becomes a list holding "42" under the
                // bundle key courseIds.
                val ids = arrayListOf(courseId.toString())
                bundle.putStringArrayList("courseIds", ids)
                confirmOderViewModel.startActivity(GiftImageActivity::class.java, bundle)
            }
        }
    })

    /** 赠品数据 */
    val giftField = ObservableField<ConfirmOrderEntity.GiftNamesBean>().apply {
        set(gift)
    }
}
