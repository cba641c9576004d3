/*
 * Holds the official-account name that the follow page shows through data binding. The activity
 * sets it from an intent extra. copyCommand copies that name to the clipboard as plain text, shows
 * a toast and fires event, and the activity answers by opening WeChat. jumpCommand closes the
 * page.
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

class FollowOffcialAccountViewModel(application: Application) : BaseNetViewModel<ApiRequestMode?>(application) {

    val officialAccount = ObservableField<String>()

    /**
     * Carries no value; call() emits once to ask the activity to open WeChat.
     */
    val event = SingleLiveEvent<Void>()

    override fun onStart() {

    }

    override fun onStop() {
    }

    /**
     * The network model is a request param that adds no parameters.
     */
    override fun createModel(): ApiRequestMode? {
        return createRequestParam()
    }

    protected fun createRequestParam(): FollowOfficialAccountRequestParam? {
        return FollowOfficialAccountRequestParam()
    }

    val copyCommand = GuardedAction<Any?>(ClickAction {

        val cm: ClipboardManager = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("Label", officialAccount.get())
        cm.setPrimaryClip(mClipData)
        showToast("复制公众号成功")
        // Runs after the clipboard write, so the account name is copied before WeChat comes to the
        // front.
        event.call()
    })

    val jumpCommand =GuardedAction<Any?>(ClickAction {
        // Bound to the back arrow of the title bar: closes the page.
        finish()
    })
}
