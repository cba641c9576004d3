/*
 * Declares a list-item view model bound to StudyCenterViewModel and built with a null argument;
 * liveData can be read from outside but only assigned here.
 */
package com.obdera.zxbclassmobile.study.studycenter.presenter

import com.obdera.zxbclassmobile.study.studycenter.StudyCenterViewModel
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.GuardedAction

class StudyCenterPresenter protected constructor() :
    BaseItemViewModel<StudyCenterViewModel>(null) {

    var liveData: GuardedAction<Any>? = null
        private set
}
