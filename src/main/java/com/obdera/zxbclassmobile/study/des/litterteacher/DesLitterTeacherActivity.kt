/*
 * Hosts the page for DesLitterTeacherViewModel. onCreate draws under a transparent status bar and
 * joins the EventBus. initView copies four int extras from the intent into the view model, and
 * initParams then calls the view model's onFinalized. Posting 3 under tag "3" closes the page, and
 * onDestroy leaves the bus.
 */
package com.obdera.zxbclassmobile.study.des.litterteacher

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity
import com.obdera.zxbclassmobile.databinding.DesLitterTeacherActivityBinding
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class DesLitterTeacherActivity : BaseViewModelActivity<DesLitterTeacherActivityBinding, DesLitterTeacherViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that anything the base onCreate does with it already sees
        // false.
        statusBarDark = false
        super.onCreate(savedInstanceState)
        requestStoragePermission()
        // Paired with the unregister in onDestroy, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().register(this)
    }

    // Lays the content out behind a transparent status bar.
    protected fun requestStoragePermission() {
        // On API 21 and up, the translucent flag is replaced by layout flags and a transparent
        // color, and statusBarColor only applies with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. On
        // API 19–20 only the translucent flag is available, and below 19 the bar is left as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }


    override fun getLayoutId(bundle: Bundle?) = R.layout.des_litter_teacher_activity

    override fun initView() {
        super.initView()
        // Extra names and view model fields cross here: "paperID" goes to subjectId and "linkID"
        // to paperId, and a missing extra leaves -1 in the field.
        var paperID = intent.getIntExtra("paperID", -1)
        viewModel.subjectId = paperID


        var courseID = intent.getIntExtra("courseID", -1)
        viewModel.examId = courseID


        var chapterId = intent.getIntExtra("chapterId", -1)
        viewModel.sessionId = chapterId


        var linkID = intent.getIntExtra("linkID", -1)
        viewModel.paperId = linkID
    }

    override fun initParams() {
        super.initParams()
        viewModel.onFinalized()
    }

    /**
     * Finishes only when the value posted under tag "3" is itself 3.
     */
    @Subscriber(tag = "3")
    fun onPreExamFinished(lindType: Int) {
        if (3 == lindType) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // Data binding variable id of the view model
    override fun getVariableId() = 40
}
