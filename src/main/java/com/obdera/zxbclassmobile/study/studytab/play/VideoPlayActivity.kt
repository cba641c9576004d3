/*
 * Plays a video in a BizVideoPlayerView. The source comes from the launching intent or, later,
 * from PlayViewModel's playInfoEvent. initParams reads the "type" extra: the URL type plays the
 * "url" extra, and the local type plays the "localPath" extra only if that file exists.
 * startPlayback sets up the player view on first use, then plays the item. onPause and onStop
 * pause the player, while onDestroy releases it and clears the reference.
 */
package com.obdera.zxbclassmobile.study.studytab.play

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.obdera.dlbizplayer.video.BizVideoPlayerView
import com.obdera.dlplayer.domain.PlayerItem
import com.obdera.dlplayer.listener.PhoneButtonListener
import com.obdera.zxbclassmobile.BR
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity
import com.obdera.zxbclassmobile.app.widget.EmptyTipView
import com.obdera.zxbclassmobile.databinding.ActivityVideoPlayBinding
import com.obdera.zxbclassmobile.study.studytab.play.entity.PlayInfo
import com.gyf.immersionbar.ImmersionBar
import java.io.File

/**
 * @desctription: 视频播放页
 *
 */
class VideoPlayActivity : BaseViewModelActivity<ActivityVideoPlayBinding, PlayViewModel>()  {

    companion object {
        /**
         * start writes this value into the "type" extra, and initParams compares against it. The
         * private setter lets only this class change it.
         */
        var urlPlayType = "URL_PLAY"
            private set
        /**
         * When the "type" extra matches this value, initParams reads "localPath" instead of "url".
         */
        private var localPlayType = "LOCAL_PLAY"

        @JvmStatic
        fun start(url: String , context: Context) {
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("type", VideoPlayActivity.Companion.urlPlayType)
            context.startActivity(intent)
        }
    }


    private var playerView: BizVideoPlayerView? = null


    private var lastPosition = -1
    private var lastTitle: String = ""

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_video_play
    }

    override fun initParams() {
        super.initParams()
        val intent = intent
        if (intent != null) {
            val type = intent.getStringExtra("type")
            // The comparison uses ==, so a missing "type" extra (null) matches neither branch and
            // nothing plays from the intent.
            if (type == urlPlayType) { // 通过url 播放
                val url = intent.getStringExtra("url")
                if (!TextUtils.isEmpty(url)) {
                    startPlayback(url!!)
                }
            } else if (type == localPlayType) { // 通过local 播放
                val localPath = intent.getStringExtra("localPath")
                // The file must exist when the screen opens. Otherwise nothing plays until
                // playInfoEvent supplies a url.
                if (!TextUtils.isEmpty(localPath) && File(localPath!!).exists()) {
                    startPlayback(localPath)
                }
            }
        }
        viewModel.playInfoEvent.observe(
            this,
            Observer<PlayInfo> { onPlayInfoChanged(it) })
        // The listener does nothing, so taps on the empty view have no effect.
        binding.emptyView.setOnEmptyViewClickListener(NoopEmptyViewClickListener)
    }

    override fun getVariableId(): Int {
        // binding variable id
        return BR.playViewModel
    }

    /**
     * 初始化播放器控件
     */
    private fun registerNavigationObserver() {
        // This must run before any play call. startPlayback calls it only while playerView is
        // null, so these settings and listeners are applied once per player view.
        playerView = binding.playerView
        playerView?.setSpeed(1f)
        playerView?.setTinyGesture(true)
        playerView?.setShowWaterMarkView(true)

        val params: ViewGroup.LayoutParams?
        playerView?.coverImageView?.setImageDrawable(null)

        playerView?.setPhoneButtonListener(object :
            PhoneButtonListener {
            override fun onPhoneButtonClick() {
                finish()
            }
        })
        // The next button is hidden by setting its height to 0, or by giving it a 0x0 size when it
        // has no layout params. It stays in the view tree.
        val playerview_next = playerView?.findViewById<View>(R.id.dlplayer_video_next)
        params = playerview_next?.layoutParams
        if (params != null) {
            params.height = 0
            playerview_next?.layoutParams = params
        } else {
            playerview_next?.layoutParams = ViewGroup.LayoutParams(0, 0)
        }

        // Both the phone button and the top back button close the screen.
        playerView?.findViewById<View>(R.id.dlplayer_video_top_back)?.setOnClickListener { finish() }
        setStatusBar(false)
    }

    private object NoopEmptyViewClickListener : EmptyTipView.OnEmptyViewClickListener {
        override fun onEmptyViewClick() {
        }
    }

    /**
     *  初始化播放器
     * */
    private fun startPlayback(url: String){

        // Both branches make the same play call. The first branch adds the one-time setup, which
        // also assigns playerView.
        if (playerView == null) {
            registerNavigationObserver()
            playerView?.play(PlayerItem(url),2)
        }else{
            playerView?.play(PlayerItem(url),2)
        }
    }

    private fun setStatusBar(fitsSystemWindows: Boolean) {
        // Makes the status bar transparent with a black color and light text. Whether the layout
        // fits system windows follows the argument, which is false here.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarColor(R.color.black)
            .fitsSystemWindows(fitsSystemWindows)
            .statusBarDarkFont(false)
            .init()
    }

    private fun onPlayInfoChanged(playInfo: PlayInfo?) {
        // A null PlayInfo leaves the current playback running.
        if (playInfo != null) {
            startPlayback(playInfo.url)
        }
    }

    override fun onPause() {
        super.onPause()
        playerView?.pause()
    }


    override fun onStop() {
        super.onStop()
        playerView?.pause()

    }

    /**
     * The player is paused, released and destroyed in that order. Setting playerView to null
     * afterwards makes later pause calls skip it, and it would make startPlayback run setup again.
     */
    override fun onDestroy() {
        super.onDestroy()
        playerView?.let {
            it.pause()
            it.releasePlayer()
            it.destroyPlayer()
            it.findViewById<View>(R.id.dlplayer_video_screen_switch).visibility = View.GONE
        }
        playerView = null
    }
}
