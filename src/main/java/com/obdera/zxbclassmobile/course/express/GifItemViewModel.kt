/*
 * Holds one gif string from ExpressTopViewModel in an observable field for one row of the nested
 * gif list.
 */
package com.obdera.zxbclassmobile.course.express

import androidx.databinding.ObservableField
import com.pritaren.commonlib.base.BasePresenter

class GifItemViewModel(itemViewModel: ExpressTopViewModel,gitName:String):BasePresenter<ExpressTopViewModel>(itemViewModel) {
    val gifUrl = ObservableField<String>()

    init {
        gifUrl.set(gitName)
    }
}
