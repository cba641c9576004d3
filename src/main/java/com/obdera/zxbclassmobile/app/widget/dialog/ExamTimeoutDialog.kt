/*
 * Shows a non-cancelable countdown dialog. When the countdown reaches zero, it calls the submit
 * callback if one was set and then dismisses itself. The TimerHelper is started in onCreate and
 * stopped when the dialog is detached from the window.
 */
package com.obdera.zxbclassmobile.app.widget.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.TimerHelper
import com.pritaren.commonlib.utils.LogUtils

/**
 *
 * 作业时间到了以后的弹框  当作业弹框展示的时候 点击不消失
 */

class ExamTimeoutDialog(context: Context) : StyledDialog(context, R.style.base_dialog) {
    lateinit var onComitListener:() -> Unit
    private val countdownHelper = TimerHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setContentView(R.layout.des_exam_timeout_dialog)

        // 倒计时
        val tvContent = findViewById<TextView>(R.id.tv_content)
        countdownHelper.startRxCountdown(0, 1, 5,object :TimerHelper.TickListener{
            override fun onTick(time: Long) {
                tvContent.text = time.toString() + "s"
                // Only the tick that reports 0 triggers the submit; earlier ticks only update the
                // seconds label.
                if (time == 0L) {
                    //自动提交
                    if (::onComitListener.isInitialized){
                        onComitListener()
                    }
                    dismiss()
                }
            }

        })

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.d("jdoe>>>>>>>>>>>>>>")
        // Stopping here ends the ticks once the dialog leaves the window, whether it was closed by
        // the zero tick or some other way.
        countdownHelper.stop()
    }
}
