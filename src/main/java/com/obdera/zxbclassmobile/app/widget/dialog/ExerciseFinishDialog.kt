/*
 * Shows a non-cancelable result dialog. In onCreate it posts the energy amount as an Int on the
 * event bus under the tag "add_user_energy", sets the title and content text according to
 * resultType, and starts an endlessly repeating level animation on the background image. The close
 * button cancels that animation and dismisses the dialog.
 */
package com.obdera.zxbclassmobile.app.widget.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.obdera.dlconfig.config.AppConfig2 as ConfigManager
import com.obdera.zxbclassmobile.R
import org.simple.eventbus.EventBus

/**
 *
 * 文件描述：系列课练习和听课的弹窗
 */

class ExerciseFinishDialog(
    context: Context,
    private val resultType: Int,
    private val energyNum: String,
) : StyledDialog(context, R.style.base_dialog) {
    /**
     * Kept so that the close handler can cancel the endlessly repeating animation.
     */
    private var resultAnim: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setContentView(R.layout.exercise_finish_dialog)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val engeryNumTextView = findViewById<TextView>(R.id.tv_engery_num)
        //加相应的智慧值
        EventBus.getDefault().post(energyNum.toInt(), "add_user_energy")

        // Only types 1, 2, 3 and 5 set the texts; any other value leaves the title, content and
        // energy views as the layout defines them.
        when (resultType) {
            1 -> {
                tvTitle.text ="\u8bfe\u524d\u9884\u4e60\u5b8c\u6210"
                tvContent.text ="\u6b27\u8036\uff0c\u8bfe\u524d\u9884\u4e60\u5b8c\u6210\u5566!"
                engeryNumTextView.text = energyNum
            }
            2 -> {
                tvTitle.text = "\u8bfe\u540e\u5de9\u56fa\u5b8c\u6210"
                tvContent.text = "\u6b27\u8036\uff0c\u8bfe\u540e\u5de9\u56fa\u5b8c\u6210\u5566!"
                engeryNumTextView.text = energyNum
            }
            3 -> {
                tvTitle.text = "\u6211\u662f\u5c0f\u8bb2\u5e08"
                tvContent.text = "\u6b27\u8036\uff0c\u8bb2\u9898\u5b8c\u6210\u5566!"
                engeryNumTextView.text = energyNum
            }
            5 -> {
                tvTitle.text = "\u6478\u5e95\u8003\u8bd5\u5b8c\u6210"
                tvContent.text = "\u6b27\u8036\uff0c\u6478\u5e95\u8003\u8bd5\u5b8c\u6210\u5566!"
                engeryNumTextView.text = energyNum
            }

        }

        findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            resultAnim?.cancel()
            dismiss()
        }


        val ivBgResult = findViewById<ImageView>(R.id.iv_bg_result)

        // Animates the image view's imageLevel property from 1 to 5, which steps the drawable set
        // just below through those levels.
        val anim = ObjectAnimator.ofInt(ivBgResult, "imageLevel", 1, 5);
        // The portrait_only boolean resource chooses between two drawables, and the same level
        // animation runs on whichever one is set.
        if (ConfigManager.getApplicationContext().resources.getBoolean(R.bool.portrait_only)) {
            ivBgResult.setImageResource(R.drawable.lever_list);
        } else {
            ivBgResult.setImageResource(R.drawable.lever_list_pad);
        }
        // With infinite repeats, RESTART mode, a linear interpolator and 1000 ms duration, the
        // level runs 1 to 5 once per second and then jumps back to 1.
        anim.repeatCount = ValueAnimator.INFINITE
        anim.interpolator = LinearInterpolator()
        anim.repeatMode = ObjectAnimator.RESTART
        anim.duration = 1000
        anim.start()
        resultAnim = anim
    }
}
