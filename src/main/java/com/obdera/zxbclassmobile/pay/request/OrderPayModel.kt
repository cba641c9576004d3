/*
 * Sends order and payment requests by two routes. setRequestParam maps codes 0 to 6 to endpoints,
 * and all but code 5 go through sendRequest, which sets mode 3 and posts with postRaw. Code 5 and
 * the public request and query methods instead build a TaskRequest with isPaused false and post it
 * with HttpClient's postJson. On that route createCallback wraps the caller's callback in a
 * ResponseSubscriber, and nothing is sent when the callback is null. Several endpoints can be
 * reached by both routes, and each route parses the reply into a different entity type.
 */
package com.obdera.zxbclassmobile.pay.request

import com.obdera.zxbclassmobile.app.model.AppNetModel
import com.obdera.zxbclassmobile.mine.userinfo.entites.GradeInfoEntity
import com.obdera.zxbclassmobile.pay.entities.AddOrderEntity
import com.obdera.zxbclassmobile.pay.entities.AlipayEntity
import com.obdera.zxbclassmobile.pay.entities.AlipayPakegeEntity
import com.obdera.zxbclassmobile.pay.entities.AppPay
import com.obdera.zxbclassmobile.pay.entities.ConfirmOrderEntity
import com.obdera.zxbclassmobile.pay.entities.GetPayEntity
import com.obdera.zxbclassmobile.pay.entities.QueryPayResultEntity
import com.obdera.zxbclassmobile.pay.entities.ThirdEntity
import com.pritaren.commonlib.base.HttpClient
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.ResponseSubscriber
import com.pritaren.commonlib.base.TaskRequest
import com.pritaren.commonlib.utils.ApiError
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import java.util.WeakHashMap

class OrderPayModel : AppNetModel() {

    companion object {}

    override fun setRequestParam(
        requestCode: Int,
        params: WeakHashMap<*, *>?,
        callback: ResponseCallBack<*>?
    ) {
        // Codes outside 0 to 6 match no branch, so no request is built and the callback is never
        // called.
        when (requestCode) {
            0 -> {
                sendRequest(requestCode, "/course/view_order/getOrderInfo", ConfirmOrderEntity::class.java, params, false, callback)
            }

            1 -> {
                sendRequest(requestCode, "/course/view_order/getMoney", GetPayEntity::class.java, params, false, callback)
            }
            2 -> {
                sendRequest(requestCode, "/course/xuan_order/addOrder", AddOrderEntity::class.java, params, false, callback)
            }

            3 -> {
                sendRequest(requestCode, "/course/view_order/getPayThird", ThirdEntity::class.java, params, false, callback)
            }
            4 -> {
                sendRequest(requestCode, "/course/alipay/toAlipayUrl", AlipayEntity::class.java, params, false, callback)
            }
            5 -> {
                // Unlike sendRequest, this path leaves the cache mode at the TaskRequest default,
                // posts through postJson instead of postRaw, and parses the reply as
                // GradeInfoEntity.
                val request = TaskRequest(requestCode, host, "/course/view_order/wxAppPay", params)
                request.isPaused = false

                // The request is posted only when a callback exists; with a null callback the
                // TaskRequest is built and dropped.
                callback?.let {
                    // This lifecycleProvider comes from the model itself, while the public request
                    // methods below take one from their caller.
                    val observable = HttpClient.getInstance().postJson(lifecycleProvider, request, GradeInfoEntity::class.java)
                    observable.subscribe(createCallback(request, callback))
                }
            }

            6 -> {
                sendRequest(requestCode, "/course/view_order/alipayStatus", AlipayEntity::class.java, params, false, callback)
            }

        }
    }

    /**
     * Adapts an HttpCallback to the ResponseSubscriber that postJson's observable expects. A
     * parsed entity goes to onSuccess and an ApiError to onError, each paired with
     * request.getDataSource().
     */
    private fun <T> createCallback(
        request: TaskRequest,
        callback: HttpCallback<T>
    ): ResponseSubscriber<*> {
        return object : ResponseSubscriber<T>() {
            override fun onResponseSuccess(entity: T) {
                // getDataSource is read when the reply arrives, not when the subscriber is
                // created.
                callback.onSuccess(request.getDataSource(), entity)
            }

            override fun onResponseError(exception: ApiError) {
                callback.onError(request.getDataSource(), exception)
            }
        }
    }

