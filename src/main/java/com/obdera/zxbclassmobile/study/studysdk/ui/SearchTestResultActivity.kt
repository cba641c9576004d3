/*
 * Displays a test result page backed by DesPlacementResultViewModel. initView stores the intent's
 * trans_param entity on the view model, and initParams then reloads the description page. On
 * creation, the window is set up so content draws behind a transparent status bar. Dialog type
 * callbacks are accepted but ignored.
 */
package com.obdera.zxbclassmobile.study.studysdk.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.obdera.zxbclassmobile.BR
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity
import com.obdera.zxbclassmobile.databinding.DesPlacementResultStudyActivityBinding
import com.obdera.zxbclassmobile.study.des.placementtestresult.DesPlacementResultViewModel
import com.obdera.zxbclassmobile.study.studysdk.entites.TransExerciseParamEntity
import com.pritaren.commonlib.base.DialogTypeListener

class SearchTestResultActivity : BaseViewModelActivity<DesPlacementResultStudyActivityBinding, DesPlacementResultViewModel>(),DialogTypeListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so any read of it during the base onCreate already sees
        // false.
        statusBarDark = false
        super.onCreate(savedInstanceState)
        requestStoragePermission()
    }



    /**
     * On API 21 and above, this drops the translucent flag, lets the layout extend under the
     * status bar and paints that bar transparent. On API 19 and 20 it falls back to the
     * translucent status flag, and below 19 the window is left unchanged.
     */
    protected fun requestStoragePermission() {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            val window = getWindow()
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.getDecorView()
            val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            decorView.setSystemUiVisibility(option)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(Color.TRANSPARENT)
        } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun initView() {
        super.initView()
        // Throws if trans_param is missing or of another type; the value is assigned here, ahead
        // of the reload in initParams.
        val bean = intent.getSerializableExtra("trans_param") as TransExerciseParamEntity
        viewModel.tranParam = bean
    }

    override fun initParams() {
        super.initParams()
        viewModel.reloadDescriptionPage()
    }

    /**
     * Every dialog type is ignored, so callbacks from the base class have no effect on this
     * screen.
     */
    override fun showDialogForType(type: Int) {
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.des_placement_result_study_activity
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }
}
