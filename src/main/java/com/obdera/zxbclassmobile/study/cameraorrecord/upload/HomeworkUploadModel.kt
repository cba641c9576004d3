/*
 * Uploads a homework image as a multipart request. uploadImage builds four parts: the file under
 * files, and the text fields origin, version (the app's version name) and platform. It posts them
 * to /upload/mfileUpload on the model's host with an empty parameter map and parses the reply as
 * UploadImgBean.
 */
package com.obdera.zxbclassmobile.study.cameraorrecord.upload

import com.obdera.framework.utils.AppUtils as VersionUtils
import com.obdera.dlconfig.config.AppConfig2
import com.obdera.zxbclassmobile.app.model.AppNetModel
import com.obdera.zxbclassmobile.app.model.BaseModelClient
import com.obdera.zxbclassmobile.mine.userinfo.entites.UploadImgBean
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.TaskRequest
import okhttp3.MultipartBody
import java.io.File
import java.util.WeakHashMap

class HomeworkUploadModel : AppNetModel() {
    fun uploadImage(file: File, callback: HttpCallback<*>?) {
        val body = ArrayList<MultipartBody.Part>()
        val map= BaseModelClient.toRequestBodyOfImage("files",file)
        body.add(map)
        val map2= BaseModelClient.toRequestBodyOfText("origin","k12")
        body.add(map2)
        val map3= BaseModelClient.toRequestBodyOfText("version", VersionUtils.getVersionName(AppConfig2.getContext()))
        body.add(map3)
        val map4= BaseModelClient.toRequestBodyOfText("platform","1")
        body.add(map4)
        // The wildcard callback is cast to HttpCallback<UploadImgBean>, so its type matches the
        // UploadImgBean class given for parsing.
        upLoadFileRequest(TaskRequest(100, getHost(), "/upload/mfileUpload", WeakHashMap<String, Any>()), body, UploadImgBean::class.java, callback as HttpCallback<UploadImgBean>)
    }

    override fun setRequestParam(index: Int, map: WeakHashMap<*, *>?, callback: ResponseCallBack<*>?) {

    }

    companion object
}
