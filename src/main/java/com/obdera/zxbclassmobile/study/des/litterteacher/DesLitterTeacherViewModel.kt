/*
 * Backs the page for PreviewType.DES_LITTER_TEACHER and gives the base class its title, subtitle,
 * type and request model. addRequestParams sends request 1, keeps the returned
 * DescriptionPageEntity in descriptionEntity, and updates numText and hintText for binding.
 * onRefresh reads that stored entity back to fill a TransExerciseParamEntity and opens
 * ExerciseCameraActivity, so it does nothing until a request has succeeded.
 */
package com.obdera.zxbclassmobile.study.des.litterteacher

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.getString
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.study.des.BaseDescriptionPageViewModel
import com.obdera.zxbclassmobile.study.des.DescriptionRequestModel
import com.obdera.zxbclassmobile.study.des.entites.DescriptionPageEntity
import com.obdera.zxbclassmobile.study.studysdk.entites.TransExerciseParamEntity
import com.obdera.zxbclassmobile.study.studysdk.pagetype.PreviewType
import com.obdera.zxbclassmobile.study.studysdk.ui.ExerciseCameraActivity
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.utils.ApiError
import java.util.WeakHashMap

class DesLitterTeacherViewModel(application: Application) : BaseDescriptionPageViewModel<ApiRequestMode>(application) {

    override fun createModel(): ApiRequestMode {
        return newRequestTask()
    }

    override fun createTitle(): String {
        return getString(R.string.str_litter_teacher)
    }

    override fun getDescriptionType(): PreviewType {
        return PreviewType.DES_LITTER_TEACHER
    }

    override fun createSubtitle(): String {
        return "开始讲课"
    }

    override fun onRefresh() {
        // This is null until onSuccess has stored a response, including after a failed first load,
        // so a refresh is ignored until then.
        if (descriptionEntity.get() != null) {
            val bundle = Bundle()
            var  mTransExerciseParamEntity = TransExerciseParamEntity()

            var descriptionPageEntity = descriptionEntity.get()
            if (descriptionPageEntity != null) {
                mTransExerciseParamEntity.engeryNum=descriptionPageEntity.num
                mTransExerciseParamEntity.energyId= descriptionPageEntity.id
                // The ids go back under the intent's original names, reversing the activity's
                // mapping: examId to courseID, sessionId to chapterId, paperId to linkID and
                // subjectId to paperId.
                mTransExerciseParamEntity.courseID= examId
                mTransExerciseParamEntity.chapterId= sessionId
                mTransExerciseParamEntity.localType=3
                mTransExerciseParamEntity.linkID= paperId
                mTransExerciseParamEntity.paperId= subjectId
            }
            bundle.putSerializable("trans_param",mTransExerciseParamEntity)

            startActivity(ExerciseCameraActivity::class.java,bundle)
        }
    }

    protected fun newRequestTask(): DescriptionRequestModel {
        return DescriptionRequestModel()
    }

    /**
     * Starts empty and is filled with the plain number from the response, e.g. num 12 shows as
     * "12".
     */
    private val numText: ObservableField<String> = ObservableField<String>().apply {
        set("")
    }

    fun getNumText(): ObservableField<String> {
        return numText
    }

    /**
     * Default hint, shown until a response supplies a non-empty name.
     */
    private val hintText: ObservableField<String> = ObservableField<String>().apply {
        set("到了你出场的时候啦")
    }

    fun getHintText(): ObservableField<String> {
        return hintText
    }

    override fun addRequestParams(weakHashMap: WeakHashMap<String, Any>) {
        super.addRequestParams(weakHashMap)
        // The base fills the map first, then loading is shown and request 1 is sent with that map.
        // Each outcome ends the loading state: finishLoading on success and failLoading on error.
        showLoading()
        requestApi(this, 1, weakHashMap, object : HttpCallback<ResponseEntity<DescriptionPageEntity>> {
            override fun onSuccess(code: Int, response: ResponseEntity<DescriptionPageEntity>) {
                finishLoading()
                val entity = response.result
                descriptionEntity.set(entity)
                numText.set(entity.num.toString())
                // TextUtils.isEmpty is true for both null and "", so either one keeps the current
                // hint.
                if (!TextUtils.isEmpty(entity.name))
                    hintText.set(entity.name)
            }

            override fun onError(code: Int, error: ApiError) {
                failLoading()
            }
        })
    }

    override fun retryLoad() {
        super.retryLoad()
        putTypeParam(getDescriptionType())
    }

}
