/*
 * Hosts the pre-study preview screen. It copies the launch intent's ids into the view model, makes
 * the status bar transparent with content drawn beneath it, and then has the view model start its
 * video lookup. It listens on EventBus for an int event tagged "1" and closes itself when the
 * value is 1. It registers in onCreate and unregisters in onDestroy, so the subscription lasts as
 * long as the activity.
 */
package com.obdera.zxbclassmobile.study.des.previewstudy

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.obdera.zxbclassmobile.BR
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity
import com.obdera.zxbclassmobile.databinding.DesPreviewStudyActivityBinding
import com.pritaren.commonlib.base.StatusChangeListener
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class DesPreviewStudyActivity : BaseViewModelActivity<DesPreviewStudyActivityBinding,
        DesPreviewStudyViewModel>(), StatusChangeListener {

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.des_preview_study_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.statusBarDark = false
        super.onCreate(savedInstanceState)
        requestStoragePermission()
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        super.initView()
        // Each extra defaults to -1 when absent. The keys land in differently named fields:
        // paperID goes to subjectId, courseID to examId, chapterId to sessionId and linkID to
        // paperId, which the view model later sends as the video linkId.
        val paperId = intent.getIntExtra("paperID", -1) // 作业/试卷id
        viewModel.subjectId = paperId
        val courseId = intent.getIntExtra("courseID", -1) // courseID
        viewModel.examId = courseId
        val sessionId = intent.getIntExtra("chapterId", -1) // chapterId
        viewModel.sessionId = sessionId
        val linkid = intent.getIntExtra("linkID", -1) // linkId
        viewModel.paperId = linkid
        val type = intent.getIntExtra("type", -1) // type
        viewModel.energyType.set(type)
    }

    protected fun requestStoragePermission() {
        // On Lollipop and newer, the translucent flag is cleared, layout flags let content extend
        // under the status bar, and the bar is painted transparent. On KitKat only the translucent
        // flag is set, and older versions are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            //取消设置透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            //内容延伸到状态栏下方
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            //设置状态栏颜色为透明
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun initParams() {
        super.initParams()
        // Starts the view model's chained video URL lookup, which reads the paperId filled from
        // the linkID extra.
        viewModel.onFinalized()
    }

    override fun onStatusChanged(launch: Int) {

    }


    /**
     * 收到类型为 1 的事件时关闭页面
     */
    @Subscriber(tag = "1")
    fun onPreExamFinished(lindType: Int) {
        if (1 == lindType)
            finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
