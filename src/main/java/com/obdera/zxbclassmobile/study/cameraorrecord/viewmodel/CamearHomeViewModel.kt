/*
 * Backs the photo page: its commands fire single-shot events that the view observes to open the
 * camera or the album, and uploadPhoto sends the chosen image file through HomeworkUploadModel.
 * When the result holds a non-empty image list, the first item's URL is posted on EventBus under
 * the "CAMERA_ADD_PHOTO" tag together with albumId, and then the page closes. Every other outcome
 * shows the same failure toast and leaves the page open. albumId is read inside the callback, so
 * it must be set before the upload returns.
 */
package com.obdera.zxbclassmobile.study.cameraorrecord.viewmodel

import android.app.Application
import android.text.TextUtils
import com.obdera.zxbclassmobile.mine.userinfo.entites.ImageItemEntity
import com.obdera.zxbclassmobile.mine.userinfo.entites.UploadImgBean
import com.obdera.zxbclassmobile.study.cameraorrecord.CameraRecordInfo
import com.obdera.zxbclassmobile.study.cameraorrecord.upload.HomeworkUploadModel
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.BaseNetViewModel
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.base.SingleLiveEvent
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.utils.ApiError
import com.pritaren.commonlib.utils.FileUtils
import org.simple.eventbus.EventBus

class CamearHomeViewModel(application: Application) :
    BaseNetViewModel<ApiRequestMode?>(application) {

    override fun onReleaseResources() {}

    override fun onStop() {}

    /**
     * 拍照的事件
     */
    val cameraCommand: GuardedAction<Any> = GuardedAction<Any> { cameraEvent.call() }

    /**
     * 拍照事件
     */
    val cameraEvent = SingleLiveEvent<Void?>()

    /**
     * 从相册选择的事件
     */
    val albumCommand: GuardedAction<Any> = GuardedAction<Any> { albumEvent.call() }

    /** Back arrow of the title bar: closes the page. */
    @JvmField
    val backCommand = GuardedAction<Any>(ClickAction { finish() })

    /**
     * 从相册选择事件
     */
    val albumEvent = SingleLiveEvent<Void?>()

    /**
     * 相册ID
     */
    var albumId: Int = 0

    /**
     * uploadPhoto casts the base class's model back to this type, so the two must stay in step.
     */
    override fun createModel(): HomeworkUploadModel {
        return HomeworkUploadModel()
    }


    // 上传图片
    fun uploadPhoto(photoUrl: String) {
        // The path is turned into a File first; the model receives the file, not the path string.
        val imageFile = FileUtils.createFile(photoUrl)
        // Every branch of the callback below calls dismissLoading, so this indicator is always
        // cleared once the request returns.
        showLoading("正在上传...")
        (model as HomeworkUploadModel).uploadImage(
            imageFile,
            object : ResponseCallBack<ResponseEntity<UploadImgBean>>() {
                override fun onSuccess(
                    type: Int,
                    entity: ResponseEntity<UploadImgBean>
                ) {
                    val result = entity.result
                    // A null result and an empty image list are both treated as a failure; only
                    // index 0 is read, so any further images are ignored.
                    if (result?.getsArray() != null && !result.getsArray().isEmpty()) {
                        dismissLoading()
                        val url: String?
                        val imgUrlEntry: ImageItemEntity = result.getsArray().get(0)
                        url = (imgUrlEntry as ImageItemEntity).url
                        if (!TextUtils.isEmpty(url)) {
                            // Receivers subscribed to this tag get albumId as the index, for
                            // example 2 when the page was opened for slot 2, plus the returned
                            // URL.
                            EventBus.getDefault().post(CameraRecordInfo().apply {
                                setIndex(albumId)
                                setPath(url)
                            }, "CAMERA_ADD_PHOTO")
                            // The page closes only after a non-empty URL has been posted; an empty
                            // URL keeps the page open with a toast.
                            finish()
                        }else {
                            showToast("获取图片地址失败")
                        }
                    }else{
                        dismissLoading()
                        showToast("获取图片地址失败")

                    }
                }

                // A network or API failure ends the same way as an empty result: the loading is
                // cleared and a toast is shown.
                override fun onFailure(
                    type: Int,
                    error: ApiError?
                ) {
                    dismissLoading()
                    showToast("获取图片地址失败")

                }
            })
    }

}
