/*
 * Loads one teacher by id over the network and publishes the result twice: into the observable
 * teacher field for binding, and as a one-shot event returned by loadData. Callers set teacherId
 * and then call loadTeacher, or use the refresh command, which first raises loading. Both
 * callbacks clear loading, so it falls back to false after either success or failure.
 */
package com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher

import android.app.Application

import androidx.databinding.ObservableField

import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.course.CourseNetModel
import com.obdera.zxbclassmobile.course.entities.TeacherBean
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.BaseNetViewModel
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.base.SingleLiveEvent
import com.pritaren.commonlib.utils.ApiError

import java.util.WeakHashMap

class CourseTeacherViewModel(application: Application) :
    BaseNetViewModel<CourseNetModel>(application) {

    val teacherId: ObservableField<Int?> = ObservableField()
    val teacher = ObservableField<TeacherBean?>()
    val loading: ObservableField<Boolean> = ObservableField()

    /**
     * Private so only this class posts to it; observers reach it through loadData.
     */
    private val teacherEvent = SingleLiveEvent<TeacherBean?>()


    override fun onStop() = Unit

    override fun onReleaseResources() = Unit

    fun loadData(): SingleLiveEvent<TeacherBean?> {
        return teacherEvent
    }

    init {
        // Starts as false so loading reads false, not null, before any request.
        loading.set(false)
    }

    override fun createModel(): CourseNetModel {
        return createNetModel()
    }

    protected fun createNetModel(): CourseNetModel {
        return CourseNetModel()
    }

    val refreshCommand =
        GuardedAction<Any>(ClickAction {
            // Loading is raised before the request, so it stays true while the call runs; calling
            // loadTeacher directly leaves loading unchanged.
            loading.set(true)
            loadTeacher()
        })

    fun loadTeacher() {
        // A null teacherId still goes into the map, as a null value under "teacher_id".
        val map = WeakHashMap<Any, Any?>()
        map["teacher_id"] = teacherId.get()
        requestApi( this, 6, map,
            object : HttpCallback<ResponseEntity<TeacherBean?>> {
                override fun onSuccess(code: Int, entity: ResponseEntity<TeacherBean?>) {
                    loading.set(false)

                    // A success with a null result only clears loading and leaves the teacher
                    // field and the event untouched.
                    entity.result?.let {
                        teacher.set(it)
                        teacherEvent.postValue(it)
                    }
                }

                override fun onError(code: Int, error: ApiError?) {
                    // On error the previous teacher value is kept, and no event is posted.
                    loading.set(false)
                }
            })
    }

    val retryCommand =
        GuardedAction<Any>(ClickAction {
            finish()
        })
}
