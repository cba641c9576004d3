/*
 * Wraps one course from a teacher's course list for data binding and opens the course detail
 * screen on click. The course goes into an observable field at construction, and the click command
 * reads it back, puts it in a bundle and asks the owning primary-teach view model to start the
 * detail activity.
 */
package com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher

import android.os.Bundle

import androidx.databinding.ObservableField

import com.obdera.zxbclassmobile.course.coursedetail.CourseDetailActivity
import com.obdera.zxbclassmobile.course.entities.CourseBean
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.base.BaseItemViewModel

import java.io.Serializable

/**
 * @title: CourseTeacherCourseItemViewModel
 * @projectName zxbclassmobile
 * @description: 课程item
 */
class CourseTeacherCourseItemViewModel(viewModel: CourseTeacherPrimaryTeachViewModel, entity: CourseBean) :
    BaseItemViewModel<CourseTeacherPrimaryTeachViewModel>(viewModel) {

    val course = ObservableField<CourseBean>()

    init {
        course.set(entity)
    }

    /**
     * The course is read from the field at click time, so a later set on course changes which
     * course opens.
     */
    val openCommand =
        GuardedAction<Any>(ClickAction {
            val bundle = Bundle()
            // The cast throws ClassCastException unless the stored CourseBean is Serializable; a
            // null course is stored as null.
            bundle.putSerializable("courseBean", course.get() as Serializable?)
            viewModel.startActivity(CourseDetailActivity::class.java, bundle)
        })
}
