/*
 * Backs the courseware list screen. createModel gives BaseListViewModel a new CourseWareNetModel,
 * returned as ApiRequestMode, and the load, stop and release hooks are overridden without adding
 * any work.
 */
package com.obdera.zxbclassmobile.study.studytab.courseware

import android.app.Application
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.pritaren.commonlib.base.ApiRequestMode

class CourseWareViewModel(application: Application) : BaseListViewModel<ApiRequestMode>(application) {

    /**
     * Each call builds a fresh CourseWareNetModel through createNetModel.
     */
    override fun createModel(): ApiRequestMode {
        return createNetModel()
    }

    override fun loadData2() {
    }

    override fun onStop() {
    }

    override fun onReleaseResources() {
    }

    protected fun createNetModel(): CourseWareNetModel {
        return CourseWareNetModel()
    }
}
