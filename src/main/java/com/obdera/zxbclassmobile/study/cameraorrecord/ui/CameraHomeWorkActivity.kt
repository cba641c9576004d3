/*
 * Screen for handing in a homework photo. initParams stores the currentPostion extra as the view
 * model's albumId. initData subscribes to albumEvent and cameraEvent. Each emission opens the
 * picture selector, on the gallery or on the camera. The selector is limited to one image, with
 * compression on. The compressed path of the first chosen item then goes to viewModel.uploadPhoto.
 * Cancelling either picker does nothing, so the view model only hears about a photo once one has
 * actually been chosen.
 */
package com.obdera.zxbclassmobile.study.cameraorrecord.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity
import com.obdera.zxbclassmobile.app.utils.ImageEngineFactory
import com.obdera.zxbclassmobile.app.utils.PictureCacheEngine
import com.obdera.zxbclassmobile.databinding.CameraHomeworkActivityBinding
import com.obdera.zxbclassmobile.study.cameraorrecord.viewmodel.CamearHomeViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class CameraHomeWorkActivity : BaseViewModelActivity<CameraHomeworkActivityBinding, CamearHomeViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(bundle: Bundle?): Int = R.layout.camera_homework_activity
    override fun getVariableId(): Int = 40

    override fun initParams() {
        super.initParams()
        // The key is spelled currentPostion and must match the sender's extra exactly; a missing
        // extra gives 0.
        val currentPostion = intent.getIntExtra("currentPostion", 0)
        viewModel.albumId = currentPostion
    }

    override fun initData() {
        super.initData()
        viewModel.albumEvent.observe(this, Observer {
            openGallery3(result = object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(selectList: MutableList<LocalMedia>?) {
                    // compressPath is read because both builders set compress(true); when it is
                    // null, uploadPhoto is not called.
                    val photouri = selectList?.get(0)?.compressPath
                    if (photouri != null){
                        viewModel.uploadPhoto(photouri)
                    }
                }
                // Nothing is uploaded, and the screen stays as it was.
                override fun onCancel() {
                }
            })
        })
        viewModel.cameraEvent.observe(this, Observer {
            openCamera3(result = object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(selectList: MutableList<LocalMedia>?) {
                    val photouri = selectList?.get(0)?.compressPath
                    if (photouri != null){
                        viewModel.uploadPhoto(photouri)
                    }
                }
                override fun onCancel() {
                }
            })
        })
    }


    /**
     * Opens the camera for one still image and delivers the taken photo to the listener passed in,
     * not to an activity result.
     */
    private fun openCamera3(result: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
            .theme(R.style.picture_zxx_style)
            .imageEngine(ImageEngineFactory.createImageEngine())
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
     * Uses the same options as openCamera3 but picks from the gallery. Keep the two builders in
     * step, so both paths hand uploadPhoto a compressed file.
     */
    private fun openGallery3(result: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_zxx_style)
            .imageEngine(ImageEngineFactory.createImageEngine())
            .isWithVideoImage(true)
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)
            .isCamera(false)
            .compress(true)
            .isGif(false)
            .openClickSound(false)
            .forResult(result)
    }
}
