/*
 * Wraps one notice message as bindable fields for a list row. The fields are filled once in init
 * from the entity passed to the constructor, so later changes to that entity do not show. A click
 * opens the entity's detail_url through WebNavigator.
 */
package com.obdera.zxbclassmobile.mine.news.viewmodel

import androidx.databinding.ObservableField
import com.obdera.dlconfig.config.AppConfig2
import com.obdera.zxbclassmobile.app.utils.WebNavigator
import com.obdera.zxbclassmobile.mine.news.entites.NoticeMessageInfo
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class NoticeMessageItemViewModel(viewModel: NoticeMessageViewModel, entity: NoticeMessageInfo.ListBean) :
    BaseItemViewModel<NoticeMessageViewModel>(viewModel) {

    private var item: NoticeMessageInfo.ListBean = entity
    val itemData = ObservableField<NoticeMessageInfo.ListBean>()
    val createTime = ObservableField<String>() //发布时间
    val title = ObservableField<String>() //文章标题
    val content = ObservableField<String>() //文章内容
    val imgUrl = ObservableField<String>() //文章配图
    val isSpecialType = ObservableField<Boolean>()

    val clickCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            // Does nothing when the item or its detail_url is null; the URL is read from itemData
            // at click time.
            if (itemData.get() != null && null != itemData.get()!!.detail_url) {
                WebNavigator.openUrl(AppConfig2.getContext(), itemData.get()?.detail_url)
            }
        }
    })

    init {
        itemData.set(item)
        createTime.set(itemData.get()?.create_time)
        title.set(itemData.get()?.title)
        content.set(itemData.get()?.content)
        imgUrl.set(itemData.get()?.img_url)
        // True only when type is exactly 2; a null type gives false.
        isSpecialType.set(itemData.get()?.type == 2)
    }
}
