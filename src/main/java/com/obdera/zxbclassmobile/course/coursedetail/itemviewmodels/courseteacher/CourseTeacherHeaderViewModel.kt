/*
 * Holds the teacher header on the course detail page. It exposes the whole detail bean through an
 * observable field, along with a fixed placeholder image resource. Its click command opens the
 * teacher screen, passing the bean's teacher id in a bundle under "teacher_id".
 */
package com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher

import android.os.Bundle

import androidx.databinding.ObservableField

import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.course.coursedetail.CourseDetailViewModel
import com.obdera.zxbclassmobile.course.entities.CourseDetailBean
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.base.BaseItemViewModel

/**
 * @title: CourseTeacherHeaderViewModel
 * @projectName zxbclassmobile
 * @description: 老师头部
 */
class CourseTeacherHeaderViewModel(viewModel: CourseDetailViewModel, entity: CourseDetailBean) :
    BaseItemViewModel<CourseDetailViewModel>(viewModel) {
    /**
     * The private setter keeps the bean given at construction, and the click reads the id from it,
     * so setting detail to another bean does not change which teacher opens.
     */
    var detailBean: CourseDetailBean = entity
        private set
    val detail = ObservableField<CourseDetailBean>()
    val placeholderRes = ObservableField<Int>()

    init {
        detail.set(detailBean)
        placeholderRes.set(R.mipmap.icon_photo_center)
    }

    val openTeacherCommand =
        GuardedAction<Any>(ClickAction {
            var bundle = Bundle()
            bundle.putInt("teacher_id", detailBean.teacher_id)
            viewModel.startActivity(CourseTeacherActivity::class.java, bundle)
        })


}
