/*
 * Hosts the after-class consolidation description screen. It binds the layout to
 * DesAfterClassStudyViewModel, draws content under a transparent status bar and copies four
 * integer ids from the launching intent into the view model. It closes itself when an EventBus
 * event tagged "2" carries the value 2, and it stays registered with the default bus from onCreate
 * until onDestroy.
 */
package com.obdera.zxbclassmobile.study.des.afterclassstudy

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.obdera.zxbclassmobile.BR
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity
import com.obdera.zxbclassmobile.databinding.DesAfterClassActivityBinding
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * description : 课后巩固
 *
 */
class DesAfterClassStudyActivity : BaseViewModelActivity<DesAfterClassActivityBinding, DesAfterClassStudyViewModel>() {


    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.des_after_class_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is assigned before super.onCreate, so the value is already in place while the base
        // onCreate runs.
        statusBarDark = false
        super.onCreate(savedInstanceState)
        requestStoragePermission()
        EventBus.getDefault().register(this)
    }

    /**
     * On API 21 and later, translucency is cleared, content lays out behind the status bar and the
     * bar is painted transparent. On API 19 and 20 the translucent-status flag is used instead,
     * and older versions are left unchanged.
     */
    protected fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun initView() {
        super.initView()

        // Each extra defaults to -1 when absent, and the keys land in differently named fields:
        // for example, a "paperID" of 7 becomes subjectId 7, which the view model later sends back
        // as the exercise's paperId.
        val subjectId = intent.getIntExtra("paperID", -1)
        viewModel.subjectId = subjectId

        val examId = intent.getIntExtra("courseID", -1)
        viewModel.examId = examId

        val sessionId = intent.getIntExtra("chapterId", -1)
        viewModel.sessionId = sessionId

        val paperId = intent.getIntExtra("linkID", -1)
        viewModel.paperId = paperId

    }

    /**
     * Only events posted with tag "2" arrive here, and the screen closes only when the payload is
     * also 2, the same value the view model sets as localType for the exercise it opens.
     */
    @Subscriber(tag = "2")
    fun onPreExamFinished(lindType: Int) {
        if (2 == lindType) {
            finish()

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in onCreate, so the bus stops calling
        // onPreExamFinished once the activity is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun initParams() {
        super.initParams()
        // The view model's onFinalized is called here, after the base initParams has run.
        viewModel.onFinalized()

    }


}
