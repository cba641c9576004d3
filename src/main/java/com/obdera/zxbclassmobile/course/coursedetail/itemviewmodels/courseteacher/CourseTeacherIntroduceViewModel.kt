/*
 * Teacher introduction view model that exposes an observable teacher field and creates a new
 * CourseNetModel as its model; its stop and release hooks do nothing.
 */
package com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher

import android.app.Application

import androidx.databinding.ObservableField

import com.obdera.zxbclassmobile.course.CourseNetModel
import com.obdera.zxbclassmobile.course.entities.TeacherBean
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.BaseNetViewModel

/**
 * @title: CourseTeacherIntroduceViewModel
 * @projectName zxbclassmobile
 * @description: 老师介绍
 */
class CourseTeacherIntroduceViewModel(application: Application) :
    BaseNetViewModel<CourseNetModel>(application) {

    private val teacher = ObservableField<TeacherBean?>()

    override fun onStop() = Unit

    override fun onReleaseResources() = Unit

    /**
     * Returns the same field instance on every call rather than starting a request, so callers
     * bind to or observe it for changes.
     */
    fun loadData(): ObservableField<TeacherBean?> {
        return teacher
    }

    override fun createModel(): CourseNetModel {
        return createNetModel()
    }

    protected fun createNetModel(): CourseNetModel {
        return CourseNetModel()
    }
}
