/*
 * Declares a course detail content item holding a list of content item view models, their item
 * binding and an adapter type, with its parent view model passed as null.
 */
package com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursecontent

import androidx.databinding.ObservableArrayList

import com.obdera.zxbclassmobile.course.coursedetail.CourseDetailViewModel
import com.pritaren.commonlib.base.BaseItemViewModel

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class CourseItemDetailContentViewModel protected constructor() :
    BaseItemViewModel<CourseDetailViewModel>(null) {
    val items: ObservableArrayList<CourseContentItemViewModel?>? = null
    val itemBinding: ItemBinding<CourseContentItemViewModel?>? = null
    val adapter: ContentAdapter<CourseContentItemViewModel?>? = null

    /**
     * ContentAdapter adds nothing to BindingRecyclerViewAdapter; it only gives the adapter its own
     * named type here.
     */
    class ContentAdapter<T> : BindingRecyclerViewAdapter<T>()
}
