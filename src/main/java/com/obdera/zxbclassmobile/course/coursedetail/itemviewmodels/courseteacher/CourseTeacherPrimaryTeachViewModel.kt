/*
 * Backs the primary-teacher course list. Once the teacher field holds a bean, buildCourseItems
 * turns each of its courses into a course item view model in the inherited itemViewModels list.
 * itemBinding maps that item class to its layout. Teacher must be set before buildCourseItems is
 * called, because loadData2 does nothing and nothing here fetches data.
 */
package com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher

import android.app.Application

import androidx.databinding.ObservableField

import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.course.CourseNetModel
import com.obdera.zxbclassmobile.course.entities.TeacherBean
import com.pritaren.commonlib.base.ApiRequestMode
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * @title: CourseTeacherPrimaryTeachViewModel
 * @projectName zxbclassmobile
 * @description: 主讲老师
 */
class CourseTeacherPrimaryTeachViewModel(application: Application) :
    BaseListViewModel<CourseNetModel>(application) {
    val teacher = ObservableField<TeacherBean?>()

    // 52 is the binding variable id used by the course item layout
    val itemBinding = OnItemBindClass<Any>().apply {
        map(CourseTeacherCourseItemViewModel::class.java, 52, R.layout.course_item_primary_teach)
    }


    override fun loadData2() = Unit

    fun buildCourseItems() {
        // Clearing first makes a rebuild replace the list rather than append to it. A null teacher
        // or null course list leaves it empty, and a teacher with 3 courses yields exactly 3
        // items.
        itemViewModels.clear()

        var courses = teacher.get()?.courses
        courses?.apply {
            for (course in this) {
                // Each item keeps this view model, so its click starts the detail activity through
                // it.
                var itemViewModel = CourseTeacherCourseItemViewModel(this@CourseTeacherPrimaryTeachViewModel, course)
                itemViewModels.add(itemViewModel)
            }
        }
    }

    override fun createModel(): CourseNetModel {
        return createNetModel()
    }

    protected fun createNetModel(): CourseNetModel {
        return CourseNetModel()
    }

}
