/*
 * Turns a numeric request type into a network call by pairing it with an endpoint path, a response
 * class and a paused flag in setRequestParam. sendRequest then builds a TaskRequest against the
 * inherited host, sets its mode and paused flag, and passes it to postRaw with the callback. A
 * type other than the two companion constants sends nothing.
 */
package com.obdera.zxbclassmobile.study.studycenter

import com.obdera.zxbclassmobile.app.model.AppNetModel
import com.obdera.zxbclassmobile.study.studycenter.entites.StudyCourseEntity
import com.obdera.zxbclassmobile.study.studycenter.entites.UserEnergy
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.TaskRequest
import java.util.WeakHashMap

class StudyCenterModel : AppNetModel() {
    override fun setRequestParam(type: Int, params: WeakHashMap<*, *>, callback: ResponseCallBack<*>?) {
        when (type) {
            GET_COURSE_INFO -> sendRequest(type, "/learn/course/info", StudyCourseEntity::class.java, params, true, callback)
            GET_USER_ENERGY -> sendRequest(type, "/learn/getUserEnergy", UserEnergy::class.java, params, false, callback)
            else -> {}
        }
    }



    private fun <T> sendRequest(
        type: Int,
        path: String,
        cls: Class<T>,
        params: WeakHashMap<*, *>,
        paused: Boolean,
        callback: ResponseCallBack<*>?
    ) {
        val request = TaskRequest(type, host, path, params)
        request.mode = 3
        request.isPaused = paused
        // The callback must accept the type given by cls. The cast is unchecked, so a mismatch is
        // not caught here and only shows up where the callback uses the parsed value.
        postRaw(request, cls, callback as ResponseCallBack<T>)
    }


    companion object {
        // Request types handled by setRequestParam
        const val GET_COURSE_INFO = 0
        const val GET_USER_ENERGY = 1
    }
}
