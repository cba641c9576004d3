/*
 * Drives the full chapter list screen: the chapters observable holds the data, and populateItems
 * wraps each entry in a CourseChapterItemViewModel and appends it to itemViewModels. itemBinding
 * tells the list which layout renders those row models.
 */
package com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter

import android.app.Application
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.course.CourseNetModel
import com.obdera.zxbclassmobile.course.entities.CourseDetailBean
import com.pritaren.commonlib.base.BaseModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import java.util.ArrayList

class CourseChapterViewModel(application: Application) : BaseListViewModel<CourseNetModel>(application){
    /**
     * 章节列表
     */
    val chapters = ObservableField<ArrayList<CourseDetailBean.ChaptersBean>>()
    val refreshCommand2 = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            refreshData()
        }
    })

    /**
     * Does nothing; rows are added only through populateItems.
     */
    override fun loadData2() {}

    override fun createModel(): CourseNetModel {
        return createRequestHelper()
    }

    protected fun createRequestHelper(): CourseNetModel {
        return CourseNetModel()
    }

    /**
     * 填充章节
     */
    fun populateItems() {
        // A null chapters value adds nothing. Existing rows are not cleared first, so calling this
        // twice lists every chapter twice.
        chapters.get()?.let {
            it.forEach { chapter ->
                val item = CourseChapterItemViewModel(this, chapter)
                itemViewModels.add(item)
            }
        }
    }

    /**
     * 章节列表
     */
    val itemBinding: OnItemBindClass<Any> =
        OnItemBindClass<Any>().apply {
            // Maps CourseChapterItemViewModel rows to course_item_chapter, bound through variable
            // id 19.
            map(CourseChapterItemViewModel::class.java, 19, R.layout.course_item_chapter)
        }
}
