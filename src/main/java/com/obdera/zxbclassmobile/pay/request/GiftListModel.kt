/*
 * Sends the gift-list request. For code 0, setRequestParam points at the getMyGifts endpoint with
 * GiftImageEntity as the reply type, and sendRequest builds a TaskRequest with mode 3 and isPaused
 * true, then posts it through postRaw. Other codes send nothing.
 */
package com.obdera.zxbclassmobile.pay.request

import com.obdera.zxbclassmobile.app.model.AppNetModel
import com.obdera.zxbclassmobile.pay.entities.GiftImageEntity
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.TaskRequest
import java.util.WeakHashMap

class GiftListModel: AppNetModel() {

    companion object {}

    override fun setRequestParam(
        requestCode: Int,
        params: WeakHashMap<*, *>?,
        callback: ResponseCallBack<*>?
    ) {
        when(requestCode) {
            0 -> {
                sendRequest(requestCode, "/course/view_order/getMyGifts", GiftImageEntity::class.java, params, true, callback)
            }
        }
    }

    /**
     * 构建请求并交给 postRaw 发送
     */
    private fun <T> sendRequest(
        requestCode: Int,
        path: String,
        clazz: Class<T>,
        params: WeakHashMap<*, *>?,
        isPaused: Boolean,
        callback: ResponseCallBack<*>?
    ) {
        val request = TaskRequest(requestCode, host, path, params)
        request.mode = 3
        request.isPaused = isPaused

        // The callback is passed on typed to the same T as clazz, so it must expect
        // GiftImageEntity.
        postRaw(request, clazz, callback as ResponseCallBack<T>)
    }

}
