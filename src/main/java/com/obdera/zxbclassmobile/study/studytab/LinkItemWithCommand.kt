/*
 * Bindable row for one chapter link entry; on click, its GuardedAction passes the entry's
 * linkFlag, statusId and linkId straight to the view model's openLink.
 */
package com.obdera.zxbclassmobile.study.studytab

import com.obdera.zxbclassmobile.study.studytab.entites.StudyCenterChapterEntity
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class LinkItemWithCommand(private val viewModel: StudyTabViewModel,
                          val linkBean: StudyCenterChapterEntity.ChapterInfoBean.StruLinkListBean)
    :BaseItemViewModel<StudyTabViewModel>(viewModel){

     val linkCommand = GuardedAction<Any>(LinkItemClick(viewModel, linkBean))

    /**
     * The argument order is flag, status id, link id; the other link items make the same call, so
     * a change to openLink's signature must be made in each of them.
     */
    class LinkItemClick(private val viewModel: StudyTabViewModel,
                        private val linkBean: StudyCenterChapterEntity.ChapterInfoBean.StruLinkListBean)
        : ClickAction{
        override fun call() {
            viewModel.openLink(linkBean.linkFlag.toString(), linkBean.statusId, linkBean.linkId)
        }
    }
}
