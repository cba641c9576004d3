/*
 * Makes a list row for a picked photo: the row exposes the shared CameraRecordInfo field for
 * binding, and a click posts a LocalMedia built from the parent's mediaPath to the parent's
 * mediaEvent, so whatever observes that event can show the photo.
 */
package com.obdera.zxbclassmobile.study.studysdk.viewmodel

import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.study.cameraorrecord.CameraRecordInfo
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.luck.picture.lib.entity.LocalMedia

class AddPhotoViewModel(
    exerciseContentModel: ExerciseTabContentViewModel,
    entity: ObservableField<CameraRecordInfo>
) : BaseItemViewModel<ExerciseTabContentViewModel>(exerciseContentModel) {

    /**
     * This is the same field object the caller passed in, so onPhotoSelected can swap the shown
     * photo by calling set on it.
     */
    val media: ObservableField<CameraRecordInfo> = entity
    val clickCommand = GuardedAction<Any>(PreviewMediaCallback(exerciseContentModel))


    private class PreviewMediaCallback constructor(private val exerciseContentModel: ExerciseTabContentViewModel) :
        ClickAction {
        override fun call() {
            val mediaFile = LocalMedia()
            // The path comes from the parent's mediaPath at click time, not from this row's media;
            // the two match because the parent sets mediaPath whenever it sets a photo row.
            mediaFile.path = exerciseContentModel.mediaPath.get()
            exerciseContentModel.mediaEvent.value = mediaFile
        }

    }
}
