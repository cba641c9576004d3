/*
 * Course row that keeps its StudyCourseEntity for binding and offers one guarded command that asks
 * the StudyTabViewModel to open a link.
 */
package com.obdera.zxbclassmobile.study.studytab

import com.obdera.zxbclassmobile.study.studycenter.entites.StudyCourseEntity
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class CourseActionItem(private val viewModel: StudyTabViewModel,
                       val courseEntity: StudyCourseEntity)
    : BaseItemViewModel<StudyTabViewModel>(viewModel){

    /**
     * The command sends the fixed flag "5" with -1 for both ids, so the course entity plays no
     * part in what opens.
     */
    val courseCommand = GuardedAction<Any>(CourseActionClick(viewModel))

    class CourseActionClick(private val viewModel: StudyTabViewModel) : ClickAction{
        override fun call() {
            viewModel.openLink(5.toString(), -1, -1)
        }
    }

}
