/*
 * Builds the question row from one ExercisesEntity. Its flags, option list and right answer are
 * taken once from the entity at construction, and position and lookAnswer are copied from the
 * parent. The colour is fixed to color_333333 and answerText starts empty.
 */
package com.obdera.zxbclassmobile.study.studysdk.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.study.studysdk.entites.ExerciseSelectEntity
import com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesEntity
import com.pritaren.commonlib.base.BaseItemViewModel

class QuestContentViewModel(
    exerciseContentModel: ExerciseTabContentViewModel,
    entity: ObservableField<ExercisesEntity>
) : BaseItemViewModel<ExerciseTabContentViewModel>(exerciseContentModel) {

    val exercise = entity
    /**
     * Uses the same rule as AnswerQuestViewModel: true only for topicType 2 containing
     * "#tiankongkuang#", false for other types, and unset when the entity is missing.
     */
    val fillBlank: ObservableField<Boolean> = ObservableField<Boolean>().also {
        val entity = exercise.get()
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
     * Copies itemList once; a null entity or list leaves this empty.
     */
    val selectItems = ObservableArrayList<ExerciseSelectEntity>().also {
        exercise.get()?.let { e ->
            e.itemList?.let { lst -> it.addAll(lst) }
        }
    }
    val colorRes = ObservableField<Int>().also {
        it.set(R.color.color_333333)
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
        it.set(exercise.get()?.rightAnswer)
    }
    val answerText = ObservableField<String>().also {
        it.set("")
    }

}
