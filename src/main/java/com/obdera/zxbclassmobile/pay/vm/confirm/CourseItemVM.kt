/*
 * Row for one course on the order confirmation page: the time and price strings are built once
 * from the CoursesBean, e.g. start 9:00 and end 10:00 give 9:00-10:00, and price 99 gives ￥99.
 */
package com.obdera.zxbclassmobile.pay.vm.confirm

import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.pay.entities.ConfirmOrderEntity
import com.obdera.zxbclassmobile.pay.vm.ConfirmOderViewModel
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

/**
 * 课程摘要项 ItemViewModel。
 *
 * 展示课程时间和价格，点击无操作。
 */
class CourseItemVM(
    confirmOderViewModel: ConfirmOderViewModel,
    val course: ConfirmOrderEntity.CoursesBean,
) : BaseItemViewModel<ConfirmOderViewModel>(confirmOderViewModel) {

    /**
     * Clicking the row does nothing; NoOpCallback is a single object shared by every CourseItemVM.
     */
    val clickCommand = GuardedAction<Any>(NoOpCallback)

    /** 课程数据 */
    val courseField = ObservableField<ConfirmOrderEntity.CoursesBean>().apply {
        set(course)
    }

    /** 课程时间范围 */
    val timeRange = ObservableField<String>().apply {
        set("${course.course_start_time}-${course.course_end_time}")
    }

    /** 价格文案 */
    val priceText = ObservableField<String>().apply {
        set("￥${course.price}")
    }

    /** 空操作 */
    object NoOpCallback : ClickAction {
        override fun call() {
            // 空操作
        }
    }
}
