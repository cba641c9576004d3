/*
 * Network model that turns a request type code into a POST: setRequestParam picks the endpoint
 * path and response class for the code, builds a TaskRequest with the host from getHost and the
 * caller's params, and hands it to postRaw with the caller's callback. Callers choose the code
 * from the companion constants.
 */
package com.obdera.zxbclassmobile.study.studytab

import com.obdera.zxbclassmobile.app.model.AppNetModel
import com.obdera.zxbclassmobile.study.studycenter.entites.ClassRoomBean
import com.obdera.zxbclassmobile.study.studytab.courseware.model.CourseWareEntity
import com.obdera.zxbclassmobile.study.studytab.entites.LinkButtonStatus
import com.obdera.zxbclassmobile.study.studytab.entites.StudyCenterChapterEntity
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.TaskRequest
import java.util.WeakHashMap

class StudyTabNetModel : AppNetModel(){
    /**
     * Type codes accepted by setRequestParam; each is also stored in the TaskRequest it produces.
     */
    companion object {
        /** 加载章节数据*/
        const val TYPE_CHAPTERINFO = 0
        /** 加载按钮的状态*/
        const val TYPE_LINKSTATUS = 1

        /** 加载课堂信息*/
        const val TYPE_CLASSROOM = 2

        /** 获取回放地址*/
        const val TYPE_REFRESH_LESSONSTATUS = 3

        /** 请求课件信息*/
        const val TYPE_GET_COURSEWARE = 4

    }

    /**
     * For example, type 1 posts to /learn/link/button/status and parses a LinkButtonStatus. A code
     * with no branch sends nothing and never calls the callback. The callback's type argument must
     * match the branch's entity class; because generics are erased, a mismatch is not caught at
     * the cast.
     */
    override fun setRequestParam(type: Int, params: WeakHashMap<*, *>?, callback: ResponseCallBack<*>?) {
        when(type){
            TYPE_CHAPTERINFO -> {
                var request = TaskRequest(type, getHost(), "/learn/chapter/info", params)
                postRaw(request, StudyCenterChapterEntity::class.java, callback as ResponseCallBack<StudyCenterChapterEntity>)
            }

            TYPE_LINKSTATUS -> {
                var request = TaskRequest(type, getHost(), "/learn/link/button/status", params)
                postRaw(request, LinkButtonStatus::class.java, callback as ResponseCallBack<LinkButtonStatus>)
            }

            TYPE_CLASSROOM -> {
                var request = TaskRequest(type, getHost(), "/learn/clsr/appInto/classroom", params)
                postRaw(request, ClassRoomBean::class.java, callback as ResponseCallBack<ClassRoomBean>)
            }

            // Uses the same ClassRoomBean response class as TYPE_CLASSROOM, so one callback type
            // can serve both; only the path differs.
            TYPE_REFRESH_LESSONSTATUS -> {
                var request = TaskRequest(type, getHost(), "/learn/clsr/getPlayBackUrl", params)
                postRaw(request, ClassRoomBean::class.java, callback as ResponseCallBack<ClassRoomBean>)
            }

            // Courseware info is parsed into CourseWareEntity, which comes from the courseware
            // package rather than the studytab entities.
            TYPE_GET_COURSEWARE -> {
                var request = TaskRequest(type, getHost(), "/learn/clsr/kejian/info", params)
                postRaw(request, CourseWareEntity::class.java, callback as ResponseCallBack<CourseWareEntity>)
            }
        }
    }

}
