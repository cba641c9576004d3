/*
 * Screen for handing in a homework video. The currentPostion extra becomes the view model's
 * recordId. finishEvent opens the gallery and recordEvent opens the camera, each limited to one
 * video of 3 to 180 seconds. The chosen file's path goes, together with this activity, to
 * viewModel.startUpload. Two weak handlers drive a compression dialog: progressHandler creates it
 * on the first message 1, updates it from arg1 and closes it on message 2. retryHandler compares
 * progress values to catch a stall. Both handlers share the progress fields and the dialog.
 */
package com.obdera.zxbclassmobile.study.cameraorrecord.ui

import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.lifecycle.Observer
import com.obdera.framework.utils.ToastUtils
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity
import com.obdera.zxbclassmobile.app.utils.ImageEngineFactory
import com.obdera.zxbclassmobile.app.utils.PictureCacheEngine
import com.obdera.zxbclassmobile.databinding.CameraRecordActivityBindingImpl
import com.obdera.zxbclassmobile.study.cameraorrecord.viewmodel.CamearRecordViewModel
import com.obdera.framework.utils.WeakHandler
import com.pritaren.commonlib.view.dialog.AppProgressDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class CameraRecordVideoActivity : BaseViewModelActivity<CameraRecordActivityBindingImpl, CamearRecordViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(bundle: Bundle?): Int = R.layout.camera_record_activity

    override fun getVariableId(): Int = 40

    override fun initParams() {
        super.initParams()
        val currentPostion = intent.getIntExtra("currentPostion", 0)
        viewModel.recordId = currentPostion
    }

    override fun initData() {
        super.initData()
        viewModel.finishEvent.observe(this, Observer {
            openGallery4(result = object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // Only realPath is used here, so a null realPath uploads nothing, unlike the
                    // camera branch, which falls back to path.
                    val path = result?.get(0)?.realPath
                    if (path != null) {
                        viewModel.startUpload(path, this@CameraRecordVideoActivity)
                    }
                }

                override fun onCancel() {
                }
            })
        })
        viewModel.recordEvent.observe(this, Observer {
            openCamera4(result = object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // A camera result whose realPath is null still uploads, through
                    // localMedia.path.
                    result?.get(0)?.let { localMedia ->
                        val path2 = localMedia.realPath
                        if (path2 != null) {
                            viewModel.startUpload(path2, this@CameraRecordVideoActivity)
                        } else {
                            viewModel.startUpload(localMedia.path, this@CameraRecordVideoActivity)
                        }
                    }
                }

                override fun onCancel() {

                }
            })
        })
    }


    /**
     * lastProgress and retryCount are written only by retryHandler, and currentProgress only by
     * progressHandler; together they form the state of the stall check.
     */
    var lastProgress: Int = 0
    var currentProgress: Int = 0
    var retryCount: Int = 0
    /**
     * Null until the first message 1. It is never set back to null after dismiss, so later
     * progress messages reuse the same dialog and schedule no new check.
     */
    private var progressDialog: AppProgressDialog? = null

    // Compares the compression progress with the last check; after 5 unchanged checks the dialog is closed.
    val retryHandler = WeakHandler(Handler.Callback {
        if (it != null) {
            when (it.what) {
                3 -> {
                    // Progress moved, so the counter restarts. For example, with 40 stored and 55
                    // arriving, 55 is stored and retryCount goes back to 0.
                    if (currentProgress != lastProgress) {
                        lastProgress = currentProgress
                        retryCount = 0
                    } else {
                        retryCount++
                        if (retryCount == 5) {
                            progressDialog?.dismiss()
                            ToastUtils.show(this@CameraRecordVideoActivity, "压缩失败")
                        }
                    }
                }
            }
        }
        return@Callback false
    })

    private val progressHandler = WeakHandler(Handler.Callback {
        if (it != null) {

            when (it.what) {
                1 -> {
                    // The first message 1 builds the dialog and schedules one stall check a second
                    // later, with what = 3, the code retryHandler reacts to.
                    if (progressDialog == null) {
                        progressDialog = AppProgressDialog(this@CameraRecordVideoActivity, "压缩中")
                        val msg = Message.obtain()
                        msg.what = 3
                        retryHandler.sendMessageDelayed(msg, 1_000)
                    }
                    val arg1 = it.arg1
                    // arg1 carries the progress value. It is kept for retryHandler's comparison
                    // and also shown in the dialog.
                    currentProgress = arg1
                    progressDialog?.setProgress(it.arg1)
                }
                2 -> {
                    progressDialog?.dismiss()
                    ToastUtils.show(this@CameraRecordVideoActivity, "压缩完成")
                }
            }
        }
        return@Callback false
    })

    /**
     * Records one video. recordVideoSecond(180) caps the length of the recording, and
     * videoMinSecond(3) rejects clips shorter than 3 seconds.
     */
    private fun openCamera4(result: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(this).openCamera(PictureMimeType.ofVideo())
            .theme(R.style.picture_zxx_style)
            .imageEngine(ImageEngineFactory.createImageEngine())
            .recordVideoSecond(180)
            .videoMinSecond(3)
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)
            .isCamera(false)
            .compress(true)
            .isWithVideoImage(true)
            .isGif(false)
            .openClickSound(false)
            .forResult(result)
    }


    /**
     * Picks an existing video from the gallery. Here videoMaxSecond(180) bounds the length, which
     * openCamera4 does through recordVideoSecond.
     */
    private fun openGallery4(result: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(this).openGallery(PictureMimeType.ofVideo())
            .theme(R.style.picture_zxx_style)
            .imageEngine(ImageEngineFactory.createImageEngine())
            .recordVideoSecond(180)
            .videoMaxSecond(180)
            .videoMinSecond(3)
            .isWithVideoImage(true)
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)
            .isCamera(false)
            .compress(true)
            .isGif(false)
            .openClickSound(false)
            .forResult(result)
    }

    companion object
}
