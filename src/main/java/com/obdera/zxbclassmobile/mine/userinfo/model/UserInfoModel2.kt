/*
 * Turns numeric request codes into typed POST requests for region lists, delivery addresses and
 * the user profile, and sends image files as multipart uploads. setRequestParam overrides the
 * AppNetModel hook: for a given code it builds a TaskRequest on the shared host for the matching
 * path. It then passes the request to postRaw with the response class the callback will receive.
 * uploadImage skips that dispatch and builds its own request from multipart parts.
 */
package com.obdera.zxbclassmobile.mine.userinfo.model

import com.obdera.dlconfig.config.AppConfig2
import com.obdera.framework.utils.AppUtils as VersionUtils
import com.obdera.zxbclassmobile.app.model.AppNetModel
import com.obdera.zxbclassmobile.app.model.BaseModelClient
import com.obdera.zxbclassmobile.mine.minehome.entites.UserInfoEntity
import com.obdera.zxbclassmobile.mine.userinfo.entites.AddressBean
import com.obdera.zxbclassmobile.mine.userinfo.entites.CityBean
import com.obdera.zxbclassmobile.mine.userinfo.entites.CommonBean
import com.obdera.zxbclassmobile.mine.userinfo.entites.CountyBean
import com.obdera.zxbclassmobile.mine.userinfo.entites.EditUserInfoEntity
import com.obdera.zxbclassmobile.mine.userinfo.entites.ProvinceBean
import com.obdera.zxbclassmobile.mine.userinfo.entites.UploadImgBean
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.TaskRequest
import okhttp3.MultipartBody
import java.io.File
import java.util.WeakHashMap

class UserInfoModel2 : AppNetModel() {

    companion object {
    }

    override fun setRequestParam(reqType: Int, params: WeakHashMap<*, *>?, callback: ResponseCallBack<*>?) {
        // Each branch casts the untyped callback to its endpoint's response type without a check,
        // and a null callback fails at the cast. Codes with no branch send nothing.
        when (reqType) {
            6 -> {
                // Codes 6 to 9 (province, city, county and delivery-list lookups) also set
                // isPaused; the delete and add codes 10 and 11 do not.
                val request = TaskRequest(reqType, host, "/course/view_order/getProvince", params).apply {
                    mode = 3
                    isPaused = true
                }
                postRaw<ProvinceBean>(request, ProvinceBean::class.java, callback as ResponseCallBack<ProvinceBean>)
            }
            7 -> {
                val request = TaskRequest(reqType, host, "/course/view_order/getCity", params).apply {
                    mode = 3
                    isPaused = true
                }
                postRaw<CityBean>(request, CityBean::class.java, callback as ResponseCallBack<CityBean>)

            }
            8 -> {
                val request = TaskRequest(reqType, host, "/course/view_order/getCounty", params).apply {
                    mode = 3
                    isPaused = true
                }
                postRaw<CountyBean>(request, CountyBean::class.java, callback as ResponseCallBack<CountyBean>)

            }
            9 -> {
                val request = TaskRequest(reqType, host, "/course/view_order/getDeliveryList", params).apply {
                    mode = 3
                    isPaused = true
                }
                postRaw<AddressBean>(request, AddressBean::class.java, callback as ResponseCallBack<AddressBean>)

            }
            10 -> {
                val request = TaskRequest(reqType, host, "/course/xuan_order/delOrderDelivery", params).apply {
                    mode = 3
                }
                postRaw<CommonBean>(request, CommonBean::class.java, callback as ResponseCallBack<CommonBean>)
            }
            11 -> {
                val request = TaskRequest(reqType, host, "/course/xuan_order/addOrderDelivery", params).apply {
                    mode = 3
                }
                postRaw<CommonBean>(request, CommonBean::class.java, callback as ResponseCallBack<CommonBean>)
            }
            // Code 5 is the only request here that is sent without mode = 3.
            5 -> {
                val request = TaskRequest(reqType, host, "/k12User/user/getUser", params)
                postRaw<UserInfoEntity>(request, UserInfoEntity::class.java, callback as ResponseCallBack<UserInfoEntity>);
            }

            // Codes 1 to 4 share the update path and the EditUserInfoEntity response, so the
            // fields being changed come only from params.
            1,
            2,
            3,
            4 -> {
                val request = TaskRequest(reqType, host, "/k12User/user/updateUser", params).apply {
                    mode = 3
                }
                postRaw<EditUserInfoEntity>(request, EditUserInfoEntity::class.java, callback as ResponseCallBack<EditUserInfoEntity>);
            }

        }
    }


    /**
     * 图片上传
     */
    fun uploadImage(file: File, callback: HttpCallback<*>?) {
        // The image goes in a part named files, followed by three text fields: origin, the app's
        // version name read from the application context, and platform.
        val list = arrayListOf<MultipartBody.Part>();
        list.add(BaseModelClient.toRequestBodyOfImage("files", file))
        list.add(BaseModelClient.toRequestBodyOfText("origin", "k12"))
        list.add(BaseModelClient.toRequestBodyOfText("version", VersionUtils.getVersionName(AppConfig2.getApplicationContext())))
        list.add(BaseModelClient.toRequestBodyOfText("platform", "1"))
        // Code 100 is not one of the setRequestParam codes, and the params map stays empty because
        // every field travels in the multipart list.
        val request = TaskRequest(100, host, "/upload/mfileUpload", WeakHashMap<String, Any>())
        upLoadFileRequest(request, list, UploadImgBean::class.java, callback as HttpCallback<UploadImgBean>)
    }


}
