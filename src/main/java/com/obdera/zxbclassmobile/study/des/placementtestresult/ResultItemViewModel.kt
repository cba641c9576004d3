/*
 * Wraps one TopicRsListBean as an answer-card cell. The parent view model builds one per topic, in
 * result order.
 */
package com.obdera.zxbclassmobile.study.des.placementtestresult

import com.obdera.zxbclassmobile.study.studycenter.entites.TopicRsListBean
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

/**
 * 答题卡项
 */
class ResultItemViewModel(
    viewModel: DesPlacementResultViewModel,
    examTestResultEntity: TopicRsListBean
) :
    BaseItemViewModel<DesPlacementResultViewModel>(viewModel) {

    /**
     * The numbering set by the parent is already on topic when it is wrapped.
     */
    var topic: TopicRsListBean = examTestResultEntity
        private set

    val clickCommand = GuardedAction<Any>(ClickAction { })
}
