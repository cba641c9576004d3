/*
 * Course row whose guarded command opens FollowOfficialAccountActivity, passing the course's
 * official-account value in a Bundle through the StudyTabViewModel's startActivity.
 */
package com.obdera.zxbclassmobile.study.studytab

import android.os.Bundle
import com.obdera.zxbclassmobile.study.studycenter.entites.StudyCourseEntity
import com.obdera.zxbclassmobile.study.studytab.chapterprelean.FollowOfficialAccountActivity
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction

class OfficialAccountItem(private val viewModel: StudyTabViewModel,
                          private val courseEntity: StudyCourseEntity)
    :BaseItemViewModel<StudyTabViewModel>(viewModel){

    val officialAccountCommand = GuardedAction<Any>(OfficialAccountClick(courseEntity, viewModel))

    /**
     * courseEntity is typed nullable even though the row supplies a non-null one; the click
     * handler checks it anyway.
     */
    class OfficialAccountClick(private val courseEntity: StudyCourseEntity?,
                               private val viewModel: StudyTabViewModel) : ClickAction{
        override fun call() {
            // With a null entity the click does nothing: no Bundle is built and no activity
            // starts.
            if (courseEntity != null) {
                val bundle = Bundle()
                // The key string is the only link to whoever reads this Bundle, so renaming it
                // changes which key the started activity receives.
                bundle.putString("webOfficialAccount", courseEntity.appOfficialAccount)
                viewModel.startActivity(FollowOfficialAccountActivity::class.java,bundle)
            }
        }

    }

}
