/*
 * Builds the row shown in look-answer mode from one ExercisesAnswerEntity. Each bound flag, list
 * and text is computed once from the entity's value at construction, so a later set on answer does
 * not refresh them. Clicks route paths to the parent's videoPathEvent for playback, and a toast is
 * shown when there is no video explanation. position and lookAnswer are copied from the parent,
 * which sets them in onFinalized before building this row.
 */
package com.obdera.zxbclassmobile.study.studysdk.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.study.studysdk.entites.ExerciseSelectEntity
import com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesAnswerEntity
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class AnswerQuestViewModel(
    exerciseContentModel: ExerciseTabContentViewModel,
    entity: ObservableField<ExercisesAnswerEntity>
) : BaseItemViewModel<ExerciseTabContentViewModel>(exerciseContentModel) {

    val answer = entity
    /**
     * Stays unset (null) when the entity is missing; otherwise it is true only for topicType 3,
     * the type the parent writes when a photo is picked.
     */
    val photoType = ObservableField<Boolean>().also {
        if (answer.get() == null)
        else {
            if (answer.get()!!.topicType != 3) {
                it.set(false)
            } else {
                it.set(true)
            }
        }
    }
    /**
     * Follows the same rule as photoType for topicType 4, the type the parent writes when a video
     * is recorded.
     */
    val videoType = ObservableField<Boolean>().also {
        if (answer.get() == null)
        else {
            if (answer.get()!!.topicType != 4) {
                it.set(false)
            } else {
                it.set(true)
            }
        }
    }

    /**
     * True only for topicType 2 whose topicContent contains the "#tiankongkuang#" marker; for
     * example, type 2 without the marker gives false, and a missing entity leaves the field unset.
     */
    val fillBlank = ObservableField<Boolean>().also {
        val entity = answer.get()
        when {
            entity == null -> {

            }

            entity.topicType != 2 -> it.set(false)

            !TextUtils.isEmpty(entity.topicContent) && entity.topicContent.contains("#tiankongkuang#") -> it.set(
                true
            )
            else -> it.set(false)
        }
    }


    val position: Int = viewModel.position
    /**
     * Copies itemList once, so later changes to the entity's list do not show here; a null list
     * leaves this empty.
     */
    val selectItems = ObservableArrayList<ExerciseSelectEntity>().also {
        answer.get()?.let { e ->
            e.itemList?.let { lst -> it.addAll(lst) }
        }
    }
    private val hasVideoParsing = ObservableField<Boolean>().also {
        if (TextUtils.isEmpty(answer.get()?.videoParsing)) it.set(false) else it.set(true)
    }
    /**
     * correct 1 picks color_14adb7 and correct 0 picks color_f3343d; any other value or a missing
     * entity leaves the field unset.
     */
    val colorRes = ObservableField<Int>().also {
        answer.get()?.let { ans ->
            if (ans.correct == 1) it.set(R.color.color_14adb7)
            else if (ans.correct == 0) it.set(R.color.color_f3343d)
        }
    }
    /**
     * Stays unset when the parent has no indexTabEntity.
     */
    val lookAnswer = ObservableField<Boolean>().also {
        exerciseContentModel.indexTabEntity?.let { entity ->
            it.set(entity.isLookAnswer)
        }
    }
    val rightAnswer = ObservableField<String>().also {
        it.set(answer.get()?.rightAnswer)
    }
    val answerText = ObservableField<String>().also {
        it.set(answer.get()?.answer)
    }

    val answerCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            // The stored answer text itself is posted as the path, and nothing is posted when it
            // is null or empty.
            if (!TextUtils.isEmpty(answer.get()?.answer)) {
                exerciseContentModel.videoPathEvent.value = answer.get()?.answer
            }
        }
    })

    private val videoCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            if (!TextUtils.isEmpty(answer.get()?.videoParsing)) {
                exerciseContentModel.videoPathEvent.value = answer.get()?.videoParsing
            } else {
                viewModel.showToast("暂无视频解析")
            }
        }
    })


}
