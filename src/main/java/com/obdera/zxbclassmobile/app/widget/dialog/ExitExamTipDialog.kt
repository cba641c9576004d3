/*
 * Shows a cancelable confirm dialog: the sure button runs onExitExamTipListener and then
 * dismisses, while the cancel button only dismisses.
 */
package com.obdera.zxbclassmobile.app.widget.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.obdera.zxbclassmobile.R

/**
 *
 * 退出考试的提示弹窗
 */

class ExitExamTipDialog(context: Context) : StyledDialog(context, R.style.base_dialog) {
    lateinit var onExitExamTipListener:() -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setContentView(R.layout.exit_exam_dialog_tip)

        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // Because dismiss is inside this check, a sure tap with no listener set does nothing
            // and leaves the dialog open.
            if (::onExitExamTipListener.isInitialized){
                onExitExamTipListener()
                dismiss()
            }
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }
}
