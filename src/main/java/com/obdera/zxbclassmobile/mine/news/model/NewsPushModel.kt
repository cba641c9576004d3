/*
 * Maps the news screens' request ids to POST endpoints under /course/system_push. Each is built as
 * a TaskRequest on the inherited host and sent with postRaw along with the class to parse into.
 * Ids 1 and 2 fetch the notice list and the study-reminder list; ids 3 and 4 ask for read state as
 * an Int. NoticeMessageViewModel sends id 1 and NewsViewModel sends ids 3 and 4.
 */
package com.obdera.zxbclassmobile.mine.news.model

import com.obdera.zxbclassmobile.app.model.AppNetModel
import com.obdera.zxbclassmobile.mine.news.entites.NoticeMessageInfo
import com.obdera.zxbclassmobile.mine.news.entites.StudyRemindInfo
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.TaskRequest
import java.util.WeakHashMap

class NewsPushModel : AppNetModel() {

    /**
     * A request id other than 1 to 4 matches no branch, so nothing is posted and the callback is
     * never used.
     */
    override fun setRequestParam(requestId: Int, param: WeakHashMap<*, *>?, callback: ResponseCallBack<*>?) {
        when (requestId) {
            1 -> {
                // Every branch sets the same mode and differs only in path and result class.
                val task = TaskRequest(requestId, host, "/course/system_push/getPushInformList", param)
                task.mode = 3
                postRaw(task, NoticeMessageInfo::class.java, callback as ResponseCallBack<NoticeMessageInfo>)
            }
            2 -> {
                val task = TaskRequest(requestId, host, "/course/system_push/getPushLearnList", param)
                task.mode = 3
                postRaw(task, StudyRemindInfo::class.java, callback as ResponseCallBack<StudyRemindInfo>)
            }
            3 -> {
                val task = TaskRequest(requestId, host, "/course/system_push/pushInformIsRead", param)
                task.mode = 3
                postRaw(task, Int::class.java, callback as ResponseCallBack<Int>)
            }
            4 -> {
                val task = TaskRequest(requestId, host, "/course/system_push/learnRemindIsRead", param)
                task.mode = 3
                postRaw(task, Int::class.java, callback as ResponseCallBack<Int>)
            }
        }
    }

    companion object

}
