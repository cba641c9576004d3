/*
 * Drives one exercise screen or one answer-review screen. Once initialized, it fetches either the
 * exercise list or the answer sheet and turns each item into a pager tab. For exercises, each item
 * also gets an answer state and a commit record, both keyed by one-based question order. The page
 * listener and TabAdapter keep the current position, the "n/total" label and the highlighted
 * indicator in step, while the timer fills answerDuration and timeText. submitAnswers copies each
 * recorded answer into its commit record and hands the paper to the result screen. tranParam must
 * be set before onFinalized, because every load, command and timer branch reads it.
 */
package com.obdera.zxbclassmobile.study.studysdk.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obdera.baseui.indicator.view.indicator.IndicatorViewPager
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.TimerHelper
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.login.util.ResourceUtil
import com.obdera.zxbclassmobile.login.widgets.IndicatorWrapperRelativeLayout
import com.obdera.zxbclassmobile.study.cameraorrecord.ui.CameraHomeWorkActivity
import com.obdera.zxbclassmobile.study.cameraorrecord.ui.CameraRecordVideoActivity
import com.obdera.zxbclassmobile.study.des.placementtestresult.DesPlacementResultActivity
import com.obdera.zxbclassmobile.study.studysdk.entites.CommitAnswerParamEntity
import com.obdera.zxbclassmobile.study.studysdk.entites.CommitAnswerTopicEntity
import com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesAnswerEntity
import com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesEntity
import com.obdera.zxbclassmobile.study.studysdk.entites.IndexTabEntity
import com.obdera.zxbclassmobile.study.studysdk.entites.TransExerciseParamEntity
import com.obdera.zxbclassmobile.study.studysdk.model.ExerciseAnswerState
import com.obdera.zxbclassmobile.study.studysdk.net.ExercisesNetModel
import com.obdera.zxbclassmobile.study.studysdk.ui.ExerciseTabContentFragment
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.BaseNetViewModel
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.base.SingleLiveEvent
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.app.AppContext
import com.pritaren.commonlib.utils.ApiError
import com.pritaren.commonlib.utils.LogUtils
import java.util.WeakHashMap

/**
 * The model is the ExercisesNetModel that newPresenter returns, so the casts of model to that type
 * in both load callbacks hold only while createModel keeps returning it.
 */
class ExerciseViewModel(application: Application) : BaseNetViewModel<ApiRequestMode>(application) {

    //公用参数
    lateinit var tranParam: TransExerciseParamEntity

    //默认答题时长
    var answerDuration: Int = 0
    /**
     * Bound clock label; the count-up timer is handed this field directly, while the countdown
     * branch sets it itself on each tick.
     */
    val timeText: ObservableField<String> = ObservableField("00:00")
    /**
     * Label of the camera action; loadExercises replaces it for local types 2 and 3 and leaves
     * this default for the rest.
     */
    val actionText: ObservableField<String> = ObservableField("重新拍照")
    /**
     * Shows the one-based page over the total, e.g. the third of five pages reads "3/5"; it stays
     * "1/1" until a load succeeds.
     */
    val pageIndexText: ObservableField<String> = ObservableField("1/1")
    /** Title-bar text the exercise layouts bind; nothing in this view model sets it. */
    val title: ObservableField<String> = ObservableField()
    /**
     * Zero-based pager position; TabAdapter reads it live to size each indicator and cameraCommand
     * passes it to the camera screens.
     */
    val currentPosition: ObservableField<Int> = ObservableField(0)
    //当前题目类型
    val currentTopicType:ObservableField<Int> = ObservableField()
    //存储每一个tab的类型
   val topicTypes:ArrayList<Int> = arrayListOf()


    ///题目的参数
    val tabItems: ObservableArrayList<IndexTabEntity> = ObservableArrayList<IndexTabEntity>()

    ///每一题的作答状态，序号作为key
    var answerStates = HashMap<Int, ExerciseAnswerState>()
    ///每一题目的对应的正确答案
    var topicAnswers = HashMap<Int, CommitAnswerTopicEntity>()

