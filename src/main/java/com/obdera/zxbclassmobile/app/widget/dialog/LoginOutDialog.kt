/*
 * Shows a cancelable logout dialog: the sure button calls one of two callbacks and then dismisses,
 * and the cancel button only dismisses. setTipHtml renders HTML into the tip view that onCreate
 * finds.
 */
package com.obdera.zxbclassmobile.app.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.widget.TextView
import com.obdera.zxbclassmobile.R

/**
 *
 * 退出登录的弹窗逻辑
 */

class LoginOutDialog(context: Context) : StyledDialog(context, R.style.base_dialog) {
    interface OnSureClickListener {
        fun onSureClick()
    }
    private var tvCancel: TextView? = null
    private var tvSure: TextView? = null
    private var tv_tip: TextView? = null
    lateinit var onKeyListener: OnSureClickListener
    lateinit var onExitExamTipListener:() -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setContentView(R.layout.dialog_login_out)
        tvCancel = findViewById(R.id.tv_cancel)
        tvSure = findViewById(R.id.tv_sure)
        tv_tip = findViewById(R.id.tv_tip)

        tvSure?.setOnClickListener {
            // The function listener takes priority, and onKeyListener is used only when
            // onExitExamTipListener was never set. One of the two must be assigned, because
            // reading an unset lateinit throws UninitializedPropertyAccessException.
            if (::onExitExamTipListener.isInitialized) onExitExamTipListener() else  onKeyListener.onSureClick()
            dismiss()
        }

        tvCancel?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * tv_tip is assigned in onCreate, so a call made before the dialog is created finds null and
     * the safe calls skip both assignments.
     */
    fun setTipHtml(text: String) {
        tv_tip?.gravity = Gravity.CENTER_HORIZONTAL
        tv_tip?.text =  Html.fromHtml(text)
    }
}
