/*
 * Turns one study-reminder entity into bindable text for a list row, choosing the title, the
 * secondary line and the label by the entity's type. Every field is computed once in init and read
 * from itemData, which is therefore set first. Types 1 to 3 each use their own title format filled
 * with course and chapter names. Any other type, including null, uses a fourth format filled with
 * user_name. Clicking opens detail_url when the item has one.
 */
package com.obdera.zxbclassmobile.mine.news.viewmodel

import androidx.databinding.ObservableField
import com.obdera.dlconfig.config.AppConfig2
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.WebNavigator
import com.obdera.zxbclassmobile.app.utils.getString
import com.obdera.zxbclassmobile.mine.news.entites.StudyRemindInfo
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class StudyRemindItemViewModel(viewModel: StudyRemindViewModel, entity: StudyRemindInfo.ListBean) :
    BaseItemViewModel<StudyRemindViewModel>(viewModel) {

    private var item: StudyRemindInfo.ListBean = entity
    val itemData = ObservableField<StudyRemindInfo.ListBean>()
    val createTime = ObservableField<String>() // 创建时间
    val typeName = ObservableField<String>() // 消息类型名称
    val isNotTypeOne = ObservableField<Boolean>()
    val newsTitle = ObservableField<String>() // 消息标题
    val courseName = ObservableField<String>() // 课程名称
    val subContent = ObservableField<String>() // 主要内容
    val typeLabel = ObservableField<String>()

    val clickCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            // Skipped when the item or its detail_url is null, so rows without a link do nothing
            // on click.
            if (itemData.get() != null && null != itemData.get()!!.detail_url) {
                WebNavigator.openUrl(AppConfig2.getContext(), itemData.get()?.detail_url)
            }
        }
    })

    init {
        itemData.set(item)
        createTime.set(itemData.get()?.create_time)
        typeName.set(itemData.get()?.typeName)
        // True for every type except 1, including null; type 1 is also the only case whose
        // subContent is left empty.
        isNotTypeOne.set(itemData.get()?.type != 1)
        val type = itemData.get()?.type
        when (type) {
            // Types 1, 2 and 3 each pass course_name and then chapter_name to a different format
            // resource.
            1 -> newsTitle.set(
                String.format(
                    getString(R.string.str_news_type_one),
                    itemData.get()?.course_name, itemData.get()?.chapter_name
                )
            )
            2 -> newsTitle.set(
                String.format(
                    getString(R.string.str_news_type_two),
                    itemData.get()?.course_name, itemData.get()?.chapter_name
                )

            )
            3 -> newsTitle.set(
                String.format(
                    getString(R.string.str_news_type_three),
                    itemData.get()?.course_name, itemData.get()?.chapter_name
                )

            )
            else -> newsTitle.set(
                String.format(
                    getString(R.string.str_news_type_four),
                    itemData.get()?.user_name
                )
            )
        }

        // Built by plain concatenation, so a null course_name is appended as the text null after
        // the label.
        courseName.set(getString(R.string.str_news_course_name) + itemData.get()?.course_name)

        when (itemData.get()?.type) {
            1 -> subContent.set("")
            // Type 2 shows the course start time. Type 3 and every other value show link_content
            // under the same content label.
            2 -> subContent.set(getString(R.string.str_news_course_time) + itemData.get()?.course_starttime)
            3 -> subContent.set(getString(R.string.str_news_course_content) + itemData.get()?.link_content)
            else -> subContent.set(getString(R.string.str_news_course_content) + itemData.get()?.link_content)
        }

        // The label is chosen by the same type switch as the title: 1, 2, 3, or any other value.
        when (itemData.get()?.type) {
            1 -> typeLabel.set(getString(R.string.str_news_study_remind_type_one))
            2 -> typeLabel.set(getString(R.string.str_news_study_remind_type_two))
            3 -> typeLabel.set(getString(R.string.str_news_study_remind_type_three))
            else -> typeLabel.set(getString(R.string.str_news_study_remind_type_four))

        }
    }
}
