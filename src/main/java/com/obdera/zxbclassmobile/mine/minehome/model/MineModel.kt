/*
 * Maps each request type code to an endpoint path and the entity class its response is parsed
 * into.
 */
package com.obdera.zxbclassmobile.mine.minehome.model

import com.obdera.zxbclassmobile.app.model.AppNetModel
import com.obdera.zxbclassmobile.mine.entities.MyCouponBean
import com.obdera.zxbclassmobile.mine.minehome.entites.UserInfoEntity
import com.obdera.zxbclassmobile.mine.order.entities.OrderBean
import com.obdera.zxbclassmobile.mine.positivepower.entities.PositiveEnergyBean
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.TaskRequest
import java.util.WeakHashMap

class MineModel:AppNetModel(){

    /**
     * Each branch builds a TaskRequest on host with the caller's map as parameters, allows 3
     * retries and sends it with postRaw; the energy and coupon branches also clear isPaused. A
     * code outside the four constants matches no branch and sends nothing. The callback casts
     * don't check the type argument at runtime, so the caller must pass a callback built for that
     * branch's entity.
     */
    override fun setRequestParam(requestType: Int, map: WeakHashMap<*,*>?, httpCallback: ResponseCallBack<*>?) {
        when (requestType) {
            CODE_USER_INFO -> {
                val taskUserInfo = TaskRequest(requestType, host, "/k12User/user/getUser", map as WeakHashMap<Any?, Any?>?)
                taskUserInfo.retryCount = 3
                this.postRaw(taskUserInfo, UserInfoEntity::class.java, httpCallback as ResponseCallBack<UserInfoEntity>)
            }
            CODE_MY_ENERGY -> {
                val taskEnergy = TaskRequest(requestType, host, "/learn/getUserEnergyList", map as WeakHashMap<Any?, Any?>?)
                taskEnergy.retryCount = 3
                taskEnergy.isPaused = false
                this.postRaw(taskEnergy, PositiveEnergyBean::class.java, httpCallback as ResponseCallBack<PositiveEnergyBean>)
            }
            CODE_MY_COUPON -> {
                val taskCoupon = TaskRequest(requestType, host, "/learn/coupon/info", map as WeakHashMap<Any?, Any?>?)
                taskCoupon.retryCount = 3
                taskCoupon.isPaused = false
                this.postRaw(taskCoupon, MyCouponBean::class.java, httpCallback as ResponseCallBack<MyCouponBean>)
            }
            CODE_MY_ORDER -> {
                val taskOrder = TaskRequest(requestType, host, "/course/view_order/getMyOrder", map as WeakHashMap<Any?, Any?>?)
                taskOrder.retryCount = 3
                this.postRaw(taskOrder, OrderBean::class.java, httpCallback as ResponseCallBack<OrderBean>)
            }
        }
    }

    companion object{
        /**
         * Request type codes passed to requestApi; MineCouponViewModel uses CODE_MY_COUPON, which
         * selects the /learn/coupon/info branch.
         */
        const val CODE_USER_INFO=1
        const val CODE_MY_ENERGY=2
        const val CODE_MY_COUPON=3
        const val CODE_MY_ORDER=4
    }
}
