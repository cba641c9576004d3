/*
 * Hosts the placement test result screen and binds its layout to DesPlacementResultViewModel
 * through BR.viewModel. On create it makes the status bar transparent and lets content draw under
 * it. initView then copies the exercise and answer entities from the intent into the view model,
 * and initParams starts the paper submission. The view model calls back through FinishDialogView
 * to show the finish dialog.
 */
package com.obdera.zxbclassmobile.study.des.placementtestresult

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.obdera.zxbclassmobile.BR
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity
import com.obdera.zxbclassmobile.app.widget.dialog.ExerciseFinishDialog
import com.obdera.zxbclassmobile.databinding.DesPlacementResultStudyActivityBinding
import com.obdera.zxbclassmobile.study.studysdk.entites.CommitAnswerParamEntity
import com.obdera.zxbclassmobile.study.studysdk.entites.TransExerciseParamEntity
import com.pritaren.commonlib.base.FinishDialogView

/**
 * 定点评测结果
 */
class DesPlacementResultActivity : BaseViewModelActivity<DesPlacementResultStudyActivityBinding, DesPlacementResultViewModel>() , FinishDialogView {


    companion object {
    }
     override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate, so anything the base class's onCreate reads already
        // sees false.
        statusBarDark = false
        super.onCreate(savedInstanceState)
        requestStoragePermission()
    }
    /**
     * 沉浸式状态栏
     */
    protected fun requestStoragePermission() {
        // On API 21 and up the translucent flag is cleared, the layout extends under a transparent
        // status bar and the window draws the bar background. On API 19–20 only the translucent
        // flag is set. Below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= 19) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.des_placement_result_study_activity
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        super.initView()


        // The extra is cast with `as`, so the intent must carry a TransExerciseParamEntity under
        // "trans_param" or this throws.
        viewModel.tranParam = intent.getSerializableExtra("trans_param") as TransExerciseParamEntity


        viewModel.pageIndex = viewModel.tranParam.engeryNum

        // The intent must also carry a CommitAnswerParamEntity under "comit_anwser", or the cast
        // throws.
        viewModel.commitEntity=intent.getSerializableExtra("comit_anwser") as CommitAnswerParamEntity
        // pageIndex keeps this energy value, and showFinishDialog passes it to the dialog as text.
        viewModel.pageIndex=viewModel.commitEntity.energy

    }

    override fun initParams() {
        super.initParams()
        // onFinalized submits the paper, which reads tranParam and commitEntity, so it depends on
        // initView having set both.
        viewModel.onFinalized()
    }


    /**
     * 显示结束弹窗
     */
    override fun showFinishDialog(energyNum: Int) {
        // energyNum comes from the view model's callback, and the third argument is pageIndex
        // turned to text, for example "3".
        val dialog = ExerciseFinishDialog(this,energyNum,viewModel.pageIndex.toString())
        dialog.show()
    }



}
