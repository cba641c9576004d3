/*
 * Holds the teacher card state that the layout shows through data binding, along with the page's
 * click commands. The activity fills the fields from intent extras. copyCommand puts wechatId on
 * the clipboard, shows a toast and then fires event so the activity can open WeChat.
 */
package com.obdera.zxbclassmobile.study.studytab.chapterprelean

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.databinding.ObservableField
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.BaseNetViewModel
import com.pritaren.commonlib.base.SingleLiveEvent
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class AddTeacherWechatViewModel(
        application: Application) : BaseNetViewModel<ApiRequestMode?>(application) {

    val htName = ObservableField<String>()
    val avatar = ObservableField<String>()
    val wechatId = ObservableField<String>()
    val introduction = ObservableField<String>()
    val wechatUrl = ObservableField<String>()

    /**
     * A payload-less signal: call() emits once, and the activity only reacts to the emission.
     */
    val event = SingleLiveEvent<Void>()

    override fun onStart() {

    }

    override fun onStop() {
    }

    /**
     * The network model is a request param that sets no parameters.
     */
    override fun createModel(): ApiRequestMode? {
        return createRequestParam()
    }

    protected fun createRequestParam(): AddTeacherWechatRequestParam? {
        return AddTeacherWechatRequestParam()
    }

    val copyCommand = GuardedAction<Any?>(ClickAction {

        val cm: ClipboardManager = application.getSystemService(
                Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("Label",
                wechatId.get())
        cm.setPrimaryClip(mClipData)
        showToast("复制微信号成功")
        // Fired only after the clip is set, so the id is already copied when WeChat opens.
        event.call()
    })

    val jumpCommand = GuardedAction<Any?>(ClickAction {
        // Bound to the back arrow of the title bar: closes the page.
        finish()
    })
}
