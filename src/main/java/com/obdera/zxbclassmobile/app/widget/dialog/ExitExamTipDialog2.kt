/*
 * Shows a non-cancelable confirmation dialog whose confirm button runs a caller-assigned callback
 * and then closes the dialog.
 */
package com.obdera.zxbclassmobile.app.widget.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.obdera.zxbclassmobile.R

class ExitExamTipDialog2(context: Context): StyledDialog(context, R.style.base_dialog) {
    lateinit var onExitExamTipListener:()->Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setContentView(R.layout.unbind_dialog_tip)
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // If the callback was never assigned, tapping confirm does nothing and the dialog
            // stays open.
            if (::onExitExamTipListener.isInitialized) {
                onExitExamTipListener.invoke()
                dismiss()
            }

        }

    }
}
