/*
 * Drives one exercise tab. onFinalized reads indexTabEntity and fills observableList, either with
 * a question row plus any saved photo or video row, or with an answer row in look-answer mode.
 * onPhotoSelected and onVideoRecorded save the media path on the stored exercise, update or add
 * the matching media row, and post an ExerciseAnswerState on the EventBus under
 * "EXERCISE_EVENT_TYPE". Rows talk back through mediaEvent and videoPathEvent. indexTabEntity must
 * be set before onFinalized runs, since position and each row's lookAnswer are read from it.
 */
package com.obdera.zxbclassmobile.study.studysdk.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.study.cameraorrecord.CameraRecordInfo
import com.obdera.zxbclassmobile.study.studysdk.dao.ExercisesAnswerManager
import com.obdera.zxbclassmobile.study.studysdk.dao.ExercisesManager
import com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesAnswerEntity
import com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesEntity
import com.obdera.zxbclassmobile.study.studysdk.entites.IndexTabEntity
import com.obdera.zxbclassmobile.study.studysdk.model.ExerciseAnswerState
import com.obdera.zxbclassmobile.study.studysdk.net.ExercisesNetModel
import com.pritaren.commonlib.base.SingleLiveEvent
import com.luck.picture.lib.entity.LocalMedia
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import org.simple.eventbus.EventBus

class ExerciseTabContentViewModel(application: Application) :
    BaseListViewModel<ExercisesNetModel>(application) {

    /**
     * Copied from indexTabEntity.postion in onFinalized; rows read it in their constructors, so it
     * must be set before they are built.
     */
    var position: Int = 0
        private set
    /**
     * Holders passed to the question and answer rows, which keep these same field objects.
     */
    private val exercise = ObservableField<ExercisesEntity>()
    private val exerciseAnswer = ObservableField<ExercisesAnswerEntity>()
    var indexTabEntity: IndexTabEntity? = null
    /**
     * Path of the current photo; AddPhotoViewModel reads it on click to build the preview media.
     */
    val mediaPath = ObservableField<String>()
    /*  ---------事件处理 ----------*/
    var mediaEvent = SingleLiveEvent<LocalMedia>()
        private set
    var videoPathEvent = SingleLiveEvent<String>()
        private set

    /* --- Item Binding --- */
    val itemBinding: OnItemBindClass<Any>

    /**
     * Every class that is ever added to observableList needs a mapping here, or the list cannot
     * bind that row.
     */
    init {
        // 数字为各条目布局中的数据绑定变量 id
        val binding = OnItemBindClass<Any>()
        binding.map(
            QuestContentViewModel::class.java, 9,
            R.layout.exercise_quest_content
        )
        binding.map(
            AnswerQuestViewModel::class.java,
            34, R.layout.exercise_answer_quest_content
        )
        binding.map(
            AddPhotoViewModel::class.java,
            36, R.layout.exercise_item_add_photo
        )

        binding.map(
            AddVideoViewModel::class.java, 41,
            R.layout.exercise_item_add_video
        )
        itemBinding = binding
    }

    override fun createModel(): ExercisesNetModel {
        return createDataSource()
    }

    /**
     * The photo path and topicType 3 are saved on the stored exercise only when indexTabEntity,
     * its ID and the record all exist; the row update and the event post happen either way.
     */
    fun onPhotoSelected(event: CameraRecordInfo) {
        indexTabEntity?.let {
            it.gettID()?.let { tId ->
                val record = ExercisesManager.getInstance().findById(tId)
                record?.let { entity ->
                    entity.addPhotoUrl = event.path
                    entity.topicType = 3
                    ExercisesManager.getInstance().save(entity)
                }
            }
        }

        // The event is set on every existing photo row. A new photo row is added only
        // when none exists, so picking again replaces the shown photo rather than adding
        // another.
        var added = false
        //update
        for (model in observableList) {
            if (model is AddPhotoViewModel) {
                model.media.set(event)
                added = true
            }
        }
        if (!added) {
            observableList.add(AddPhotoViewModel(this, ObservableField<CameraRecordInfo>().also {
                it.set(event)
            }))
        }
        mediaPath.set(event.path)
        // total is index + 1, so index 2 gives total 3; the photo path goes in answerText with
        // score 3.
        val state = ExerciseAnswerState()
        state.index = event.index
        state.total = event.index + 1
        state.answered = true
        state.answerText = event.path
        state.score = 3
        EventBus.getDefault().post(state, "EXERCISE_EVENT_TYPE")
    }

    /**
     * Mirrors onPhotoSelected for video, using topicType 4 and adding a row only when none exists.
     * It does not touch mediaPath, and it puts the path in rightText with score 4.
     */
    fun onVideoRecorded(event: CameraRecordInfo) {
        indexTabEntity?.let {
            it.gettID()?.let { tId ->
                val record = ExercisesManager.getInstance().findById(tId)
                record?.let { entity ->
                    entity.addVideoUrl = event.path
                    entity.topicType = 4
                    ExercisesManager.getInstance().save(entity)
                }
            }
        }
        var added = false
        //update
        for (model in observableList) {
            if (model is AddVideoViewModel) {
                model.media.set(event)
                added = true
            }
        }
        if (!added) {
            observableList.add(AddVideoViewModel(this, ObservableField<CameraRecordInfo>().also {
                it.set(event)
            }))
        }

        val state = ExerciseAnswerState()
        state.index = event.index
        state.total = event.index + 1
        state.answered = true
        state.rightText = event.path
        state.score = 4
        EventBus.getDefault().post(state, "EXERCISE_EVENT_TYPE")
    }

    override fun onStop() {

    }

    override fun onFinalized() {
        super.onFinalized()
        indexTabEntity?.let {
            // This is set before any row is built, because each row copies position in its
            // constructor.
            this.position = it.postion
            // Look-answer mode shows only the answer row, and nothing is added when no answer
            // record matches the ID.
            if (it.isLookAnswer) {
                //显示详情
                val entity = ExercisesAnswerManager.getInstance().findById(it.gettID())
                entity?.let { answer ->
                    exerciseAnswer.set(answer)
                    observableList.add(AnswerQuestViewModel(this, exerciseAnswer))
                }
            } else {
                //显示问题
                val entity = ExercisesManager.getInstance().findById(it.gettID())
                entity?.let { question ->
                    exercise.set(question)
                    observableList.add(QuestContentViewModel(this, exercise))

                    // A saved media row is restored only for topicType 3 or 4 with a non-empty
                    // saved URL; other types show the question alone.
                    when (question.topicType) {
                        3 -> {
                            if (!TextUtils.isEmpty(question.addPhotoUrl)) {
                                val model = CameraRecordInfo()
                                model.path = question.addPhotoUrl
                                observableList.add(AddPhotoViewModel(this, ObservableField<CameraRecordInfo>().also {
                                    it.set(model)
                                }))
                                // Keeps mediaPath in step with the restored photo, so a click on
                                // its row previews the same path.
                                mediaPath.set(model.path)
                            }
                        }
                        4 -> {
                            if (!TextUtils.isEmpty(question.addVideoUrl)) {
                                val model = CameraRecordInfo()
                                model.path = question.addVideoUrl
                                observableList.add(AddVideoViewModel(this, ObservableField<CameraRecordInfo>().also {
                                    it.set(model)
                                }))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun loadData2() {

    }

    override fun onReleaseResources() {

    }

    /**
     * Supplies the model that createModel returns, a new ExercisesNetModel on each call.
     */
    protected fun createDataSource(): ExercisesNetModel {
        return ExercisesNetModel()
    }
}
