/*
 * Holds the state for the video play screen. createModel gives the base class a new PlayNetModel,
 * and playInfoEvent carries a PlayInfo to VideoPlayActivity, which starts playback from its url.
 */
package com.obdera.zxbclassmobile.study.studytab.play

import android.app.Application
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.study.studytab.play.entity.PlayInfo
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.SingleLiveEvent

class PlayViewModel(application: Application) : BaseListViewModel<ApiRequestMode>(application) {

    /**
     * VideoPlayActivity observes this event in initParams and ignores null values. Each PlayInfo
     * posted here restarts playback on the existing player view.
     */
    val playInfoEvent = SingleLiveEvent<PlayInfo>()

    override fun createModel(): ApiRequestMode {
        return createNetModel()
    }

    override fun loadData2() {
    }

    override fun onStop() {
    }

    override fun onReleaseResources() {
    }

    protected fun createNetModel(): PlayNetModel {
        return PlayNetModel()
    }
}