    /**
     * Stays null until a load succeeds, so the page label and listener read a null count before
     * then.
     */
    val tabAdapter: ObservableField<TabAdapter> = ObservableField()

    //试卷信息
    val answerParam: ObservableField<CommitAnswerParamEntity> = ObservableField()

    /**
     * Started by startTimer only after the exercise list arrives; stopped by submitAnswers and
     * onDestroy.
     */
    val timer = TimerHelper()

    /**
     * Keeps the position, the page label and, for local type 2, the current topic type in step
     * with the page the pager shows.
     */
    val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            currentPosition.set(position)
            // The total comes from the adapter, so with no adapter set the label shows "null"
            // after the slash.
            pageIndexText.set("${(position + 1)}/${tabAdapter.get()?.count}")
            // Only local type 2 follows a per-page topic type; the size check skips positions that
            // have no recorded type.
            if (tranParam.localType == 2){
                if (topicTypes.size > position){
                    currentTopicType.set(topicTypes[position])
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }
    }

    ///重置事件
    val resetEvent = SingleLiveEvent<Void>()
    ///提交回调
    val submitEvent = SingleLiveEvent<Void>()


    /**
     * Submit and reset only post single-shot events; the real work runs wherever those events are
     * observed.
     */
    val submitCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            submitEvent.call()
        }
    })


    val resetCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            resetEvent.call()
        }

    })

    val backCommand = GuardedAction<Any>(ClickAction { finish() })

    /**
     * Re-posts the current local type through postEvent, the same call refreshByType makes.
     */
    val refreshCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            postEvent(tranParam.localType)
        }
    })

    /**
     * Local type 2 opens the homework camera and type 3 the video recorder, each given the current
     * page under the key "currentPostion"; any other type does nothing.
     */
    val cameraCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            when(tranParam.localType){
                2 -> {
                    var bundle = Bundle()
                    currentPosition.get()?.let { bundle.putInt("currentPostion", it) }
                    startActivity(CameraHomeWorkActivity::class.java,bundle)
                }
                3 -> {
                    val bundle = Bundle()
                    currentPosition.get()?.let { bundle.putInt("currentPostion", it) }
                    startActivity(CameraRecordVideoActivity::class.java, bundle)
                }
            }

        }

    })

    override fun createModel(): ApiRequestMode {
        return newPresenter()
    }

    /**
     * Builds the commit list from the answer states, stamps duration and topics on the paper, then
     * opens the result screen and closes this one.
     */
    fun submitAnswers() {
        val bundle = Bundle()
        val paperAnswers: MutableList<CommitAnswerTopicEntity> = mutableListOf()
        val entries = answerStates
        val sizes = entries.size
        // Keys in answerStates and topicAnswers start at 1, so each pass looks up position + 1 and
        // skips any key without an entry.
        if (sizes > 0) {
            for (position in 0..sizes) {

                val entry = entries[position + 1]
                if (entry != null) {
                    val answer = entry.selectEntity

                    val commitAnswer = topicAnswers[position + 1]
                    if (commitAnswer != null) {
                        // score holds the topic type copied in loadExercises. Type 1 sends the
                        // chosen option's itemName, type 2 the first selected option, type 3 the
                        // typed answerText and type 4 rightText. Each falls back to an empty
                        // string.
                        when(entry.score){
                            1 -> {
                                if (answer == null){
                                    //未回答
                                    commitAnswer.answer = ""
                                }else{
                                    if (!TextUtils.isEmpty(answer.itemName)){
                                        commitAnswer.answer =answer.itemName
                                    }else{
                                         commitAnswer.answer =""
                                    }
                                }
                            }
                            2 ->{
                                if (entry.selectedOptions != null){
                                    commitAnswer.answer = entry.selectedOptions!![0]
                                }else{
                                    commitAnswer.answer = ""
                                }
                            }
                            3 -> {
                                if (!TextUtils.isEmpty(entry.answerText)){
                                    commitAnswer.answer = entry.answerText
                                }else{
                                    commitAnswer.answer = ""
                                }
                            }
                            4 -> {
                                if (!TextUtils.isEmpty(entry.rightText)){
                                    commitAnswer.answer =  entry.rightText
                                }else{
                                    commitAnswer.answer =""
                                }
                            }

                        }
                        // A record whose type matches no branch is still added, keeping whatever
                        // answer it already held.
                        paperAnswers.add(commitAnswer)
                    }
                }
            }
        }
        // Duration, timer stop and topics apply only when a paper exists; a null paper is still
        // put into the bundle below.
        answerParam.get()?.let {
            it.answerDuration = answerDuration
            //停止计时器
            timer.stop()
            it.topics = paperAnswers
        }
        // The result screen receives the filled paper and the original parameters under these two
        // keys.
        bundle.putSerializable("comit_anwser",answerParam.get())
        bundle.putSerializable("trans_param",tranParam)
        startActivity(DesPlacementResultActivity::class.java,bundle)
        finish()
    }



    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so they no longer write into answerDuration and timeText after the
        // screen is gone.
        timer.stop()
    }

    /**
     * The timer keeps running while the screen is paused or stopped. Only onDestroy and
     * submitAnswers stop it.
     */
    override fun onStop() {
    }

    override fun onPause() {
    }

    override fun onInitialized() {
        super.onInitialized()
    }

    /**
     * Loading starts only here, so tranParam must already be set; isShowAnswer picks review mode
     * instead of a fresh attempt.
     */
    override fun onFinalized() {
        super.onFinalized()
        //加载试题接口
        if (tranParam.isShowAnswer) {
            //查看答案
            loadAnswerSheet()
        } else {
            //开始答题
            loadExercises()
        }

    }

    fun refreshByType() {
        postEvent(tranParam.localType)
    }

    /**
     * Every local type except 5 counts up, with answerDuration following each tick value.
     */
    fun startTimer() {
        if (tranParam.localType != 5) {
            timer.startTimer(timeText, object : TimerHelper.TickListener {
                override fun onTick(delay: Long) {
                    answerDuration = delay.toInt()
                }
            })
        } else {
            ///倒计时总秒数
            val totalDia = tranParam.pDuration*60

            // Type 5 counts down over pDuration minutes turned into seconds, e.g. a pDuration of
            // 30 gives 1800 seconds.
            timer.startRxCountdown(0,1,totalDia.toInt(),object : TimerHelper.TickListener{
                override fun onTick(delay: Long) {
                    val delayInt = delay.toInt()
                    answerDuration = delayInt
                    // When the tick value equals 6, event 0 is posted once, and the formatted
                    // value then replaces the clock text.
                    if (delay == 6L){
                        postEvent(0)
                    }
                    timeText.set(timer.formatTime(delayInt))
                }

            })
        }

    }

    /**
     *切换为练习或者考试
     * */
    private fun loadExercises() {
        val paramMap = WeakHashMap<String, Any>()
        // Types 1 to 3 send linkId with paperId -1, and type 5 sends paperId with linkId -1; any
        // other type sends only courseId.
        when (tranParam.localType) {
            1 -> {
                paramMap["linkId"] = tranParam.linkID
                paramMap["paperId"] = -1
            }
            2 -> {
                actionText.set("开始拍作业")
                paramMap["linkId"] = tranParam.linkID
                paramMap["paperId"] = -1
            }
            3 -> {
                actionText.set(("录制视频"))
                paramMap["linkId"] = tranParam.linkID
                paramMap["paperId"] = -1
            }
            5 -> {
                paramMap["linkId"] = -1
                paramMap["paperId"] = tranParam.paperId

            }
        }
        paramMap["courseId"] = tranParam.courseID

        // Request page 0 fetches the exercise list; page 1 in loadAnswerSheet fetches the answer
        // sheet.
        requestApi(this, 0, paramMap, object : HttpCallback<ResponseEntity<List<ExercisesEntity>>> {
            override fun onSuccess(page: Int, data: ResponseEntity<List<ExercisesEntity>>) {
                // Sorting by sequence makes tab order, the one-based keys and the commit records
                // all follow question order.
                val responseBean = data.result.sortedBy { it.sequence }
                val commitAnswerParam = CommitAnswerParamEntity()
                commitAnswerParam.linkId = tranParam.linkID
                commitAnswerParam.pId = tranParam.paperId

                // location mirrors localType except that type 8 maps to 4; any other type leaves
                // location unset.
                when (tranParam.localType) {
                    1 -> {
                        commitAnswerParam.location = 1
                    }
                    //作业拍照
                    2 -> {
                        commitAnswerParam.location = 2
                    }
                    //录制作业
                    3 -> {
                        commitAnswerParam.location = 3
                    }
                    5 -> {
                        commitAnswerParam.location = 5
                    }
                    8 -> {
                        commitAnswerParam.location = 4
                    }
                }
                commitAnswerParam.energyId = tranParam.energyId
                commitAnswerParam.energy = tranParam.engeryNum
                commitAnswerParam.pName = tranParam.paperName
                commitAnswerParam.courseId = tranParam.courseID
                commitAnswerParam.chapterId = tranParam.chapterId
                answerParam.set(commitAnswerParam)
                (model as ExercisesNetModel).saveExercises(responseBean)
                // The owner must be an AppCompatActivity, because the adapter needs its
                // supportFragmentManager; any other owner throws a ClassCastException here.
                val activity = lifecycleProvider as AppCompatActivity
                // foreachIndex always equals index + 1. For example, the first exercise gets tab
                // postion 0 but state and answer key 1, which are the keys submitAnswers looks up.
                var foreachIndex = 0
                responseBean.forEachIndexed { index, exercise ->
                    foreachIndex++

                    val indexTab = IndexTabEntity()
                   /*
                   * 此处的tab对应每道题的 id
                   * */
                    indexTab.settID(exercise.tId)
                    indexTab.paperId = tranParam.paperId
                    topicTypes.add(exercise.topicType)
                    indexTab.postion = index
                    indexTab.isLookAnswer = false
                    indexTab.linkID = tranParam.linkID
                    indexTab.localType = tranParam.localType
                    tabItems.add(indexTab)

                    val state = ExerciseAnswerState()
                    state.index = foreachIndex
                    // score stores the topic type, which submitAnswers later switches on to pick
                    // the answer field.
                    state.score = exercise.topicType

                    answerStates[foreachIndex] = state

                    //提交表的答案
                    val entity = CommitAnswerTopicEntity()
                    entity.rightAnswer = exercise.rightAnswer
                    LogUtils.d("返回的值>>>>>>" + exercise.rightAnswer)
                    entity.topicScore = exercise.topicScore
                    entity.tId = exercise.tId
                    //题目的type
                    entity.topicType = exercise.topicType
                    entity.sequence = exercise.sequence
                    topicAnswers[foreachIndex] = entity
                }

                // Type 3 fixes the topic type at 3, and type 2 starts from the first tab's type,
                // which pageChangeListener then updates.
                if (tranParam.localType == 3) {
                    currentTopicType.set(3)
                }
                if (tranParam.localType == 2 ){
                    if (topicTypes.size > 0)
                        currentTopicType.set(topicTypes[0])
                }

                // The adapter is handed the live position field and the shared tab list rather
                // than copies of them.
                tabAdapter.set(TabAdapter(currentPosition, tabItems, activity))
                pageIndexText.set("1/${tabAdapter.get()?.count}")
                // The timer starts only once the tabs exist; the answer-review path never starts
                // it.
                startTimer()
            }

            override fun onError(page: Int, error: ApiError) {
                showError(error.message())
            }
        })
    }

    /**
     *切换为答案解析
     * */
    private fun loadAnswerSheet() {

        val paramMap = WeakHashMap<String, Any>()


        // Types 1 to 3 send linkId and chapterId with pId -1, and type 5 sends pId as paperId with
        // the other two as -1.
        when (tranParam.localType) {
            1 -> {
                paramMap["linkId"] = tranParam.linkID
                paramMap["chapterId"] = tranParam.chapterId
                paramMap["pId"] = -1
            }
            2 -> {
                paramMap["linkId"] = tranParam.linkID
                paramMap["chapterId"] = tranParam.chapterId
                paramMap["pId"] = -1
            }
            3 -> {
                paramMap["linkId"] = tranParam.linkID
                paramMap["chapterId"] = tranParam.chapterId
                paramMap["pId"] = -1
            }
            5 -> {
                paramMap["linkId"] = -1
                paramMap["chapterId"] = -1
                paramMap["pId"] = tranParam.paperId
            }
        }

        paramMap["courseId"] = tranParam.courseID

        requestApi(this, 1, paramMap, object : HttpCallback<ResponseEntity<List<ExercisesAnswerEntity>>> {
            override fun onSuccess(page: Int, data: ResponseEntity<List<ExercisesAnswerEntity>>) {

                if (data.result != null && data.result.isNotEmpty()) {
                    //升序
                    data.result = data.result.sortedBy { it.sequence }
                }

                // responseBean is the list already sorted by sequence above, so the tabs follow
                // question order.
                val responseBean = data.result
                // A null result builds no tabs and leaves the adapter and page label untouched.
                if (responseBean != null) {
                    //按照题目的顺序
                    data.result = data.result.sortedBy { it.sequence }
                    (model as ExercisesNetModel).saveAnswers(responseBean)

                    val activity = lifecycleProvider as AppCompatActivity
                    responseBean.forEachIndexed { index, exercise ->
                        val indexTab = IndexTabEntity()
                        indexTab.settID(exercise.tId)
                        indexTab.paperId = tranParam.paperId
                        indexTab.postion = index
                        Log.d("ExerciseViewModel", "onSuccess: sequense ==  " + exercise.sequence)
                        // Review tabs carry isLookAnswer true, unlike the false set on tabs in
                        // loadExercises.
                        indexTab.isLookAnswer = true
                        indexTab.linkID = tranParam.linkID
                        indexTab.localType = tranParam.localType

                        tabItems.add(indexTab)
                    }

                    tabAdapter.set(TabAdapter(currentPosition, tabItems, activity))
                    pageIndexText.set("1/${tabAdapter.get()?.count}")
                }
            }

            override fun onError(page: Int, error: ApiError) {
                showError(error.message())
            }
        })


    }

    /**
     * Pager adapter with one tab per question. It draws the numbered indicator and creates each
     * page's content fragment from that tab's entry.
     */
    class TabAdapter(private val currentPosition: ObservableField<Int>,
                     private var tabNames: ObservableArrayList<IndexTabEntity>,
                     private val context: AppCompatActivity) :
        IndicatorViewPager.IndicatorFragmentPagerAdapter(context.supportFragmentManager) {
        /**
         * The inflater comes from the application context instead of the activity.
         */
        private var inflater: LayoutInflater? = LayoutInflater.from(AppContext.context)

        override fun getCount(): Int {
            return tabNames.size
        }

        override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup): View {
            //indicator
            val tabView = inflater?.inflate(R.layout.indicator_item_layout, container, false) as IndicatorWrapperRelativeLayout
            val textView: TextView = tabView.findViewById(R.id.tv_index)
            // Tabs are labelled from 1, e.g. position 0 shows "1".
            textView.text = (position + 1).toString()
            val line = tabView.findViewById<View>(R.id.line)
            // The last tab hides its connector line; with five tabs only position 4 has no line.
            if (position == count - 1) {
                line.visibility = View.GONE
            }
            // The tab at the current position is drawn at the px_20 height and every other tab at
            // px_15.
            if (currentPosition.get() == null || currentPosition.get() != position) {
                textView.height = (ResourceUtil.getDimenPixelRes(R.dimen.px_15))
            } else {
                textView.height = (ResourceUtil.getDimenPixelRes(R.dimen.px_20))
            }
            return tabView
        }

        override fun getFragmentForPage(position: Int): Fragment {
            //内容区域
            return ExerciseTabContentFragment.newInstance(tabNames[position])
        }

        /**
         * POSITION_NONE marks every page as changed, so the pager rebuilds all pages on each
         * data-set change instead of reusing them.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }


    /**
     * Supplies the ExercisesNetModel that the load callbacks cast model back to.
     */
    protected fun newPresenter(): ExercisesNetModel {
        return ExercisesNetModel()
    }

}
