/*
 * View model for the study tab index: its model is a freshly built StudyTabNetModel, its stop and
 * release hooks do nothing, and three guarded commands either show a toast or open the placement
 * screen.
 */
package com.obdera.zxbclassmobile.study.studytab

import android.app.Application
import com.obdera.zxbclassmobile.study.des.placementtest.DesPlacementActivity
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.BaseNetViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class StudyTabIndexViewModel(application: Application) : BaseNetViewModel<ApiRequestMode>(application){

    /**
     * Delegates to loadData, so each call builds a new StudyTabNetModel; no request is sent at
     * this point.
     */
    override fun createModel(): ApiRequestMode {
        return loadData()
    }

    /**
     * Nothing is held that needs pausing or freeing, so both lifecycle hooks are empty.
     */
    override fun onStop() {
    }

    override fun onReleaseResources() {
    }

    protected fun loadData(): StudyTabNetModel{
        var netModel = StudyTabNetModel()
        return netModel
    }

    private val wechatCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            showToast("微信")
        }
    })

    private val officialAccountCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            showToast("微信公众号")
        }
    })

    /**
     * Opens DesPlacementActivity with no extras.
     */
    private val desPlacementCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            startActivity(DesPlacementActivity::class.java)
        }
    })

}
