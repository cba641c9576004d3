/*
 * Status-style item for a chapter link; the view binds linkCommand, and a click hands the link's
 * flag, status id and link id to StudyTabViewModel.
 */
package com.obdera.zxbclassmobile.study.studytab

import com.obdera.zxbclassmobile.study.studytab.entites.StudyCenterChapterEntity
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class LinkStatusItem(private val viewModel: StudyTabViewModel,
                     val linkBean:StudyCenterChapterEntity.ChapterInfoBean.StruLinkListBean)
    :BaseItemViewModel<StudyTabViewModel>(viewModel){

    val linkCommand = GuardedAction<Any>(LinkStatusClick(viewModel, linkBean))

    /**
     * No checks are done here: whatever statusId and linkId hold, including negative values, is
     * passed on unchanged, with the flag converted to a string.
     */
    class  LinkStatusClick(private val viewModel: StudyTabViewModel,
                           private var linkBean:StudyCenterChapterEntity.ChapterInfoBean.StruLinkListBean)
        : ClickAction{
        override fun call() {
            viewModel.openLink(linkBean.linkFlag.toString(), linkBean.statusId, linkBean.linkId)
        }

    }
}
