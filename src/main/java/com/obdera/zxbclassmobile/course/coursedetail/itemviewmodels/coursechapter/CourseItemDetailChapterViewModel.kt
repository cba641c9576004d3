/*
 * Builds the chapter preview on the course detail page: it shows at most the first three chapters
 * as CourseItemDetailChapterSecondViewModel rows and keeps the full list for the click. The items
 * list and ChapterAdapter's count both stop at three. clickCommand passes every chapter, not only
 * the ones shown, to CourseChapterActivity.
 */
package com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ObservableArrayList
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.course.coursedetail.CourseDetailViewModel
import com.obdera.zxbclassmobile.course.entities.CourseDetailBean
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class CourseItemDetailChapterViewModel(
    viewModel: CourseDetailViewModel,
    chapterList: List<CourseDetailBean.ChaptersBean>
) :
    BaseItemViewModel<CourseDetailViewModel>(viewModel) {

    val items = ObservableArrayList<CourseItemDetailChapterSecondViewModel>()
    val itemBinding = ItemBinding.of<CourseItemDetailChapterSecondViewModel?>(
        58,
        R.layout.course_item_detail_chapter_second
    )
    val adapter = ChapterAdapter<CourseItemDetailChapterSecondViewModel>(chapterList)
    /**
     * The action keeps the full chapter list and the parent view model so it can start the chapter
     * screen.
     */
    val clickCommand = GuardedAction<Any>(OpenChapterAction(chapterList, viewModel))


    init {

        // Five chapters give rows for indices 0 to 2; three or fewer, including none, give one row
        // each.
        if (chapterList.size > 3) {

            items.add(CourseItemDetailChapterSecondViewModel(this, chapterList[0]))
            items.add(CourseItemDetailChapterSecondViewModel(this, chapterList[1]))
            items.add(CourseItemDetailChapterSecondViewModel(this, chapterList[2]))

        } else {
            chapterList.forEach { chapter ->
                val item = CourseItemDetailChapterSecondViewModel(this, chapter)
                items.add(item)
            }

        }

    }

    class ChapterAdapter<T>(private var chapters: List<CourseDetailBean.ChaptersBean>) :
        BindingRecyclerViewAdapter<T>() {
        /**
         * Returns the smaller of the chapter count and 3, matching how many rows init created: 2
         * chapters give 2 and 8 give 3.
         */
        override fun getItemCount(): Int {
            return if (chapters.size <= 3) {
                chapters.size
            } else {
                3
            }
        }
    }

    private class OpenChapterAction(
        private val chapters: List<CourseDetailBean.ChaptersBean>,
        private val model: CourseDetailViewModel
    ) : ClickAction {
        override fun call() {
            val params = Bundle()
            // The whole list goes under the key chapterList in the Bundle handed to startActivity.
            params.putParcelableArrayList(
                "chapterList",
                chapters as ArrayList<out Parcelable>
            )
            model.startActivity(CourseChapterActivity::class.java, params)
        }
    }
}
