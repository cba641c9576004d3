/*
 * Shows a non-cancelable dialog with the exercise answer cards in a three-column grid, titled with
 * the count of unanswered questions. The caller builds it with the cards and that count.
 * setClickListener and onMyItemListener must both be set before the dialog is first created,
 * because onCreate reads each of them only once. When there are many cards, the grid's height is
 * capped.
 */
package com.obdera.zxbclassmobile.app.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.study.studysdk.model.ExerciseAnswerState
import com.pritaren.commonlib.utils.DensityUtils

class UnansweredDialog: StyledDialog {
    lateinit var onMyItemListener:(ai:Int)->Unit
    private var cards:ArrayList<ExerciseAnswerState>
    private var unansweredCount:Int

    constructor(context:Context, cards: ArrayList<ExerciseAnswerState>, unansweredCount: Int):super(context,R.style.base_dialog){
        this.cards = cards
        this.unansweredCount = unansweredCount
    }

    private var clickListener: View.OnClickListener? = null

    fun setClickListener(onClickListener: View.OnClickListener) {
        clickListener = onClickListener
    }

    private var recyclerView:RecyclerView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setContentView(R.layout.des_placement_dialog_layout)
        findViewById<TextView>(R.id.tv_title_exercise).text = "${unansweredCount}题未答，请回答后提交"
        // If setClickListener was not called before onCreate, this passes null, and the go-to-test
        // button gets no click handler.
        findViewById<TextView>(R.id.tv_go_test).setOnClickListener(clickListener)
        recyclerView = findViewById<RecyclerView>(R.id.reclerview)
        findViewById<RecyclerView>(R.id.reclerview).layoutManager = GridLayoutManager(context,3)
        recyclerView?.let {
            val adapter = MyAdapter(context,cards)
            // The adapter's item callback is wired only if onMyItemListener was assigned before
            // onCreate. Assigning it later never reaches the adapter.
            if(::onMyItemListener.isInitialized){
                adapter.onAdapterItemListener = { onMyItemListener.invoke(it) }
            }
            it.adapter = adapter
        }

        updateListLayout()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    private fun updateListLayout() {
        // Nine or more cards fill at least three rows of three. They get the fixed px_185 height,
        // so the RecyclerView scrolls instead of growing. With fewer cards the grid wraps its
        // content.
        if (cards.size>=9){
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,DensityUtils.getDimensionPixelSize(R.dimen.px_185))
            params.gravity = Gravity.CENTER_HORIZONTAL

            findViewById<RecyclerView>(R.id.reclerview).layoutParams = params
        }else{
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER_HORIZONTAL

            findViewById<RecyclerView>(R.id.reclerview).layoutParams = params
        }

    }
}
