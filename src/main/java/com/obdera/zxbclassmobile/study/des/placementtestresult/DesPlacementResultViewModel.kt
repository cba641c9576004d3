/*
 * Submits a finished paper and turns the graded result into bound UI state: score or energy text,
 * title, right/total count and an answer-card grid. onFinalized posts commitEntity as JSON with
 * request code 3. On success the response fills the observable fields and items, then result
 * events go out on EventBus and through postEvent. loadDescriptionPage (code 1) refreshes the
 * energy number and then always calls loadExamResult (code 5), which applies the same result
 * handling without posting events. tranParam and commitEntity are lateinit, so the screen must set
 * them before any of these run.
 */
package com.obdera.zxbclassmobile.study.des.placementtestresult

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.obdera.dlconfig.util.GsonUtils
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter
import com.obdera.zxbclassmobile.app.utils.getString
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.study.des.BaseDescriptionPageViewModel
import com.obdera.zxbclassmobile.study.des.DescriptionRequestModel
import com.obdera.zxbclassmobile.study.des.entites.DescriptionPageEntity
import com.obdera.zxbclassmobile.study.studycenter.entites.ExamTestResultEntity
import com.obdera.zxbclassmobile.study.studycenter.entites.TopicRsListBean
import com.obdera.zxbclassmobile.study.studysdk.entites.CommitAnswerParamEntity
import com.obdera.zxbclassmobile.study.studysdk.entites.TransExerciseParamEntity
import com.obdera.zxbclassmobile.study.studysdk.pagetype.PreviewType
import com.obdera.zxbclassmobile.study.studysdk.ui.ExerciseAnswerActivity
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.utils.ApiError
import com.pritaren.commonlib.utils.LogUtils
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import org.simple.eventbus.EventBus
import java.util.WeakHashMap

