/*
 * Row model for one chapter inside the chapter preview on the course detail page, with
 * CourseItemDetailChapterViewModel as its parent. It stores the chapter and builds sequenceText
 * the same way as the chapter list row: a chapter number of at least two digits, placed in a
 * string resource with part of it enlarged.
 */
package com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.databinding.ObservableField
import com.obdera.dlconfig.config.AppConfig2 as ConfigManager
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.course.entities.CourseDetailBean
import com.pritaren.commonlib.base.BasePresenter
import com.pritaren.commonlib.utils.DensityUtils

/**
 * 课程详情章节item的ItemViewModel
 */
class CourseItemDetailChapterSecondViewModel(
    itemViewModel: CourseItemDetailChapterViewModel,
    itemEntity: CourseDetailBean.ChaptersBean
) :
    BasePresenter<CourseItemDetailChapterViewModel>(itemViewModel) {
    private var chapter: CourseDetailBean.ChaptersBean?
    val chapterObservable = ObservableField<CourseDetailBean.ChaptersBean>()
    val sequenceText: ObservableField<SpannableString> = ObservableField()

    init {
        this.chapter = itemEntity
        chapterObservable.set(this.chapter)
        // Below 10 the number gets a leading zero: 3 gives 03 and 10 gives 10.
        val sn = if (chapterObservable.get()?.sequence!! >= 10) {
            chapterObservable.get()?.sequence.toString()
        } else {
            "0" + chapterObservable.get()?.sequence.toString()
        }
        val sqString = String.format(
            ConfigManager.getApplicationContext().getString(R.string.cousre_chapter_sequence),
            sn
        )
        val spannableString = SpannableString(sqString)
        val span = AbsoluteSizeSpan(DensityUtils.dp2px(15f))
        // Enlarges the characters at indices 2 and 3 (end exclusive) to 15dp, converted to pixels
        // as AbsoluteSizeSpan expects.
        spannableString.setSpan(span, 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this@CourseItemDetailChapterSecondViewModel.sequenceText.set(spannableString)
    }
}
