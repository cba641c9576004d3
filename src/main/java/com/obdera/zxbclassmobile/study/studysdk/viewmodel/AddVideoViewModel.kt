/*
 * Makes a list row for a recorded video; a click posts the row's media path to the parent's
 * videoPathEvent for playback.
 */
package com.obdera.zxbclassmobile.study.studysdk.viewmodel

import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.study.cameraorrecord.CameraRecordInfo
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class AddVideoViewModel(
    exerciseContentModel: ExerciseTabContentViewModel,
    entity: ObservableField<CameraRecordInfo>
) : BaseItemViewModel<ExerciseTabContentViewModel>(exerciseContentModel) {

    val media: ObservableField<CameraRecordInfo> = entity
    val clickCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            // The path is read at click time, so one replaced by onVideoRecorded is the one sent;
            // if media holds null, null is posted.
            exerciseContentModel.videoPathEvent.value = media.get() ?.path
        }

    })
}
