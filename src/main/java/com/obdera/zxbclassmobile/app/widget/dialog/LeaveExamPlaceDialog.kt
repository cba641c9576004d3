/*
 * Shows a non-cancelable dialog: the cancel button dismisses it, and the sure button calls
 * onLeaveOutSureListener if it has been set.
 */
package com.obdera.zxbclassmobile.app.widget.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.obdera.zxbclassmobile.R

/**
 *
 * 离开考场的提示
 */

class LeaveExamPlaceDialog(context: Context) : StyledDialog(context, R.style.base_dialog) {
    lateinit var onLeaveOutSureListener: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setContentView(R.layout.leave_exam_place_dialog)


        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            this.dismiss()
        }

        val tvSure = findViewById<TextView>(R.id.tv_sure)
        tvSure.setOnClickListener {
            // The sure button never dismisses the dialog itself, so closing it is left to the
            // listener; with no listener set, the tap has no effect.
            if (::onLeaveOutSureListener.isInitialized) onLeaveOutSureListener()
        }
    }
}
