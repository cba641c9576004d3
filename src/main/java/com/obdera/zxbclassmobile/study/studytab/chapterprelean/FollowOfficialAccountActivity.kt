/*
 * Shows the official account to follow, taken from the webOfficialAccount intent extra, and opens
 * WeChat after the view model copies the account name. initParams stores the extra in the view
 * model and then observes the view model's event. When the copy command fires that event,
 * requestStoragePermission starts WeChat's launcher activity, or shows a toast if that activity
 * cannot be found.
 */
package com.obdera.zxbclassmobile.study.studytab.chapterprelean

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.obdera.framework.utils.ToastUtils
import com.obdera.zxbclassmobile.BR
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity
import com.obdera.zxbclassmobile.databinding.ActivityFollowOfficialAccountBinding

class FollowOfficialAccountActivity : BaseViewModelActivity<ActivityFollowOfficialAccountBinding, FollowOffcialAccountViewModel>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_follow_official_account
    }

    // Data binding variable id of the view model
    override fun getVariableId(): Int {
        // A generated binding id, so the layout variable is matched by name and not by a fixed
        // number.
        return BR.followOffcialAccountViewModel
    }

    override fun initParams() {
        super.initParams()
        intent?.run {
            getStringExtra("webOfficialAccount")?.let {
                // A missing extra leaves officialAccount unset, so the copy command would copy a
                // null value.
                viewModel.officialAccount.set(it)
            }
        }
        viewModel.event.observe(this, Observer {
            requestStoragePermission()
        })
    }

    // Opens WeChat, or shows a toast if it is not installed
    private fun requestStoragePermission() {
        try {
            // Builds an explicit launcher intent for WeChat's entry activity.
            val intent = Intent(Intent.ACTION_MAIN)
            val cmp = ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // NEW_TASK opens WeChat in its own task instead of on this page's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            // This throws ActivityNotFoundException when WeChat is not installed, and the catch
            // below turns that into a toast.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show(this, "检查到您手机没有安装微信，请安装后使用该功能")
        }
    }
}
