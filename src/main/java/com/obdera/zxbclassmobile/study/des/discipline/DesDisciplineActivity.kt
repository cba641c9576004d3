/*
 * Hosts the subject-test description screen. It binds the layout to DesDisplineViewModel, draws
 * content under a transparent status bar, copies six integer extras from the intent into the view
 * model and then calls its onFinalized. It closes when an EventBus event tagged "5" carries the
 * value 5, and it stays registered with the default bus from onCreate to onDestroy.
 */
package com.obdera.zxbclassmobile.study.des.discipline

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.obdera.zxbclassmobile.BR
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity
import com.obdera.zxbclassmobile.databinding.DesDisciplineActivityBinding
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * description : 学科测评说明页面
 *
 */

class DesDisciplineActivity : BaseViewModelActivity<DesDisciplineActivityBinding, DesDisplineViewModel>() {


    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.des_discipline_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is assigned before super.onCreate, so the value is in place while the base onCreate
        // runs.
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

        // Most extras default to -1 when missing, but "engerID" defaults to 0. "num" goes to
        // pageIndex and "engerID" to pageState, and onRefresh forwards these as engeryNum and
        // energyId.
        val num = intent.getIntExtra("num", -1)
        viewModel.pageIndex = num

        val subjectId = intent.getIntExtra("paperID", -1)
        viewModel.subjectId = subjectId

        val examId = intent.getIntExtra("courseID", -1)
        viewModel.examId = examId

        val sessionId = intent.getIntExtra("chapterId", -1)
        viewModel.sessionId = sessionId

        val pageState = intent.getIntExtra("engerID", 0)
        viewModel.pageState = pageState

        val linkID: Int = intent.getIntExtra("linkID", -1)
        viewModel.paperId = linkID

        // onFinalized is called only after every field above is set, so anything it reads from
        // them holds the intent values rather than defaults.
        viewModel.onFinalized()
    }


    override fun initParams() {
        super.initParams()

    }


    /**
     * Only events posted with tag "5" arrive here, and the screen closes only when the payload is
     * also 5, the localType the view model puts in the exercise parameters.
     */
    @Subscriber(tag = "5")
    fun onPreExamFinished(lindType: Int) {
        if (5 == lindType) {
            finish()

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate, so the bus stops delivering to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this)
    }


}
