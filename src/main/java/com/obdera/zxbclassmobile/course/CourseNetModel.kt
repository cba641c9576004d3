/*
 * Maps the numeric request codes used by the course screens to server paths and to the bean class
 * each response is parsed into. setRequestParam chooses the path and bean for a code. sendRequest
 * then wraps them, with the host from AppNetModel, into a TaskRequest that postRaw sends. A code
 * outside 1 to 13 matches no branch, so nothing is sent from here and the callback is not invoked.
 */
package com.obdera.zxbclassmobile.course

import com.obdera.zxbclassmobile.app.model.AppNetModel
import com.obdera.zxbclassmobile.course.entities.AdvertisingBean
import com.obdera.zxbclassmobile.course.entities.CouponBean
import com.obdera.zxbclassmobile.course.entities.CourseBean
import com.obdera.zxbclassmobile.course.entities.CourseDetailBean
import com.obdera.zxbclassmobile.course.entities.CourseTypeBean
import com.obdera.zxbclassmobile.course.entities.ExpressInfoBean
import com.obdera.zxbclassmobile.course.entities.OrderCarNumBean
import com.obdera.zxbclassmobile.course.entities.SubjectBean
import com.obdera.zxbclassmobile.course.entities.TeacherBean
import com.obdera.zxbclassmobile.mine.userinfo.entites.CommonBean
import com.obdera.zxbclassmobile.mine.userinfo.entites.EditUserInfoEntity
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.TaskRequest
import java.util.WeakHashMap

class CourseNetModel : AppNetModel() {

    companion object {}

    override fun setRequestParam(requestCode: Int, map: WeakHashMap<*, *>?, callback: ResponseCallBack<*>?) {
        // The last argument to sendRequest is the cache flag. Codes 1, 2 and 10 pass true; every
        // other code passes false.
        when(requestCode){
            1 -> sendRequest(requestCode, "/course/xuan_grade/getSubjectInfo", SubjectBean::class.java, map, true, callback)

            2 -> sendRequest(requestCode, "/course/view_course/getCourseInfo", CourseTypeBean::class.java, map, true, callback)

            3 -> sendRequest(requestCode, "/course/view_order/getAdvertising", AdvertisingBean::class.java, map, false, callback)

            // CourseDetailViewModel passes code 4 with a course_id to requestApi. It expects a
            // ResponseEntity wrapping this CourseDetailBean.
            4 -> sendRequest(requestCode, "/course/view_course/getCourseDetialInfo", CourseDetailBean::class.java, map, false, callback)

            5 -> sendRequest(requestCode, "/course/view_order/getOrderCarNum", OrderCarNumBean::class.java, map, false, callback)

            6 -> sendRequest(requestCode, "/course/view_course/getTeachLocalInfo", TeacherBean::class.java, map, false, callback)

            7 -> sendRequest(requestCode, "/course/view_order/getCouponByID", CouponBean::class.java, map, false, callback)

            // CourseDetailViewModel.addToCart sends code 8 with course_id and cart_src, and reads
            // the result as CommonBean.
            8 -> sendRequest(requestCode, "/course/xuan_course/addCar", CommonBean::class.java, map, false, callback)

            // Code 9 goes to a user path outside the course prefix and parses into
            // EditUserInfoEntity from the userinfo package.
            9 -> sendRequest(requestCode, "/k12User/user/updateUser", EditUserInfoEntity::class.java, map, false, callback)

            10 -> sendRequest(requestCode, "/course/view_course/getMyCourseInfo", CourseBean::class.java, map, true, callback)

            11 -> sendRequest(requestCode, "/course/xuan_course/removeCar", CommonBean::class.java, map, false, callback)

            12 -> sendRequest(requestCode, "/course/invoice/addInvoice", CommonBean::class.java, map, false, callback)

            13 -> sendRequest(requestCode, "/learn/getExperssDetail", ExpressInfoBean::class.java, map, false, callback)
        }
    }

    /**
     * The callback is cast unchecked to HttpCallback<T>, so callers must pass a callback typed for
     * the bean that their request code maps to. isCache is stored in request.isPaused (read as the list flag), and every
     * request uses mode 3.
     */
    private fun <T> sendRequest(requestCode: Int, uri: String, dataClass: Class<T>, para: WeakHashMap<*, *>?, isCache: Boolean, callback: HttpCallback<*>?) {
        // host is inherited from AppNetModel, so every code in this class shares the same host and
        // differs only in path.
        val request = TaskRequest(requestCode, host, uri, para)
        request.mode = 3
        request.isPaused = isCache
        postRaw(request, dataClass, callback as HttpCallback<T>)
    }


}
