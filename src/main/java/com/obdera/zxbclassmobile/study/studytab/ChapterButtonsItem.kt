/*
 * List item for a chapter that exposes two bindable commands; each wraps a click action in
 * GuardedAction and, when invoked, asks the shared StudyTabViewModel to open a link with a fixed
 * flag and no ids.
 */
package com.obdera.zxbclassmobile.study.studytab

import com.obdera.zxbclassmobile.study.studytab.entites.StudyCenterChapterEntity
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

/**
 * 默认情况下，不做判断直接跳转
 */
class ChapterButtonsItem(private val viewModel: StudyTabViewModel,
                         private val chapterEntity: StudyCenterChapterEntity):BaseItemViewModel<StudyTabViewModel>(viewModel) {

    /**
     * Main button command: ChapterButtonClick calls openLink with the flag "7" and -1 for both the
     * status id and the link id.
     */
    val chapterItemCommand = GuardedAction<Any>(ChapterButtonClick(viewModel))

    /**
     * Secondary button command: it works the same way but sends the flag "4".
     */
    val chapterSecondCommand = GuardedAction<Any>(ChapterSecondaryClick(viewModel))

    class ChapterButtonClick(private val viewModel: StudyTabViewModel) : ClickAction{
        override fun call() {
            viewModel.openLink(7.toString(), -1, -1)
        }
    }

    class ChapterSecondaryClick(private val viewModel: StudyTabViewModel) : ClickAction{
        override fun call() {
            viewModel.openLink(4.toString(), -1, -1)
        }
    }
}
