package com.obdera.zxbclassmobile.study.studytab.courseware

import android.app.Application
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.pritaren.commonlib.base.ApiRequestMode

class CourseWareViewModel(application: Application) : BaseListViewModel(application) {

    override fun <Model : ApiRequestMode> createModel(): Model {
        return createNetModel() as Model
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
