/*
 * Row model for a chapter link shown as a row; it stores the link bean for binding and turns a
 * click into an openLink call built from that bean's fields.
 */
package com.obdera.zxbclassmobile.study.studytab

import com.obdera.zxbclassmobile.study.studytab.entites.StudyCenterChapterEntity
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class LinkRowItem(private val viewModel: StudyTabViewModel,
                  val linkBean: StudyCenterChapterEntity.ChapterInfoBean.StruLinkListBean)
    : BaseItemViewModel<StudyTabViewModel>(viewModel) {

    val linkCommand = GuardedAction<Any>(LinkRowClick(viewModel, linkBean))

    /**
     * The click reads the bean it was given when the row was built, so the values sent are the
     * ones that bean holds at the time of the click.
     */
    class LinkRowClick(private val viewModel: StudyTabViewModel,
                       private val linkBean: StudyCenterChapterEntity.ChapterInfoBean.StruLinkListBean)
        : ClickAction{
        override fun call() {
            viewModel.openLink(linkBean.linkFlag.toString(), linkBean.statusId, linkBean.linkId)

        }
    }

}
