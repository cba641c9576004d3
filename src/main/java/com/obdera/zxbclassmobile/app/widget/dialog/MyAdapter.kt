/*
 * Binds a list of ExerciseAnswerState to numbered answer cells. Each cell shows its question
 * number starting at 1, is selected when its item is answered, and passes its position to
 * onAdapterItemListener when tapped. Creating and binding cells go through the open methods
 * createItemViewHolder and bindItem, so a subclass can replace either one. onBindViewHolder casts
 * every holder to MyViewHolder, so a subclass's holder must extend it.
 */
package com.obdera.zxbclassmobile.app.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.study.studysdk.model.ExerciseAnswerState

/**
 *
 * 文件描述：考试答题卡通用
 */

open class MyAdapter(private val context: Context, private val items: List<ExerciseAnswerState>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var onAdapterItemListener:((pos: Int) -> Unit)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as MyViewHolder, position)
    }

    open fun bindItem(holder: MyViewHolder, position: Int) {
        val item = items[position]
        val 答题卡 = holder.answerText
        // When the layout has no tv_answer view, binding stops here, and the cell gets no click
        // listener and no text.
        if (null == 答题卡) {
            return
        }
        答题卡.setOnClickListener {
            if (::onAdapterItemListener.isInitialized){
                // Passes the position captured at bind time, starting at 0; for example, the cell
                // labeled 3 reports 2.
                onAdapterItemListener(position)
            }
        }
        // 题号从1开始
        答题卡.text = (position + 1).toString()
        // Set from answered on every bind, so a recycled cell never keeps the selected state of an
        // earlier item.
        答题卡.isSelected = item.answered
    }

    open fun createItemViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_test_content_select, parent, false)
        return MyViewHolder(view)
    }


    /**
     * 继承RecycleView的ViewHolder
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val answerText: TextView?

        init {
            // The nullable cast gives null when the inflated layout lacks tv_answer, which
            // bindItem checks for.
            answerText = itemView.findViewById<View>(R.id.tv_answer) as TextView?
        }
    }


}
