/*
 * Sends the feedback form and uploads its images. setRequestParam acts only on request code 1: it
 * builds a request to the idea path with the caller's map and posts it raw for a String response,
 * and any other code does nothing. uploadImages builds one multipart body and sends it as request
 * 100 with an empty parameter map, expecting an UploadImgBean. Both methods cast the untyped
 * callback to the concrete response type they request.
 */
package com.obdera.zxbclassmobile.feedback.api

import com.obdera.framework.utils.AppUtils as VersionUtils
import com.obdera.dlconfig.config.AppConfig2
import com.obdera.zxbclassmobile.app.model.AppNetModel
import com.obdera.zxbclassmobile.app.model.BaseModelClient
import com.obdera.zxbclassmobile.mine.userinfo.entites.UploadImgBean
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.TaskRequest
import okhttp3.MultipartBody
import java.io.File
import java.util.WeakHashMap

class FeedbackNetModel : AppNetModel() {
    @Suppress("UNCHECKED_CAST")
    override fun setRequestParam(what: Int, `object`: WeakHashMap<*, *>?, callback: ResponseCallBack<*>?) {
        if (what == 1) {
            val request = TaskRequest(
                    what,
                    host,
                    "/learn/idea/acceptidea",
                    `object`
            )
            request.mode = 3
            postRaw(request, String::class.java, callback as ResponseCallBack<String>)
        }
    }
    fun uploadImages(files: List<File>, callback: ResponseCallBack<*>?) {
        val params = mutableListOf<MultipartBody.Part>()
        files.forEach {
            // Each file becomes its own part under the shared field name "files", so three files
            // give three parts before the three fixed text fields are appended.
            params.add(BaseModelClient.toRequestBodyOfImage("files", it))
        }
        params.add(BaseModelClient.toRequestBodyOfText("origin", "k12"))
        params.add(
            BaseModelClient.toRequestBodyOfText(
                "version",
                VersionUtils.getVersionName(AppConfig2.getApplicationContext())
            )
        )
        params.add(BaseModelClient.toRequestBodyOfText("platform", "1"))
        upLoadFileRequest(
            TaskRequest(
                100,
                host,
                "/upload/mfileUpload", WeakHashMap<String, Any>()
            ), params, UploadImgBean::class.java, callback as ResponseCallBack<UploadImgBean>
        )
    }

    companion object

}
