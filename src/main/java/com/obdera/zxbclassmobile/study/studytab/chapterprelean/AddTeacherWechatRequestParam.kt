/*
 * Request model for the add-teacher page that adds nothing to a request: setRequestParam ignores
 * its event type, map and subscriber.
 */
package com.obdera.zxbclassmobile.study.studytab.chapterprelean

import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.ResponseSubscriber
import java.util.WeakHashMap

class AddTeacherWechatRequestParam : ApiRequestMode() {
    override fun setRequestParam(eventType: Int, params: WeakHashMap<String, Any>?, subscriber: ResponseSubscriber<*>?) {
    }
}
