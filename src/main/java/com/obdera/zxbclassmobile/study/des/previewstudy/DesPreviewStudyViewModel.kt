/*
 * Drives the pre-study description page. addRequestParams fetches the page entity and fills the
 * count and title fields, while onFinalized resolves a playable video URL through two chained
 * requests, and onRefresh plays that URL or shows a toast. clickCommand routes to the exercise
 * page or the test result page according to energyType. It packs the ids the activity copied from
 * its intent into a TransExerciseParamEntity. energyType, the ids, descriptionEntity and videoUrl
 * are the state these paths share.
 */
package com.obdera.zxbclassmobile.study.des.previewstudy

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.getString
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.study.des.BaseDescriptionPageViewModel
import com.obdera.zxbclassmobile.study.des.DescriptionRequestModel
import com.obdera.zxbclassmobile.study.des.entites.DescriptionPageEntity
import com.obdera.zxbclassmobile.study.des.entites.PlayUrlEntity
import com.obdera.zxbclassmobile.study.des.entites.PreVideoEntity
import com.obdera.zxbclassmobile.study.studysdk.entites.TransExerciseParamEntity
import com.obdera.zxbclassmobile.study.studysdk.pagetype.PreviewType
import com.obdera.zxbclassmobile.study.studysdk.ui.ExerciseActivity
import com.obdera.zxbclassmobile.study.studysdk.ui.SearchTestResultActivity
import com.obdera.zxbclassmobile.study.studytab.play.VideoPlayActivity
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.utils.ApiError
import java.util.WeakHashMap

class DesPreviewStudyViewModel(application: Application) : BaseDescriptionPageViewModel<ApiRequestMode>(application) {

    val numText: ObservableField<String> = ObservableField()
    val titleText: ObservableField<String> = ObservableField()
    /**
     * Stays empty until the second video request returns a non-empty URL, and onRefresh treats
     * empty as having no video.
     */
    private var videoUrl = ""

    //类型：1 进入练习页，3 进入测试结果页
    val energyType: ObservableField<Int> = ObservableField()


    init {
        numText.set("")
        titleText.set("完成课前预习，得正能量")
        energyType.set(-1)

    }

    override fun createTitle(): String {
        return getString(R.string.str_pre_study)
    }

    override fun getDescriptionType(): PreviewType {
        return PreviewType.DES_PREVIEW
    }

    override fun onRefresh() {
        if (!TextUtils.isEmpty(videoUrl)) {
            VideoPlayActivity.start(videoUrl, (getLifecycleProvider() as AppCompatActivity))
        } else {
            showToast("暂无视频")
        }
    }

    override fun onFinalized() {
        super.onFinalized()
        val videoParams = WeakHashMap<String, Any>()
        videoParams["linkId"] = paperId

        // The first request sends paperId as linkId. Only when its result carries a non-empty
        // address is the second request made, with that address and the video time, and its URL
        // saved. An empty address ends the chain without a toast, leaving videoUrl empty.
        requestApi(this@DesPreviewStudyViewModel,
                4,
                videoParams,
                object : HttpCallback<ResponseEntity<PreVideoEntity>> {
                    override fun onSuccess(code: Int, entity: ResponseEntity<PreVideoEntity>) {
                        if (!TextUtils.isEmpty(entity.result?.getYuxiAddress())) {
                            val weakHashMap = WeakHashMap<String, Any?>()
                            weakHashMap["path"] = entity.result?.getYuxiAddress()
                            weakHashMap["videoTime"] = entity.result?.getYuxiVedioTime()
                            requestApi(this@DesPreviewStudyViewModel,
                                    6,
                                    weakHashMap,
                                    object : HttpCallback<ResponseEntity<PlayUrlEntity>> {
                                        override fun onSuccess(code: Int, entity: ResponseEntity<PlayUrlEntity>) {
                                            if (entity.result != null && !TextUtils.isEmpty(entity.result?.getUrl())) {
                                                videoUrl = entity.result?.getUrl().toString()
                                            }
                                        }

                                        // A failure in either request shows the same toast and
                                        // leaves videoUrl unchanged.
                                        override fun onError(code: Int, error: ApiError?) {
                                            showToast("获取视频失败，请稍后重试")
                                        }
                                    })
                        }
                    }

                    override fun onError(code: Int, error: ApiError?) {
                        showToast("获取视频失败，请稍后重试")
                    }
                })
    }

    override fun retryLoad() {
        super.retryLoad()
        putTypeParam(getDescriptionType())
    }

    override fun createModel(): DescriptionRequestModel {
        return DescriptionRequestModel()
    }

    override fun addRequestParams(weakHashMap: WeakHashMap<String, Any>) {
        super.addRequestParams(weakHashMap)

        // startLoading is paired with finishLoading in onSuccess and failLoading in onError, so
        // the page leaves its loading state whichever way the request ends.
        startLoading()
        requestApi(this@DesPreviewStudyViewModel,
                1,
                weakHashMap,
                object : HttpCallback<ResponseEntity<DescriptionPageEntity>> {
                    override fun onSuccess(code: Int, entity: ResponseEntity<DescriptionPageEntity>) {
                        finishLoading()
                        val entity = entity.getResult()
                        this@DesPreviewStudyViewModel.descriptionEntity.set(entity)
                        // The count is turned into text, so a num of 5 shows as "5". The title
                        // keeps its default text unless the server returns a non-empty name.
                        numText.set(entity.getNum().toString())
                        if (!TextUtils.isEmpty(entity.getName())) {
                            titleText.set(entity.getName())
                        }
                    }

                    override fun onError(code: Int, error: ApiError?) {
                        failLoading()
                    }
                })
    }

    val clickCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            // Type 1 also passes the energy count and id, so it waits for the loaded description
            // entity, and before that load a click does nothing. Type 3 opens the result page with
            // only the course, chapter and link ids.
            if (energyType.get() != null && energyType.get() == 1) {
                if (descriptionEntity.get() != null) {
                    val bundle = Bundle()
                    val transExerciseParamEntity = TransExerciseParamEntity()
                    val descriptionPageEntity = descriptionEntity.get()
                    if (descriptionPageEntity != null) {
                        transExerciseParamEntity.setEngeryNum(descriptionPageEntity.getNum())
                        transExerciseParamEntity.setEnergyId(descriptionPageEntity.getId())
                        transExerciseParamEntity.setCourseID(examId)
                        transExerciseParamEntity.setChapterId(sessionId)
                        transExerciseParamEntity.setLocalType(1)
                        // linkID receives paperId and paperId receives subjectId, matching how the
                        // activity mapped its intent extras into these fields.
                        transExerciseParamEntity.setLinkID(paperId)
                        transExerciseParamEntity.setPaperId(subjectId)
                    }
                    bundle.putSerializable("trans_param", transExerciseParamEntity)
                    startActivity(ExerciseActivity::class.java, bundle)
                }
            } else if (energyType.get() != null && energyType.get() == 3) {
                val transExerciseParamEntity = TransExerciseParamEntity()
                val bundle = Bundle()
                transExerciseParamEntity.setCourseID(examId)
                transExerciseParamEntity.setChapterId(sessionId)
                transExerciseParamEntity.setLocalType(1)
                transExerciseParamEntity.setLinkID(paperId)
                transExerciseParamEntity.setPaperId(subjectId)
                bundle.putSerializable("trans_param", transExerciseParamEntity)
                startActivity(SearchTestResultActivity::class.java, bundle)
            }
        }
    })

}
