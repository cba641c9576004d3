/*
 * Shows a teacher's WeChat contact card built from intent extras and opens the WeChat app once the
 * user has copied the WeChat id. initParams copies the extras into the view model's observable
 * fields, then subscribes to the view model's event. The view model fires that event after it puts
 * the id on the clipboard, and the activity answers by launching WeChat's launcher screen.
 */
package com.obdera.zxbclassmobile.study.studytab.chapterprelean

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.obdera.framework.utils.ToastUtils
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity
import com.obdera.zxbclassmobile.databinding.ActivityAddTeacherWechatBinding
import com.pritaren.commonlib.binding.ClickUtils

class AddTeacherWechatActivity : BaseViewModelActivity<ActivityAddTeacherWechatBinding,
    AddTeacherWechatViewModel>() {

    override fun initParams() {
        super.initParams()
        intent?.run {
            getStringExtra("htName")?.let {
                viewModel.htName.set(it)
                // The introduction is formatted with the name, so it is set only when the htName
                // extra is present; a missing name leaves both fields empty.
                viewModel.introduction.set(String.format(getString(R.string.add_teacher_wechat_introduce),
                    it))
            }
            getStringExtra("htAvatar")?.let {
                viewModel.avatar.set(it)
            }
            getStringExtra("wechatId")?.let { viewModel.wechatId.set(it) }
            getStringExtra("wechatURL")?.let { viewModel.wechatUrl.set(it) }
        }
        viewModel.event.observe(this, Observer {
            // The event carries no value, so each emission starts WeChat.
            requestStoragePermission()
        })
        // Tapping the WeChat id copies it and opens WeChat, as the follow page does with its account.
        ClickUtils.bindClick(binding.wechatText, viewModel.copyCommand, false)
    }

    // Opens WeChat, or shows a toast if it is not installed
    private fun requestStoragePermission() {
        try {
            // Targets WeChat's launcher activity by its package and class name, the way a home
            // screen starts the app.
            val intent = Intent(Intent.ACTION_MAIN)
            val cmp = ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // NEW_TASK starts WeChat in its own task rather than on top of this page's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            // If WeChat is not installed, nothing matches this component and startActivity throws
            // ActivityNotFoundException.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show(this, "检查到您手机没有安装微信，请安装后使用该功能")
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_add_teacher_wechat

    // Data binding variable id of the view model
    override fun getVariableId() = 48
}
