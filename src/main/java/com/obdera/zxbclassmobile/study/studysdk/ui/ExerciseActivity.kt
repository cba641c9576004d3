/*
 * Runs an exercise session on ExerciseViewModel. initParams hands the "trans_param" extra to the
 * view model, and answers posted on EventBus under EXERCISE_EVENT_TYPE are stored in its
 * answerStates map while the activity is registered, from initView until onDestroy. A submit event
 * from the view model runs AnswerSubmitObserver, which checks that questions and answers exist,
 * then either lists the unanswered ones or asks the view model to submit. Integer events choose
 * between the exit, leave and time-out dialogs. Back presses go to refreshByType, and a reset
 * event ends the screen through onPermissionDenied.
 */
package com.obdera.zxbclassmobile.study.studysdk.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.obdera.zxbclassmobile.BR
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity
import com.obdera.zxbclassmobile.app.utils.showToast as toast
import com.obdera.zxbclassmobile.app.widget.dialog.ExamTimeoutDialog
import com.obdera.zxbclassmobile.app.widget.dialog.ExitExamTipDialog
import com.obdera.zxbclassmobile.app.widget.dialog.LeaveExamPlaceDialog
import com.obdera.zxbclassmobile.app.widget.dialog.UnansweredDialog
import com.obdera.zxbclassmobile.databinding.ActivityExerciseBinding
import com.obdera.zxbclassmobile.study.studysdk.entites.TransExerciseParamEntity
import com.obdera.zxbclassmobile.study.studysdk.model.ExerciseAnswerState
import com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel
import com.pritaren.commonlib.base.IntegerEventListener
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class ExerciseActivity : BaseViewModelActivity<ActivityExerciseBinding, ExerciseViewModel>(),
    IntegerEventListener {

    override fun getLayoutId(utils: Bundle?): Int {
        return R.layout.activity_exercise
    }

    // data-binding variable id of the view model
    override fun getVariableId(): Int {
        return BR.exerciseViewModel
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
    }

    override fun initParams() {
        super.initParams()
        // The cast throws if the extra is missing or holds another type.
        val param = intent.getSerializableExtra("trans_param") as TransExerciseParamEntity
        viewModel.tranParam = param
        // Called only after tranParam is assigned, so onFinalized sees the passed parameters.
        viewModel.onFinalized()


    }

    override fun initData() {
        super.initData()
        // Any emitted value, null included, ends the screen; the value itself is ignored.
        viewModel.resetEvent.observe(this, Observer { integer -> finishFromObserver(this) })


        viewModel.submitEvent.observe(
            this,
            AnswerSubmitObserver<Void>(this@ExerciseActivity)
        )
    }


    /**
     * The class is nested, not inner, so it reaches the activity's view model and binding through
     * the companion helpers; activity must be non-null, because every use is force-unwrapped.
     */
    class AnswerSubmitObserver<T>(activity: ExerciseActivity?) : androidx.lifecycle.Observer<Void> {
        private var activity: ExerciseActivity? = activity

        override fun onChanged(t: Void?) {
            submitAnswers(t)
        }

        fun submitAnswers(Void: Void?) {
            // The checks run in order: a missing adapter or an empty answerStates shows the
            // not-answered toast, and an adapter with zero pages shows the no-questions toast.
            // Each of these returns before anything is counted.
            if (getViewModel(activity!!).tabAdapter.get() == null) {
                activity!!.toast("您未答任何一道题")
                return
            }
            val adapter: ExerciseViewModel.TabAdapter =
                getViewModel(activity!!).tabAdapter.get() ?: return
            if (adapter.getCount() == 0) {
                activity!!.toast("没有题")
                return
            }
            if (getViewModel(activity!!).answerStates.isEmpty()) {
                activity!!.toast("您未答任何一道题")
                return
            }

            var hasUnanswered = false
            val listAnswers = ArrayList<ExerciseAnswerState>()
            var unanswerCount: Int = 0
            // With 5 stored states of which 2 have answered false, unanswerCount is 2 and the
            // dialog opens instead of submitting.
            for (entry in getViewModel(activity!!).answerStates.entries) {
                val entity = entry.value


                listAnswers.add(entity as ExerciseAnswerState)

                if (!entry.value.answered) {
                    unanswerCount++
                    hasUnanswered = true
                }
            }


            if (hasUnanswered) {
                var dialog: UnansweredDialog? =
                    UnansweredDialog(activity as Context, listAnswers, unanswerCount)
                // 点击跳转到未作答的题
                dialog!!.onMyItemListener = { position ->
                    getBinding(activity!!).viewPager.setCurrentPostion(position)
                    dialog!!.dismiss()
                }
                // 点击关闭
                dialog!!.setClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        dialog!!.dismiss()
                    }
                })
                dialog!!.show()
            } else {
                activity!!.toast("提交答案")
                // Submission happens only on this branch, once every stored state is marked
                // answered.
                getViewModel(activity!!).submitAnswers()


            }
        }
    }


    /**
     * EventBus calls this for posts with this tag, but only between register in initView and
     * unregister in onDestroy.
     */
    @Subscriber(tag = "EXERCISE_EVENT_TYPE")
    fun selectAnswer(exerciseAnswerState: ExerciseAnswerState) {
        // States are keyed by total, so a later event with the same key replaces the earlier
        // answer.
        viewModel.answerStates[exerciseAnswerState.total] = exerciseAnswerState

    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    // 1-3: exit prompt, 5: leave-exam prompt, anything else: time-out submit prompt
    override fun dispatchIntegerEvent(eventType: Int) {
        // Events 1 to 3 share the exit prompt, while 4 or any other unlisted value falls into the
        // time-out branch.
        when (eventType) {
            1 ->
                requestStoragePermission()
            2 ->
                requestStoragePermission()
            3 ->
                requestStoragePermission()
            5 -> {
                val dialog : LeaveExamPlaceDialog = LeaveExamPlaceDialog(this)
                // Confirming dismisses the dialog and finishes the screen without submitting
                // answers.
                dialog.onLeaveOutSureListener = {
                    if (dialog != null) {
                        dialog.dismiss()

                    }
                    finish()
                }
                dialog.show()

            }
            else -> {
                val dialog = ExamTimeoutDialog(this)
                // Confirming submits through the view model; this branch neither dismisses the
                // dialog nor finishes the screen.
                dialog!!.onComitListener = {
                    getViewModel(this@ExerciseActivity).submitAnswers()
                }
                dialog.show()

            }
        }
    }


    /**
     * super is not called, so the system back action does not close the screen by itself;
     * refreshByType handles it instead.
     */
    override fun onBackPressed() {

        viewModel.refreshByType()
    }

    /**
     * Shows the exit prompt; confirming dismisses it and finishes the screen without submitting.
     */
    fun requestStoragePermission() {
        //跳离考试
        var dialog = ExitExamTipDialog(this)
        dialog!!.onExitExamTipListener = {
            if (dialog != null) {
                dialog!!.dismiss()

            }
            finish()

        }
        dialog!!.show()

    }


    companion object {

        fun finishFromObserver(activity: ExerciseActivity) {
            activity.onPermissionDenied()
        }

        /**
         * Gives the nested observer access to the view model, since it holds no outer instance.
         */
        fun getViewModel(mActivity: ExerciseActivity): ExerciseViewModel {
            return mActivity.viewModel
        }

        /**
         * Gives the nested observer access to the binding so it can move the view pager.
         */
        fun getBinding(mActivity: ExerciseActivity): ActivityExerciseBinding {
            return mActivity.binding
        }

    }


}
