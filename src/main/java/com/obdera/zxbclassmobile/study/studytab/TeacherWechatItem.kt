/*
 * Course row whose guarded command opens AddTeacherWechatActivity, copying the course's teacher
 * name, avatar, WeChat id and QR code into a Bundle.
 */
package com.obdera.zxbclassmobile.study.studytab

import android.os.Bundle
import com.obdera.zxbclassmobile.study.studycenter.entites.StudyCourseEntity
import com.obdera.zxbclassmobile.study.studytab.chapterprelean.AddTeacherWechatActivity
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class TeacherWechatItem(private val viewModel: StudyTabViewModel,
                        val courseEntity: StudyCourseEntity): BaseItemViewModel<StudyTabViewModel>(viewModel){

    val courseCommand = GuardedAction<Any>(TeacherWechatClick(courseEntity, viewModel))

    /**
     * The entity is nullable here although the row supplies a non-null one; a null entity makes
     * the click a no-op.
     */
    class TeacherWechatClick(private val courseEntity: StudyCourseEntity?,
                             private val viewModel: StudyTabViewModel) : ClickAction{
        override fun call() {
            if (courseEntity != null) {
                val bundle = Bundle()
                // The Bundle keys differ from the field names: wechatCode goes under "wechatId"
                // and htQrCode under "wechatURL", so readers must use these keys, not the entity
                // names.
                bundle.putString("htName", courseEntity.htName)
                bundle.putString("htAvatar", courseEntity.htAvatar)
                bundle.putString("wechatId", courseEntity.wechatCode)
                bundle.putString("wechatURL", courseEntity.htQrCode)
                // Starts the activity through the view model, so the screen and its context come
                // from StudyTabViewModel, not from this item.
                viewModel.startActivity(AddTeacherWechatActivity::class.java, bundle)
            }
        }

    }

}
