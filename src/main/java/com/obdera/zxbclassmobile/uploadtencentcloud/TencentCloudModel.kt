/*
 * Requests the user's upload key for Tencent Cloud. Given ACTION_GET_USER_UPLOAD_KEY,
 * setRequestParam builds a TaskRequest from the "DOMAIN" property and API_GET_USER_UPLOAD_KEY. It
 * posts the request as JSON through the shared HttpClient, bound to the lifecycle provider passed
 * to the constructor, and subscribes the caller's ResponseSubscriber to the TencentCloudBean
 * result.
 */
package com.obdera.zxbclassmobile.uploadtencentcloud

import com.obdera.framework.utils.PropertiesManager as ConfigReader
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.HttpClient
import com.pritaren.commonlib.base.ResponseSubscriber
import com.pritaren.commonlib.base.TaskRequest
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observer
import java.util.WeakHashMap

class TencentCloudModel(lifecycleProvider: LifecycleProvider<ActivityEvent>) : ApiRequestMode() {

    init {
        // Setting the provider here, at construction, means it is in place before any
        // setRequestParam call reads it.
        setLifecycleProvider(lifecycleProvider)
    }

    override fun setRequestParam(
        requestId: Int,
        params: WeakHashMap<String, Any>?,
        responseSubscriber: ResponseSubscriber<*>?
    ) {
        // Any other request id is ignored, and the subscriber is never subscribed.
        if (requestId == Companion.ACTION_GET_USER_UPLOAD_KEY) {
            val request = TaskRequest(
                requestId, ConfigReader.getInstance().getProperty("DOMAIN"),
                TencentCloudModel.Companion.API_GET_USER_UPLOAD_KEY, params
            )
            val raw = HttpClient.getInstance()
                .postJson<TencentCloudBean>(
                    lifecycleProvider,
                    request,
                    TencentCloudBean::class.java
                )
            // The caller's subscriber receives the parsed TencentCloudBean. It must not be null,
            // because !! throws in that case.
            raw.subscribe(responseSubscriber!! as Observer<TencentCloudBean>)
        }
    }

    companion object {
        const val ACTION_GET_USER_UPLOAD_KEY = 1

        /**
         * 腾讯云获取秘钥
         */
        const val API_GET_USER_UPLOAD_KEY = "/common/upload/getUserUploadKey"
    }
}
