/*
 * Builds and sends the request that fetches PlayInfo. setRequestParam dispatches on the request id
 * and, for ACTION_PLAY_INFO, hands postRequest the endpoint path, the PlayInfo class used for
 * parsing, an unpaused flag and the caller's callback. postRequest wraps these in a TaskRequest
 * aimed at getHost(), sets the request's type and paused state, then submits it through postRaw.
 */
package com.obdera.zxbclassmobile.study.studytab.play

import com.obdera.zxbclassmobile.app.model.AppNetModel
import com.obdera.zxbclassmobile.study.studytab.play.entity.PlayInfo
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.TaskRequest
import java.util.WeakHashMap

class PlayNetModel : AppNetModel() {

    companion object {
        /**
         * The endpoint path lives in the companion, so every PlayNetModel instance shares it.
         */
        private var apiUrl = ""
        /**
         * The only request id that setRequestParam handles.
         */
        private const val ACTION_PLAY_INFO = 0
    }

    override fun setRequestParam(
        requestId: Int,
        params: WeakHashMap<*, *>?,
        callback: ResponseCallBack<*>?
    ) {
        // Any other id matches no branch, so no request is sent and the callback is not called.
        when (requestId) {
            ACTION_PLAY_INFO -> {
                postRequest(requestId, apiUrl, PlayInfo::class.java, params, false, callback)
            }
        }
    }

    private fun <T> postRequest(
        requestId: Int,
        apiUrl: String,
        clazz: Class<T>,
        params: WeakHashMap<*, *>?,
        paused: Boolean,
        callback: HttpCallback<*>?
    ) {
        val request = TaskRequest(requestId, getHost(), apiUrl, params)
        // The type and the paused flag are both set before postRaw, so the request goes out with
        // them.
        request.setRequestType(3)
        request.setPaused(paused)
        // The cast ties the wildcard callback to T, so postRaw can deliver the parsed clazz
        // instance. Because of erasure, the cast is not checked at runtime.
        postRaw<T>(request, clazz, callback as HttpCallback<T>)
    }
}
