/*
 * Copies a course content entry's detail path and first flag into observable fields once, at
 * construction, so a bound layout can read them.
 */
package com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursecontent

import androidx.databinding.ObservableField

import com.obdera.zxbclassmobile.course.coursedetail.CourseDetailViewModel
import com.obdera.zxbclassmobile.course.entities.CourseDetailBean
import com.pritaren.commonlib.base.BaseItemViewModel

class CourseContentItemViewModel(itemViewModel: CourseDetailViewModel, appDetailBean: CourseDetailBean.AppDetailBean) :
    BaseItemViewModel<CourseDetailViewModel>(itemViewModel) {
    val detailPath: ObservableField<String> = ObservableField()
    val first: ObservableField<Boolean> = ObservableField()

    /**
     * Values are copied, not linked, so later edits to the passed bean do not reach the bound
     * fields.
     */
    init {
        detailPath.set(appDetailBean.detail_path)
        first.set(appDetailBean.isFirst)
    }

}
