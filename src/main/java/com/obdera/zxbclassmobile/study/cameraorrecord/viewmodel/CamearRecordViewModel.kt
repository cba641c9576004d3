/*
 * Backs the video page: its commands fire single-shot events for the view, and startUpload hands a
 * recorded file path to TencentCloudUploadService. The service is created on the first call and
 * reused afterwards, so the activity and listener from that first call stay in effect. On success,
 * a CameraRecordInfo carrying recordId and the result's access URL is posted under
 * "CAMERA_ADD_VIDEO" and the page finishes. On failure only a toast is shown and the page stays
 * open.
 */
package com.obdera.zxbclassmobile.study.cameraorrecord.viewmodel

import android.app.Activity
import android.app.Application
import com.obdera.zxbclassmobile.study.cameraorrecord.CameraRecordInfo
import com.obdera.zxbclassmobile.study.cameraorrecord.upload.HomeworkUploadModel
import com.obdera.zxbclassmobile.uploadtencentcloud.TencentCloudUploadService
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.BaseNetViewModel
import com.pritaren.commonlib.base.SingleLiveEvent
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import org.simple.eventbus.EventBus

class CamearRecordViewModel(application: Application) : BaseNetViewModel<ApiRequestMode?>(application) {

    override fun onReleaseResources() {}

    override fun onStop() {}

    /**
     * 录制视频的事件
     */
    val recordCommand: GuardedAction<Any> = GuardedAction<Any> { recordEvent.call() }

    /**
     * 录制视频事件
     */
    val recordEvent  = SingleLiveEvent<Void>()

    /**
     * It raises finishEvent, which the view observes; the page itself is closed by backCommand.
     */
    val finishCommand: GuardedAction<Any> = GuardedAction<Any> { finishEvent.call() }

    /** Back arrow of the title bar: closes the page. */
    @JvmField
    val backCommand = GuardedAction<Any>(ClickAction { finish() })

    val finishEvent  = SingleLiveEvent<Void>()

    /**
     * 录制ID
     */
    var recordId: Int = 0
    
    /**
     * Null until the first startUpload call, then kept for the life of this view model.
     */
    private var uploadService: TencentCloudUploadService? = null

    override fun createModel(): HomeworkUploadModel {
        return HomeworkUploadModel()
    }

    /**
     * 开始上传
     */
    fun startUpload(photoUrl: String, activity: Activity) {
        if (uploadService == null) {
            // The base lifecycleProvider is cast to the activity-event form that the service
            // constructor takes.
            uploadService = TencentCloudUploadService(lifecycleProvider as LifecycleProvider<ActivityEvent>, activity)
            // The listener is registered only once, inside the null check, so later calls do not
            // stack extra listeners.
            uploadService?.setOnResultListener(object : TencentCloudUploadService.OnResultListener {
                override fun onSuccess(cosResult: CosXmlResult?) {
                    showToast("上传成功")
                    EventBus.getDefault().post(CameraRecordInfo().apply {
                        setIndex(recordId)
                        // When cosResult is null, the path is set to null and the event is still
                        // posted.
                        setPath(cosResult?.accessUrl)
                    }, "CAMERA_ADD_VIDEO")
                    finish()
                }

                override fun onFail(request: CosXmlRequest?, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                    showToast("上传失败")
                }
            })
        }
        // This runs on every call, including repeated ones, using whichever service instance
        // already exists.
        uploadService?.authenticate(photoUrl)
    }
}
