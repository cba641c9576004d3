/*
 * Row model for one chapter on the chapter list screen: it stores the chapter and builds
 * sequenceText, the zero-padded chapter number placed in a string resource with part of the text
 * enlarged.
 */
package com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.databinding.ObservableField
import com.obdera.dlconfig.config.AppConfig2 as ConfigManager
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.course.entities.CourseDetailBean
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.utils.DensityUtils

class CourseChapterItemViewModel(
    viewModel: CourseChapterViewModel,
    chapter: CourseDetailBean.ChaptersBean
) :
    BaseItemViewModel<CourseChapterViewModel>(viewModel) {

    val chapterObservable: ObservableField<CourseDetailBean.ChaptersBean> = ObservableField()
    val sequenceText: ObservableField<SpannableString> = ObservableField()


    init {
        this.chapterObservable.set(chapter)
        // Sequences below 10 get a leading zero and others are used as they are: 7 gives 07, 12
        // gives 12, 105 gives 105.
        val sn = if (chapterObservable.get()?.sequence!! >= 10) {
            chapterObservable.get()?.sequence.toString()
        } else {
            "0" + chapterObservable.get()?.sequence.toString()
        }
        var sqString = String.format(
            ConfigManager.getApplicationContext().getString(R.string.cousre_chapter_sequence),
            sn
        )

        var spannableString = SpannableString(sqString)
        val span = AbsoluteSizeSpan(DensityUtils.dp2px(15f))
        // AbsoluteSizeSpan takes pixels, so 15dp is converted first. The span covers indices 2 and
        // 3, end exclusive.
        spannableString.setSpan(span, 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this@CourseChapterItemViewModel.sequenceText.set(spannableString)

    }
}
