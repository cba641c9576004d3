/*
 * Uses the same setup steps as ExerciseActivity, but with its own layout and without any submit
 * handling. It passes the "trans_param" extra to ExerciseViewModel before calling onFinalized, and
 * it ends the screen through onPermissionDenied when resetEvent fires.
 */
package com.obdera.zxbclassmobile.study.studysdk.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import com.obdera.zxbclassmobile.BR
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity
import com.obdera.zxbclassmobile.databinding.ActivityExerciseAnswerBinding
import com.obdera.zxbclassmobile.study.studysdk.entites.TransExerciseParamEntity
import com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel
import com.pritaren.commonlib.base.IntegerEventListener
import org.simple.eventbus.EventBus

class ExerciseAnswerActivity :
    BaseViewModelActivity<ActivityExerciseAnswerBinding, ExerciseViewModel>(),
    IntegerEventListener {

    override fun getLayoutId(utils: Bundle?): Int {
        return R.layout.activity_exercise_answer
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
        // Registration is paired with unregister in onDestroy, although this class declares no
        // subscriber methods.
        EventBus.getDefault().register(this)
    }

    override fun initParams() {
        super.initParams()
        val param = intent.getSerializableExtra("trans_param") as TransExerciseParamEntity
        viewModel.tranParam = param
        // tranParam is set first so onFinalized works with the passed parameters; a missing or
        // mistyped extra throws on the cast above.
        viewModel.onFinalized()
    }

    override fun initData() {
        super.initData()

        // Any value emitted by resetEvent finishes the screen, whatever its content.
        viewModel.resetEvent.observe(this, Observer { integer -> finishFromObserver(this) })
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Every integer event is ignored here, so none of the exit, leave or time-out dialogs appear
     * on this screen.
     */
    override fun dispatchIntegerEvent(eventType: Int) {
    }


    companion object {

        fun finishFromObserver(activity: ExerciseAnswerActivity) {
            activity.onPermissionDenied()
        }


    }

}