class DesPlacementResultViewModel(application: Application) :
    BaseDescriptionPageViewModel<ApiRequestMode>(application) {

    /**
     * Set by the activity from the intent. Every request and onRefresh read it, and onRefresh also
     * changes it.
     */
    lateinit var tranParam: TransExerciseParamEntity

    val showScore = ObservableField<Boolean>()
    val showEnergy = ObservableField<Boolean>()
    val showResult = ObservableField<Boolean>()
    private val showLoading = ObservableField<Boolean>()
    val examResult = ObservableField<ExamTestResultEntity>()
    val titleText = ObservableField<String>()
    val scoreText = ObservableField<String>()
    val energyText = ObservableField<String>()
    val rightCountText = ObservableField<String>()
    /**
     * Serialized whole into the "paperData" parameter by submitPaper.
     */
    lateinit var commitEntity: CommitAnswerParamEntity

    /**
     * Holds one ResultItemViewModel per answered topic. Both result handlers clear and refill it.
     */
    val items = ObservableArrayList<BaseItemViewModel<*>>()

    val spanCount = ObservableField<Int>()

    val adapter = CommonRecyclerViewAdapter<Any>()

    /**
     * mergedItems and itemBinding feed the answer-card list, with each ResultItemViewModel drawn
     * from R.layout.item_exam_result.
     */
    val mergedItems = MergeObservableList<Any>()
    val itemBinding = OnItemBindClass<Any>()

    override fun createModel(): ApiRequestMode {
        return createDescriptionModel()
    }

    init {
        showScore.set(false)
        showEnergy.set(false)
        showResult.set(false)
        showLoading.set(false)
        titleText.set("课后巩固")
        scoreText.set("0分")
        energyText.set("+ 0")
        // This evaluates to "答对0题共0题" until a graded result replaces it.
        rightCountText.set("答对" + 0 + "" + "题" + "共" + "0" + "题")
        spanCount.set(4)
        // insertList takes the list itself, not a copy, so later clear and add calls on items show
        // up in mergedItems.
        mergedItems.insertList(items)
        itemBinding.map(
            ResultItemViewModel::class.java, 65,
            R.layout.item_exam_result
        )


    }

     protected open fun createDescriptionModel() =
        DescriptionRequestModel()

    /**
     * 获取预览页类型
     */
    override fun getDescriptionType(): PreviewType = PreviewType.DES_PLACEMENT_TEST_RESULT

    /**
     * 获得标题文字
     */
    override fun createTitle(): String {
        return getString(R.string.str_test_result)
    }

    /**
     * 解析按钮文字
     */
    override fun createSubtitle(): String {
        return "查看解析"
    }

    /**
     * Opens ExerciseAnswerActivity in answer-review mode. setShowAnswer(true) stays on the shared
     * tranParam, so later readers of it see the flag set.
     */
    override fun onRefresh() {
        // 查看解析
        val b = Bundle()
        tranParam.setShowAnswer(true)
        b.putSerializable("trans_param", tranParam)
        startActivity(ExerciseAnswerActivity::class.java, b)
    }

    public override fun onFinalized() {
        super.onFinalized()
        // The submission starts as soon as the view model is finalized. No user action is needed.
        submitPaper()
    }

    /**
     * 显示预览页信息
     */
    public fun loadDescriptionPage() {
        showLoading()
        val map = WeakHashMap<String, Any>()
        map.put("type", tranParam.getLocalType())
        requestApi(this, 1, map, object : HttpCallback<ResponseEntity<DescriptionPageEntity>> {
            public override fun onSuccess(reqNum: Int, t: ResponseEntity<DescriptionPageEntity>) {
                // A null result leaves the energy number as the activity set it.
                if (t.result != null) {
                    tranParam.setEngeryNum(t.result.getNum())
                }
                dismissLoading()
                // loadExamResult runs after both success and error, so the exam result is
                // requested whatever happens to this call.
                loadExamResult()
            }

            public override fun onError(reqNum: Int, error: ApiError) {
                dismissLoading()
                loadExamResult()
            }
        })
    }

    /**
     * 重新加载预览页
     */
    fun reloadDescriptionPage() {
        loadDescriptionPage()
    }

    /**
     * 获取测验结果
     */
    public fun loadExamResult() {
        showLoading()
        val map = WeakHashMap<String, Any>()
        // Course, chapter, link and location are sent as strings, while pId is sent as returned by
        // getPaperId.
        map.put("courseId", tranParam.getCourseID().toString())

        map.put("chapterId", tranParam.getChapterId().toString())

        map.put("linkId", tranParam.getLinkID().toString())
        map.put("location", tranParam.getLocalType().toString())
        map.put("pId", tranParam.getPaperId())




        requestApi(this, 5, map, object : HttpCallback<ResponseEntity<ExamTestResultEntity>> {
            public override fun onSuccess(reqNum: Int, t: ResponseEntity<ExamTestResultEntity>) {
                val testResult = t.result

                 // examResult is set even when the result is null. In that case only the title and
                 // loading state below change.
                 examResult.set(testResult)
                if (t.result != null) {
                    // An isCorrecting of 1 or -1 counts as graded. Any other value, such as 0,
                    // takes the ungraded branch.
                    if (t.result.getIsCorrecting() == 1 || testResult.getIsCorrecting() == -1) {
                        //批改完成
                        if (tranParam.getLocalType() == 5) {
                            showScore.set(true)
                            showEnergy.set(false)
                            //设置积分，标题
                            scoreText.set(testResult.getAnswerScore().toString() + "分")
                            titleText.set(t.result.getpName())
                        } else {
                            showEnergy.set(false)
                            showScore.set(false)
                            showEnergyHint(tranParam.getLocalType(),tranParam.getEngeryNum().toString())
                        }
                        // For example, rightCount 7 and topicCount 10 give "答对7题共10题".
                        rightCountText.set("答对" + testResult.getRightCount() + "" + "题" + "共" + testResult.getTopicCount() + "题")
                        showResult.set(true)
                        //设置答题卡
                        val topicRsList: List<TopicRsListBean>? = testResult.getTopicRsList()
                        var postition = 0
                        items.clear()
                        if (topicRsList != null) {
                            for (entity in topicRsList) {
                                // The pre-increment numbers topics from 1, so the first card shows
                                // 1, not 0.
                                entity.setPostion(++postition)
                                // Entries are appended to items, which this method clears
                                // first.
                                items.add(
                                    ResultItemViewModel(
                                        this@DesPlacementResultViewModel,
                                        entity
                                    )
                                )
                            }
                        }

                    } else {
                        // Ungraded papers still show the energy hint, but hide the score and the
                        // answer card.
                        showEnergyHint(tranParam.getLocalType(),tranParam.getEngeryNum().toString())
                        showScore.set(false)//未批改默认没有积分，不显示
                        showResult.set(false)
                    }


                }
                // This runs whether or not the result was null. It sets the base titleField, not
                // titleText.
                updateTitleByType(tranParam.getLocalType())
                dismissLoading()
            }

            public override fun onError(reqNum: Int, error: ApiError) {
                dismissLoading()
            }
        })
    }

    /**
     * Puts the name of the page the test came from in the title bar: 1 预习, 2 课后巩固, 3 小讲师,
     * 5 学科测评; any other type keeps the current title.
     */
    private fun updateTitleByType(localType: Int) {
        when (localType) {
            1 -> titleField.set(getString(R.string.str_pre_study))
            2 -> titleField.set(getString(R.string.str_after_class))
            3 -> titleField.set(getString(R.string.str_litter_teacher))
            5 -> titleField.set(getString(R.string.str_placement_test))
        }
    }


    fun showEnergyHint(localType:Int, engeryNum:String) {
        // For example, engeryNum "3" gives "+ 3".
        showEnergy.set(true)
        energyText.set("+ " + engeryNum)

        // Types 5 and unknown types keep whatever titleText already holds.
        when (localType) {
            1 -> titleText.set("恭喜你课前预习题目全部完成啦")
            2 -> titleText.set("恭喜你课后巩固题目全部完成啦")
            3 -> titleText.set("恭喜你我是小讲师题目全部完成啦")
        }
    }

    fun postResultEvent(localType:Int){

        // Each known type posts its own number as the event with the matching string tag. Other
        // types post nothing.
        when (localType ) {
            1 -> EventBus.getDefault().post(1, "1")
            2 ->  EventBus.getDefault().post(2, "2")
            3 ->   EventBus.getDefault().post(3, "3")
            5 ->   EventBus.getDefault().post(5, "5")
        }
    }
    private fun submitPaper() {

        showLoading("正在提交");
        val map = WeakHashMap<String, Any>()

        var  gson =  GsonUtils.getInstance()
        // The JSON from GsonUtils is sent unchanged as "paperData" and is also logged.
        var strjson =gson.toJson(commitEntity)
        var strs=strjson.replace("\\","")
        LogUtils.e("strjson>>>",strjson)
        map.put("paperData", strjson)
        // This handles the response the same way as loadExamResult, but also posts the result
        // event and the finish-dialog code. Both are posted only on success.
        requestApi(this, 3, map, object : HttpCallback<ResponseEntity<ExamTestResultEntity>> {
            public override fun onSuccess(reqNum: Int, t: ResponseEntity<ExamTestResultEntity>) {
                val testResult = t.result
                examResult.set(testResult)
                if (t.result != null) {
                    // The grading branch matches loadExamResult: 1 or -1 means graded, and type 5
                    // shows the score.
                    if (t.result.getIsCorrecting() == 1 || testResult.getIsCorrecting() == -1) {
                        //批改完成
                        if (tranParam.getLocalType() == 5) {
                            showScore.set(true)
                            showEnergy.set(false)
                            //设置积分，标题
                            scoreText.set(testResult.getAnswerScore().toString() + "分")
                            titleText.set(t.result.getpName())
                        } else {
                            showEnergy.set(false)
                            showScore.set(false)
                            showEnergyHint(tranParam.getLocalType(),tranParam.getEngeryNum().toString())
                        }
                        rightCountText.set("答对" + testResult.getRightCount() + "" + "题" + "共" + testResult.getTopicCount() + "题")
                        showResult.set(true)
                        //设置答题卡
                        val topicRsList: List<TopicRsListBean>? = testResult.getTopicRsList()
                        var postition = 0
                        items.clear()
                        if (topicRsList != null) {
                            for (entity in topicRsList) {
                                entity.setPostion(++postition)
                                items.add(
                                    ResultItemViewModel(this@DesPlacementResultViewModel, entity)
                                )
                            }
                        }
                    } else {
                        showEnergyHint(tranParam.getLocalType(),tranParam.getEngeryNum().toString())
                        showScore.set(false)//未批改默认没有积分，不显示
                        showResult.set(false)
                    }


                }
                updateTitleByType(tranParam.getLocalType())
                dismissLoading()
                // Both events are sent after the result fields and title are set, and after
                // loading is dismissed.
                postResultEvent(tranParam.getLocalType())
                // The screen shows ExerciseFinishDialog for this kind of test (FinishDialogView).
                postEvent(tranParam.getLocalType())
             }
            public override fun onError(reqNum: Int, error: ApiError) {
                showToast("提交失败")
                dismissLoading()
            }
        })
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

}
