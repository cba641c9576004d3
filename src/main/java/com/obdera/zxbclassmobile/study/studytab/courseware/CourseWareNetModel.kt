/*
 * Supplies the network model, derived from AppNetModel, that CourseWareViewModel creates and hands
 * to its base class as the request model.
 */
package com.obdera.zxbclassmobile.study.studytab.courseware

import com.obdera.zxbclassmobile.app.model.AppNetModel
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseCallBack
import java.util.WeakHashMap

class CourseWareNetModel : AppNetModel() {
    override fun setRequestParam(requestId: Int, params: WeakHashMap<*, *>?, callback: ResponseCallBack<*>?) {

    }
}
