/*
 * Routes an integer request type to a server path and a response entity class. Each of the six
 * cases builds a TaskRequest from the base host and the given params, sets three retries and posts
 * it through postRaw. The untyped callback is cast to a callback for that case's entity, so
 * callers must pass a callback whose type matches the request type. Any type outside 1 to 6 sends
 * nothing and never calls the callback back.
 */
package com.obdera.zxbclassmobile.study.des

import android.util.Log
import com.obdera.zxbclassmobile.app.auth.UserPrefs
import com.obdera.zxbclassmobile.app.model.AppNetModel
import com.obdera.zxbclassmobile.study.des.entites.DescriptionPageEntity
import com.obdera.zxbclassmobile.study.des.entites.DisciplineEntity
import com.obdera.zxbclassmobile.study.des.entites.PlayUrlEntity
import com.obdera.zxbclassmobile.study.des.entites.PreVideoEntity
import com.obdera.zxbclassmobile.study.studycenter.entites.ExamTestResultEntity
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.TaskRequest
import java.util.WeakHashMap

/**
 * @description Http请求
 */
class DescriptionRequestModel : AppNetModel() {

	companion object {}


	/**
	 * Because of erasure, these generic casts are not checked at runtime, so a callback with the
	 * wrong type fails only when the parsed entity is delivered.
	 */
	override fun setRequestParam(type: Int, params: WeakHashMap<*, *>?, callback: ResponseCallBack<*>?) {
		when (type) {
			1 -> {
				val request = TaskRequest(type, host, "/learn/energy/info", params)
				request.retryCount = 3
				val uid = UserPrefs.getUserId()
				// The user id read just above is not part of the request; only params are sent.
				postRaw(request, DescriptionPageEntity::class.java, callback as ResponseCallBack<DescriptionPageEntity>)
			}
			2 -> {
				val request = TaskRequest(type, host, "/learn/paper/info", params)
				request.retryCount = 3
				postRaw(request, DisciplineEntity::class.java, callback as ResponseCallBack<DisciplineEntity>)
			}
			3 -> {
				val request = TaskRequest(type, host, "/learn/answer/commit", params)
				request.retryCount = 3
				// Types 3 and 5 both parse into ExamTestResultEntity, from the commit path and the
				// result path respectively.
				postRaw(request, ExamTestResultEntity::class.java, callback as ResponseCallBack<ExamTestResultEntity>)
			}
			4 -> { //学练评获取预习地址
				val request = TaskRequest(type, host, "/learn/getYuxiAddress", params)
				request.retryCount = 3
				postRaw(request, PreVideoEntity::class.java, callback as ResponseCallBack<PreVideoEntity>)
			}
			5 -> {
				val request = TaskRequest(type, host, "/learn/test/result", params)
				// Type 5 logs the user id and the full params map under the TokenInterceptor tag
				// before posting.
				Log.d("TokenInterceptor", "setRequestParam: uid == "+UserPrefs.getUserId())
				Log.d("TokenInterceptor", "setRequestParam: "+params)
				request.retryCount = 3
				postRaw(request, ExamTestResultEntity::class.java, callback as ResponseCallBack<ExamTestResultEntity>)
			}
			6 -> {
				// Only this case uses a path outside the /learn prefix; it returns a
				// PlayUrlEntity.
				val request = TaskRequest(type, host, "/k12video/hls/getVideoPath", params)
				request.retryCount = 3
				postRaw(request, PlayUrlEntity::class.java, callback as ResponseCallBack<PlayUrlEntity>)
			}
        }
    }
}
