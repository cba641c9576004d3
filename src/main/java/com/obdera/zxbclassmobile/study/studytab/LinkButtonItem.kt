/*
 * Row for one entry of a chapter's link list; its guarded command forwards that entry's flag and
 * ids to StudyTabViewModel.openLink, which decides what opens.
 */
package com.obdera.zxbclassmobile.study.studytab

import com.obdera.zxbclassmobile.study.studytab.entites.StudyCenterChapterEntity
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class LinkButtonItem(private val viewModel: StudyTabViewModel,
                     val linkBean: StudyCenterChapterEntity.ChapterInfoBean.StruLinkListBean):BaseItemViewModel<StudyTabViewModel>(viewModel) {

    val linkCommand = GuardedAction<Any>(LinkButtonClick(viewModel, linkBean))

    /**
     * Holds the bean given at construction; the Int linkFlag becomes text because openLink takes
     * the flag as a string, followed by statusId and linkId.
     */
    class LinkButtonClick(private val viewModel: StudyTabViewModel, private var linkBean:StudyCenterChapterEntity.ChapterInfoBean.StruLinkListBean) : ClickAction{
        override fun call() {
            viewModel.openLink(linkBean.linkFlag.toString(), linkBean.statusId, linkBean.linkId)
        }

    }
}
