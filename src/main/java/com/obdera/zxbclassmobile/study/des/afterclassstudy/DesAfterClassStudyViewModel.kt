/*
 * Supplies the data and actions for the after-class consolidation description page.
 * addRequestParams fetches a DescriptionPageEntity through requestApi with model 1, stores it in
 * descriptionEntity and shows its number in numText. onRefresh then combines that entity with the
 * four ids set by the activity into a TransExerciseParamEntity and opens ExerciseCameraActivity.
 * retryLoad passes the page type again after the base retry.
 */
package com.obdera.zxbclassmobile.study.des.afterclassstudy

import android.app.Application
import android.os.Bundle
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

/**
 * description : 课后巩固
 *
 */

class DesAfterClassStudyViewModel(application: Application) : BaseDescriptionPageViewModel<ApiRequestMode>(application) {


    /**
     * This stays empty until a load succeeds, then holds the loaded entity's getNum() as text; the
     * layout reads it through getNumField.
     */
    private val numText = ObservableField("")
    /**
     * This is a fixed prompt exposed through getHintField, and nothing in this class changes it.
     */
    private val hintText = ObservableField("完成课后巩固，答题得能量值")


    override fun createModel(): ApiRequestMode {
        return createDataProvider()
    }

    /**
     * Each call builds a new DescriptionRequestModel, which createModel returns as the
     * ApiRequestMode for the base class.
     */
    protected fun createDataProvider(): DescriptionRequestModel {
        return DescriptionRequestModel()
    }

    override fun getDescriptionType(): PreviewType {
        return PreviewType.DES_AFTER_CLASS_CONSOLIDATION
    }

    override fun createTitle(): String {
        return getString(R.string.str_after_class)
    }

    /**
     * Nothing happens until a load has stored a page entity, so calling this before the request
     * succeeds opens no exercise.
     */
    override fun onRefresh() {

        if (descriptionEntity.get() != null) {
            val bundle = Bundle()
            val entity = TransExerciseParamEntity()
            val pageEntity: DescriptionPageEntity? = descriptionEntity.get()

            // Ids go back out under the intent keys they came from: examId as courseID, sessionId
            // as chapterId, paperId as linkID and subjectId as paperId. The localType of 2 matches
            // the tag-2 event the activity listens for.
            pageEntity?.run {
                entity.engeryNum = getNum()
                entity.energyId = getId()
                entity.courseID = examId
                entity.chapterId = sessionId
                entity.localType = 2
                entity.linkID = paperId
                entity.paperId = subjectId

            }

            // The exercise screen receives all parameters as one serialized object under the key
            // "trans_param".
            bundle.putSerializable("trans_param", entity)
            startActivity(ExerciseCameraActivity::class.java, bundle)
        }
    }



    fun getNumField(): ObservableField<String> {
        return numText
    }

    fun getHintField(): ObservableField<String> {
        return hintText
    }


    override fun createSubtitle(): String {
        return "开始复习"
    }

    override fun addRequestParams(map: WeakHashMap<String, Any>) {
        super.addRequestParams(map)

        // Loading starts before the call and ends with finishLoading on success or failLoading on
        // error.
        startLoading()
        requestApi(this, 1, map, object : HttpCallback<ResponseEntity<DescriptionPageEntity>> {
            override fun onSuccess(model: Int, dataProvider: ResponseEntity<DescriptionPageEntity>) {

                finishLoading()
                val result = dataProvider.getResult()
                descriptionEntity.set( result)
                // The number is shown as text: for example, a getNum() of 15 sets numText to "15".
                getNumField().set(result.getNum().toString())

            }

            override fun onError(model: Int, e: ApiError) {
                failLoading()
            }

        })

    }

    /**
     * putTypeParam runs after super.retryLoad and passes this page's PreviewType again.
     */
    override fun retryLoad() {
        super.retryLoad()
        putTypeParam(getDescriptionType())
    }


}
