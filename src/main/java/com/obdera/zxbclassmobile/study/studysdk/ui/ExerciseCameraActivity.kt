/*
 * Runs an exercise screen: it takes the exercise parameters from the launching intent, hands them
 * to ExerciseViewModel, and collects per-question answer states that arrive over EventBus into the
 * view model's answerStates map. When the view model fires submitEvent, the activity checks that
 * questions and answers exist. It then either lists the unanswered questions in a dialog or calls
 * submitAnswers. Dialog types reported through DialogTypeListener choose between the exit, leave
 * and timeout dialogs. EventBus registration in initView is paired with unregistration in
 * onDestroy.
 */
package com.obdera.zxbclassmobile.study.studysdk.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import com.obdera.zxbclassmobile.BR
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity
import com.obdera.zxbclassmobile.app.utils.showToast as toast
import com.obdera.zxbclassmobile.app.widget.dialog.ExamTimeoutDialog
import com.obdera.zxbclassmobile.app.widget.dialog.ExitExamTipDialog
import com.obdera.zxbclassmobile.app.widget.dialog.LeaveExamPlaceDialog
import com.obdera.zxbclassmobile.app.widget.dialog.UnansweredDialog
import com.obdera.zxbclassmobile.databinding.ActivityExerciseCameraBinding
import com.obdera.zxbclassmobile.study.studysdk.entites.TransExerciseParamEntity
import com.obdera.zxbclassmobile.study.studysdk.model.ExerciseAnswerState
import com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel
import com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel.TabAdapter
import com.pritaren.commonlib.base.DialogTypeListener
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class ExerciseCameraActivity : BaseViewModelActivity<ActivityExerciseCameraBinding, ExerciseViewModel>(), DialogTypeListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        // Registers the selectAnswer subscriber, which stays active until onDestroy unregisters
        // it.
        EventBus.getDefault().register(this)
    }

    override fun initParams() {
        super.initParams()
        // The cast throws if the trans_param extra is missing or of another type, so the launcher
        // must always supply a TransExerciseParamEntity.
        val bean = intent.getSerializableExtra("trans_param") as TransExerciseParamEntity
        viewModel.tranParam = bean

        // tranParam is assigned first, so onFinalized runs with the parameters already in place.
        viewModel.onFinalized()
    }

    override fun initData() {
        super.initData()
        // A reset event from the view model is handled by delegating to onPermissionDenied.
        viewModel.resetEvent.observe(this, Observer { onPermissionDenied() })
        viewModel.submitEvent.observe(this, Observer {
            // The checks run in order, and the first one that fails shows a toast and ends this
            // handler: no adapter, then an adapter with zero items, then an empty answer map.
            // Answers are inspected only after all three checks pass.
            if (viewModel.tabAdapter.get() == null) {
                toast("您未答任何一道题")
                return@Observer
            }
            if ((viewModel.tabAdapter.get() as TabAdapter).count == 0) {
                toast("没有题")
                return@Observer
            }
            var isUnAnswerdQuestion = false  // 没有答题的题目
            var answerList = ArrayList<ExerciseAnswerState>()
            var unAnswerdQuestion = 0  //统计没答的题目数量

            if (viewModel.answerStates.isEmpty()) {
                toast("您未答任何一道题")
                return@Observer
            }

            // Copies every state into answerList for the dialog and counts those not answered; for
            // example, three states with one unanswered give unAnswerdQuestion = 1 and
            // isUnAnswerdQuestion = true.
            viewModel.answerStates.entries.forEach {
                answerList.add(it.value)
                if (!it.value.answered) {
                    isUnAnswerdQuestion = true
                    unAnswerdQuestion++
                }
            }

            // Any unanswered question blocks submission: the dialog is shown instead of calling
            // submitAnswers, and choosing an item moves the pager to that position.
            if (isUnAnswerdQuestion) {
                val mDialog = UnansweredDialog(this, answerList, unAnswerdQuestion)
                mDialog.onMyItemListener = { pos ->
                    binding.viewPager.setCurrentPostion(pos)
                    mDialog.dismiss()
                }
                mDialog.setClickListener {
                    mDialog.dismiss()
                }
                mDialog.show()
            } else {
                viewModel.submitAnswers()
            }
        })
    }

    /**
     * Answer states are keyed by event.total, so a later event with the same key replaces the
     * earlier state rather than adding a second entry.
     */
    @Subscriber(tag = "EXERCISE_EVENT_TYPE")
    fun selectAnswer(event: ExerciseAnswerState) {
        viewModel.answerStates.put(event.total, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun showDialogForType(type: Int) {
        // Types 1, 2 and 3 open the exit tip dialog, and 5 opens the leave dialog, which finishes
        // the activity. Every other value, such as 0 or 4, opens the timeout dialog, whose confirm
        // action submits the answers.
        when (type) {
            1,2,3 -> {
                this.requestStoragePermission()
            }
            5->{
                val mDialog = LeaveExamPlaceDialog(this)
                mDialog.onLeaveOutSureListener = {
                    mDialog.dismiss()
                    this.finish()
                }
                mDialog.show()
            }
            else -> {
                val mDialog = ExamTimeoutDialog(this)
                mDialog.onComitListener = {
                    viewModel.submitAnswers()
                }
                mDialog.show()
            }
        }
    }

    /**
     * Back does not call super, so pressing it never finishes the activity directly; it only asks
     * the view model to refreshByType.
     */
    override fun onBackPressed() {
        viewModel.refreshByType()
    }

    fun requestStoragePermission() {
        // Shows the exit tip dialog; confirming dismisses it and finishes the activity.
        val mDialog = ExitExamTipDialog(this)
        mDialog.onExitExamTipListener = {
            mDialog.dismiss()
            this.finish()
        }
        mDialog.show()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_exercise_camera
    }

    override fun getVariableId(): Int {
        return BR.exerciseViewModel
    }
}
