@file:JvmName("UiExtensionsKt")

package com.obdera.zxbclassmobile.app.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.obdera.zxbclassmobile.app.auth.UserPrefs
import com.obdera.zxbclassmobile.app.model.AppNetModel
import com.obdera.zxbclassmobile.app.widget.dialog.DraftFragmentDialog
import com.pritaren.commonlib.base.BaseNetViewModel
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.utils.DensityUtils
import com.pritaren.commonlib.utils.ToastUtils
import java.util.WeakHashMap

/**
 *
 * 文件描述：ui层拓展函数
 */

/**
 * 发起网络请求
 * @receiver T
 * @param requestId Int接口Id
 * @param params WeakHashMap<String, Any>请求参数集合
 * @param callBack HttpCallback<R> 回调
 */
fun <T : BaseNetViewModel<M>, M : AppNetModel, R> T.requestApi(requestId: Int, params: WeakHashMap<String, Any>, callBack: HttpCallback<R>) {
    // When model is null the request is skipped silently and callBack is never invoked.
    model?.setRequestParam(requestId, params, callBack)
}

/**
 * 发起网络请求: the same request, with the view model passed in and a map of any key and value type
 */
@JvmName("requestApiFor")
fun requestApi(viewModel: BaseNetViewModel<*>, requestId: Int, params: WeakHashMap<*, *>, callBack: HttpCallback<*>) {
    (viewModel.model as AppNetModel?)?.setRequestParam(requestId, params, callBack)
}

/**
 * weakhashmap参数添加用户id
 */
fun WeakHashMap<String, Any>.setUserID() {
    UserPrefs.putUserId(this)
}

fun getString(id: Int): String {
    return DensityUtils.getString(id)
}
//Fragment 展示展示草稿
fun Fragment.showDraft(){
    // activity is null when the fragment is detached. The nullable cast passes that null on, but
    // it throws if the host is not an AppCompatActivity.
    DraftFragmentDialog().showSelf(activity as AppCompatActivity?)
}
//Activity 展示草稿
fun AppCompatActivity.showDraft(){
    DraftFragmentDialog().showSelf(this as AppCompatActivity)
}

fun AppCompatActivity.showToast(str:String){
    ToastUtils.show(str)
}
