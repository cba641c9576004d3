/*
 * Placeholder row with no commands or fields; only the StudyTabViewModel is passed on to
 * BaseItemViewModel.
 */
package com.obdera.zxbclassmobile.study.studytab

import com.obdera.zxbclassmobile.study.studytab.entites.StudyCenterChapterEntity
import com.pritaren.commonlib.base.BaseItemViewModel

class ChapterEmptyItem(viewModel: StudyTabViewModel, chapterEntity: StudyCenterChapterEntity) :
        BaseItemViewModel<StudyTabViewModel>(viewModel) {
}
