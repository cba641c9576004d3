/*
 * Backs the subject-test description page. addRequestParams adds the paper id and loads a
 * DisciplineEntity through requestApi with model 2 into disciplineField. onRefresh combines that
 * entity with the ids the activity copied from its intent and opens ExerciseActivity with a
 * TransExerciseParamEntity. retryLoad passes the page type again after the base retry.
 */
package com.obdera.zxbclassmobile.study.des.discipline

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.getString
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.study.des.BaseDescriptionPageViewModel
import com.obdera.zxbclassmobile.study.des.DescriptionRequestModel
import com.obdera.zxbclassmobile.study.des.entites.DisciplineEntity
import com.obdera.zxbclassmobile.study.studysdk.entites.TransExerciseParamEntity
import com.obdera.zxbclassmobile.study.studysdk.pagetype.PreviewType
import com.obdera.zxbclassmobile.study.studysdk.ui.ExerciseActivity
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.utils.ApiError
import java.util.WeakHashMap

/**
 * description : 学科测评
 *
 */
class DesDisplineViewModel(application: Application) : BaseDescriptionPageViewModel<ApiRequestMode>(application) {

    /**
     * 学科测评信息，包含时长等
     */
    val disciplineField = ObservableField<DisciplineEntity>()



    override fun createModel(): ApiRequestMode {
        return createDataProvider()
    }


    /**
     * Each call builds a fresh DescriptionRequestModel, which createModel hands to the base class
     * as its ApiRequestMode.
     */
    protected fun createDataProvider(): DescriptionRequestModel {
        return DescriptionRequestModel()
    }


    override fun getDescriptionType(): PreviewType {
        return PreviewType.DES_DISPLINE_PAGE
    }

    override fun createTitle(): String {
        return getString(R.string.str_placement_test)
    }

    /**
     * Unlike the after-class page, this runs even before a load has succeeded. Without test info,
     * paperName ends up null and pDuration keeps whatever TransExerciseParamEntity starts with.
     */
    override fun onRefresh() {

        val bundle = Bundle()
        val entity = TransExerciseParamEntity()
        entity.engeryNum = pageIndex
        entity.paperName = pageTitle
        entity.energyId = pageState

        // This replaces the pageTitle set just above with the loaded test name.
        entity.paperName = disciplineField.get()?.getPName()

        disciplineField.get()?.run {
            entity.pDuration = (getPDuration())
        }
        // subjectId came from the intent's "paperID" and goes out as paperId, while paperId came
        // from "linkID" and goes out as linkID, so each value returns under its original key.
        entity.paperId = subjectId

        entity.courseID = examId
        entity.chapterId = sessionId
        // localType 5 is the same value the activity's tag-5 subscriber checks before finishing.
        entity.localType = 5
        entity.linkID = paperId


        bundle.putSerializable("trans_param", entity)
        startActivity(ExerciseActivity::class.java, bundle)

    }


    override fun createSubtitle(): String {

        return "我准备好了，开始测试"
    }

    override fun addRequestParams(map: WeakHashMap<String, Any>) {
        super.addRequestParams(map)
        // Loading ends with finishLoading on success or failLoading on error.
        startLoading()
        // This is put after super.addRequestParams, so it overwrites any "paperId" entry already
        // in the map.
        map["paperId"] = subjectId
        requestApi(this, 2, map, object : HttpCallback<ResponseEntity<DisciplineEntity>> {
            override fun onSuccess(model: Int, dataProvider: ResponseEntity<DisciplineEntity>) {

                finishLoading()
                val result = dataProvider.getResult()
                disciplineField.set(result)

            }

            override fun onError(model: Int, e: ApiError) {
                failLoading()
            }

        })

    }

    /**
     * putTypeParam is called with this page's PreviewType after the base retry.
     */
    override fun retryLoad() {
        super.retryLoad()
        putTypeParam(getDescriptionType())
    }

}
