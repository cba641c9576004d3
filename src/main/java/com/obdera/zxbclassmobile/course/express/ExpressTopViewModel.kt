/*
 * Header row of the express page. It holds the whole ExpressInfoBean for binding and builds a
 * nested list of GifItemViewModel rows, one per entry in its gifs list. That nested list is shown
 * through the row's own adapter and item binding.
 */
package com.obdera.zxbclassmobile.course.express

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.course.entities.ExpressInfoBean
import com.pritaren.commonlib.base.BaseItemViewModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ExpressTopViewModel(viewModel: ExpressInfoViewModel, expressInfoBean: ExpressInfoBean) : BaseItemViewModel<ExpressInfoViewModel>(viewModel){
    val expressInfo = ObservableField<ExpressInfoBean>()
    val gifItems: ObservableArrayList<GifItemViewModel>
    val gifAdapter = BindingRecyclerViewAdapter<GifItemViewModel>()
    val gifItemBinding = ItemBinding.of<GifItemViewModel>(86, R.layout.item_express_top_second)

    init {
        expressInfo.set(expressInfoBean)
        val items = ObservableArrayList<GifItemViewModel>()

        // A null gifs list leaves gifItems empty rather than unset, so the nested list always has
        // a source to bind to.
        val listGif = expressInfoBean.gifs
        listGif?.forEach{
            items.add(GifItemViewModel(this,it))
        }
        gifItems = items
    }
}
