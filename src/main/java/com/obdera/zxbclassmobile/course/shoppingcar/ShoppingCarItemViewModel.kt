/*
 * Backs one cart row, wrapping a CourseBean and the parent CourseShoppingCarViewModel. Its
 * selected field shows isSelect or isDeleteSelect, depending on the parent's mode when the row is
 * built, and the parent re-points it when the mode changes. A tap flips the current mode's flag on
 * the bean itself, then calls the parent's updateSelection so the totals follow. Time and price
 * texts are formatted once at construction and do not follow later bean changes.
 */
package com.obdera.zxbclassmobile.course.shoppingcar

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.databinding.ObservableField
import com.obdera.dlconfig.config.AppConfig2
import com.obdera.framework.utils.DensityUtils
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.course.coursedetail.CourseDetailActivity
import com.obdera.zxbclassmobile.course.entities.CourseBean
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.base.BaseItemViewModel

/**
 * Description:购物车条目binding
 */
class ShoppingCarItemViewModel(
    viewModel: CourseShoppingCarViewModel,
    bean: CourseBean
) :
    BaseItemViewModel<CourseShoppingCarViewModel>(
        viewModel
    ) {

    /**
     * Holds the same bean object that selectCommand mutates, so flag changes are seen through
     * courseBean.get() and by the parent's loops.
     */
    val courseBean = ObservableField(bean)

    val iconRes: ObservableField<Int> = ObservableField(R.mipmap.icon_teacher)

    //选中状态（编辑模式下为删除选中）
    val selected = ObservableField(
        if (viewModel.editStatus.get()!!) bean.isDeleteSelect else bean.isSelect
    )

    //选择（有两种模式，编辑模式和正常模式）
    val selectCommand = GuardedAction<Any>(object : ClickAction {
        // Flips only the flag of the current mode, so purchase and delete choices stay
        // independent, then lets the parent recount.
        override fun call() {
            val courseBean3 = bean
            if (viewModel.editStatus.get()!!) {
                courseBean3.isDeleteSelect = !bean.isDeleteSelect
                selected.set(courseBean3.isDeleteSelect)
            } else {
                courseBean3.isSelect = !bean.isSelect
                selected.set(courseBean3.isSelect)
            }

            //状态刷新
            viewModel.updateSelection()
        }
    })

    //课程详情
    val detailCommand = GuardedAction<Any>(object : ClickAction {
        // Opens the detail screen with the bean passed as a Serializable extra under "courseBean".
        override fun call() {
            val bundle = Bundle()
            bundle.putSerializable("courseBean", courseBean.get())
            viewModel.startActivity(CourseDetailActivity::class.java, bundle)
        }
    })
    val timeText = ObservableField(
        courseBean.get()?.time_description
    ) // 课程时间描述

    /**
     * Fills the price format resource with original_price once; a later change to the bean is not
     * reflected.
     */
    val originalPriceText: ObservableField<String> = ObservableField(
        String.format(
            AppConfig2.getApplicationContext().resources.getString(R.string.cousre_price_format),
            courseBean.get()?.original_price
        )
    ) // 原价

    /**
     * Builds the styled price text, where only the first character of the formatted string gets
     * the color and size spans.
     */
    val priceSpan: ObservableField<SpannableStringBuilder> =
        ObservableField(SpannableStringBuilder().apply {
            val priceStringFormat =
                String.format(
                    AppConfig2.getApplicationContext().resources.getString(R.string.cousre_price_format),
                    courseBean.get()?.price
                )
            // 首字符设置颜色和字号
            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#F13232"))
            append(priceStringFormat)
            setSpan(foregroundColorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // dp2px converts 9dp to pixels, and AbsoluteSizeSpan with only a size argument reads
            // that value as pixels.
            val absoluteSizeSpan = AbsoluteSizeSpan(DensityUtils.dp2px(9f))
            setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }) // 价格（含有样式）


    /** The same fields and commands under the names the row layout binds. */
    val course get() = courseBean
    /**
     * Each alias is a getter that returns the same field or action object, so a value set through
     * one name shows under the other.
     */
    val count get() = iconRes
    val title get() = timeText
    val subtitle get() = originalPriceText
    val priceText get() = priceSpan
    val openDetailCommand get() = detailCommand
    val switchSelectedCommand get() = selectCommand
}