    /**
     * Uses the same toAlipayUrl endpoint as code 4 of setRequestParam, but posts as JSON, sets no
     * mode and parses the reply as AlipayPakegeEntity instead of AlipayEntity.
     */
    fun requestAlipayUrl(
        lifecycleProvider: LifecycleProvider<ActivityEvent>?,
        requestCode: Int,
        params: WeakHashMap<*, *>?,
        callback: HttpCallback<*>?
    ) {
        val request = TaskRequest(
            requestCode,
            host,
            "/course/alipay/toAlipayUrl",
            params
        ).apply {
            this.isPaused = false
        }

        callback?.let {
            val observable = HttpClient.getInstance().postJson(
                lifecycleProvider,
                request,
                AlipayPakegeEntity::class.java
            )
            observable.subscribe(
                createCallback(request, callback)
            )
        }
    }

    /**
     * Uses the same wxAppPay endpoint as code 5, but parses the reply as AppPay and uses the
     * caller's lifecycle provider.
     */
    fun requestWxAppPay(
        lifecycleProvider: LifecycleProvider<ActivityEvent>?,
        requestCode: Int,
        params: WeakHashMap<*, *>?,
        callback: HttpCallback<*>?
    ) {
        val request = TaskRequest(
            requestCode,
            host,
            "/course/view_order/wxAppPay",
            params
        ).apply {
            this.isPaused = false
        }
        callback?.let {
            val observable = HttpClient.getInstance().postJson(
                lifecycleProvider,
                request,
                AppPay::class.java
            )
            observable.subscribe(
                createCallback(request, callback)
            )
        }
    }

    /**
     * Uses the same getPayThird endpoint and ThirdEntity reply as code 3, but sends through
     * postJson instead of postRaw and without mode 3.
     */
    fun requestPayThird(
        lifecycleProvider: LifecycleProvider<ActivityEvent>?,
        requestCode: Int,
        params: WeakHashMap<*, *>?,
        callback: HttpCallback<*>?
    ) {
        val request = TaskRequest(
            requestCode,
            host,
            "/course/view_order/getPayThird",
            params
        ).apply {
            this.isPaused = false
        }

        callback?.let {
            val observable = HttpClient.getInstance().postJson(
                lifecycleProvider,
                request,
                ThirdEntity::class.java
            )
            observable.subscribe(
                createCallback(request, callback)
            )
        }
    }

    /**
     * Queries a payment result. Code 8 asks the alipayStatus endpoint and code 7 asks
     * wxOrderQuery, and both replies are parsed as QueryPayResultEntity.
     */
    fun queryPayStatus(
        lifecycleProvider: LifecycleProvider<ActivityEvent>?,
        requestCode: Int,
        params: WeakHashMap<*, *>?,
        callback: HttpCallback<*>?
    ) {
        // Only codes 7 and 8 build a request; any other code leaves request null.
        val request = when (requestCode) {
            8 -> {
                TaskRequest(
                    requestCode,
                    host,
                    "/course/view_order/alipayStatus",
                    params
                ).apply {
                    this.isPaused = false
                }
            }
            7 -> {
                TaskRequest(
                    requestCode,
                    host,
                    "/course/view_order/wxOrderQuery",
                    params
                ).apply {
                    this.isPaused = false
                }
            }
            else -> null
        }

        callback?.let {

            val observable = HttpClient.getInstance().postJson(
                lifecycleProvider,
                request,
                QueryPayResultEntity::class.java
            )
            observable.subscribe(
                createCallback(request!!, callback)
            )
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
        // Every request built here carries cache mode 3 and the caller's isPaused. All paths in
        // setRequestParam pass false.
        val request = TaskRequest(requestCode, host, path, params)
        request.mode = 3
        request.isPaused = isPaused

        postRaw(request, clazz, callback as ResponseCallBack<T>)
    }

}
