/*
 * Backs a new-address form by holding the edited AddressBean, a lazily loaded province list, and
 * commands for the picker, save, default switch and close buttons. Every network call goes through
 * onEventReceived, keyed by request codes 6, 7, 8 and 11. A province response requests cities for
 * the saved province, and that response requests counties for the saved city, recording matched
 * positions in indexs along the way. indexs must be assigned before a province response arrives or
 * fillAddressFromIndexes runs. Saving needs updateEnabled to have set enabled first; it then posts
 * the address fields, finishes and broadcasts an event.
 */
package com.obdera.zxbclassmobile.mine.userinfo.viewmodel

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import com.obdera.framework.utils.CollectionUtils as ListUtil
import com.obdera.framework.utils.ToastUtils as ToastUtil
import com.obdera.dlconfig.config.AppConfig2
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.mine.userinfo.model.UserInfoModel2
import com.obdera.zxbclassmobile.mine.userinfo.entites.AddressBean
import com.obdera.zxbclassmobile.mine.userinfo.entites.CityBean
import com.obdera.zxbclassmobile.mine.userinfo.entites.CommonBean
import com.obdera.zxbclassmobile.mine.userinfo.entites.CountyBean
import com.obdera.zxbclassmobile.mine.userinfo.entites.ProvinceBean
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.BaseNetViewModel
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.base.SingleLiveEvent
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.utils.ApiError
import com.pritaren.commonlib.view.SwitchView
import org.simple.eventbus.EventBus
import java.util.ArrayList
import java.util.WeakHashMap

class AddressNewViewModel (application: Application) : BaseNetViewModel<UserInfoModel2>(application)  {

    /**
     * Set when the picker is tapped before provinces exist, so the province response fires
     * closeEvent once the list is filled and then clears the flag.
     */
    private var pendingProvinceLoad = false
    private val closeEvent = SingleLiveEvent<Void>()

    private val provinceList = ObservableField<MutableList<ProvinceBean>>().apply { set(mutableListOf()) }
    private val address = ObservableField<AddressBean>().apply { set(AddressBean()) }
    private val enabled = ObservableField<Boolean>().apply { set(false) }
    /**
     * Evaluated once at construction from the fresh AddressBean; later changes to is_default do
     * not update this field.
     */
    private val defaultChecked = ObservableField<Boolean>().apply { set(address.get()?.is_default != 0) }
    private val pickerCommand = GuardedAction<Any>(ClickAction {
        // With no provinces yet, the tap is remembered and a load starts; otherwise closeEvent
        // fires at once.
        if (ListUtil.isEmpty(provinceList.get())) {
            setPendingProvinceLoad(true)
            fetchProvinces()
        } else {
            closeEvent.call()
        }
    })
    private val saveCommand = GuardedAction<Any>(ClickAction {
        // Only a non-empty phone shorter than 11 characters is rejected, so an empty or longer
        // number passes this check; for example "1380013" (7 characters) shows the toast and
        // stops. The non-empty test keeps the !! on length from throwing.
        if (!TextUtils.isEmpty(address.get()?.receive_phone) && address.get()?.receive_phone?.length!! < 11) {
            showToast("请您输入11位手机号")
            return@ClickAction
        }
        // enabled starts as false and is only ever set to true or false, so the !! does not throw.
        if (enabled.get()!!) {
            // These keys are the parameters of request 11; absent values are sent as null entries.
            val map = WeakHashMap<String, Any?>().apply {
                put("receive_name", address.get()?.receive_name)
                put("receive_phone", address.get()?.receive_phone)
                put("receive_province", address.get()?.receive_province)
                put("receive_city", address.get()?.receive_city)
                put("receive_county", address.get()?.receive_county)
                put("detail_adr", address.get()?.detail_adr)
                put("delivery_id", address.get()?.delivery_id)
                put("is_default", address.get()?.is_default)
            }
            onEventReceived(11, map)
        }
    })
    /**
     * The new state is read from the SwitchView after the click and stored as 1 when opened, 0
     * otherwise; clicks from other view types are ignored.
     */
    private val defaultSwitchListener = ObservableField<View.OnClickListener>().apply { set(View.OnClickListener {
        if (it is SwitchView) {
            if (it.isOpened) {
                address.get()?.is_default = 1
            } else {
                address.get()?.is_default = 0
            }
        }
    }) }
    private val finishCommand = GuardedAction<Any>(ClickAction { finish() })
    /**
     * Matched positions as [province, city, county]. Reading it before assignment throws
     * UninitializedPropertyAccessException. The county response writes element 2, and
     * fillAddressFromIndexes branches on a length of 2 or 3.
     */
    lateinit var indexs: IntArray

    override fun createModel(): UserInfoModel2 {
        return createUserInfoModel()
    }

    public override fun onStop() {
    }

    override fun onReleaseResources() {
    }

    fun getCloseEvent(): SingleLiveEvent<Void> {
        return closeEvent
    }

    fun setPendingProvinceLoad(pending: Boolean) {
        pendingProvinceLoad = pending
    }

    fun isPendingProvinceLoad(): Boolean {
        return pendingProvinceLoad
    }

    fun getProvinceList(): ObservableField<MutableList<ProvinceBean>> {
        return provinceList
    }

    protected fun createUserInfoModel(): UserInfoModel2 {
        return UserInfoModel2()
    }

    fun getAddress(): ObservableField<AddressBean> {
        return address
    }

    fun getEnabled(): ObservableField<Boolean> {
        return enabled
    }

    fun getDefaultChecked(): ObservableField<Boolean> {
        return defaultChecked
    }

    fun getPickerCommand(): GuardedAction<Any> {
        return pickerCommand
    }

    fun getSaveCommand(): GuardedAction<Any> {
        return saveCommand
    }

    /**
     * Request 6 takes no parameters.
     */
    fun fetchProvinces() {
        onEventReceived(6, WeakHashMap<String, Any?>())
    }

    /**
     * No loading indicator is shown here, because this runs inside the chain started by the
     * province request, which already shows one.
     */
    fun loadCities(areaParentId: Int) {
        val map = WeakHashMap<String, Any?>().apply { put("area_parent_id", areaParentId) }
        onEventReceived(7, map)
    }

    fun loadCounties(areaParentId: Int) {
        val map = WeakHashMap<String, Any?>().apply { put("area_parent_id", areaParentId) }
        onEventReceived(8, map)
    }

    // 6: provinces, 7: cities, 8: counties, 11: save address
    override fun onEventReceived(requestCode: Int, map: WeakHashMap<String, Any?>?) {
        super.onEventReceived(requestCode, map)
        // Unknown codes do nothing beyond the super call.
        when (requestCode) {
            11 -> {
                showLoading()
                // Every caller in this class passes a non-null map, so the !! holds for these
                // paths.
                requestApi(this, requestCode, map!!, object : HttpCallback<ResponseEntity<CommonBean>> {
                    override fun onSuccess(requestCode: Int, entity: ResponseEntity<CommonBean>) {
                        dismissLoading()
                        // The screen closes before 1 is posted under TAG_USER_ADDRESS_ADD.
                        finish()
                        EventBus.getDefault().post(1, "TAG_USER_ADDRESS_ADD")
                    }

                    override fun onError(requestCode: Int, apiError: ApiError) {
                        dismissLoading()
                        // On failure the form stays open with its data, so the user can retry.
                        ToastUtil.show(AppConfig2.getContext(), "新建地址失败，请重试")
                    }
                })
            }

            6 -> {
                showLoading()
                requestApi(this, requestCode, map!!, object : HttpCallback<ResponseEntity<MutableList<ProvinceBean>>> {
                    override fun onSuccess(requestCode: Int, entity: ResponseEntity<MutableList<ProvinceBean>>) {
                        // With a preselected province, loading stays up through the 6 → 7 → 8
                        // chain and is hidden in the county response, or where the chain stops
                        // (no saved province among the results, as for a new address).
                        var citiesRequested = false
                        if (!ListUtil.isEmpty(entity.result)) {
                            // This local shadows the field. The list is replaced in place, which
                            // keeps the same object; set is not called, so observers of
                            // provinceList are not notified by this step.
                            val provinceList = getProvinceList().get()
                            // The initial mutableListOf() is an ArrayList on the JVM, so this
                            // branch runs unless some other list type was set.
                            if (provinceList is ArrayList<ProvinceBean>) {
                                provinceList.clear()
                                provinceList.addAll(entity.result)

                                for (i in 0 until entity.result.size) {
                                    // The first province whose area_id equals the saved
                                    // receive_province wins. For example, ids [11, 12, 13] with
                                    // receive_province 12 give indexs[0] = 1 and request cities
                                    // for 12.
                                    if (address.get()?.receive_province == entity.result[i].area_id) {
                                        indexs[0] = i
                                        citiesRequested = true
                                        loadCities(entity.result[i].area_id)
                                        break
                                    }
                                }
                            }

                            // The pending flag is only cleared when the result is non-empty, so an
                            // empty response leaves the picker waiting for a later load.
                            if (isPendingProvinceLoad()) {
                                closeEvent.call()
                                setPendingProvinceLoad(false)
                            }
                        }
                        if (!citiesRequested) {
                            dismissLoading()
                        }
                    }

                    override fun onError(requestCode: Int, apiError: ApiError) {
                        dismissLoading()
                    }
                })
            }

            7 -> {
                requestApi(this, requestCode, map!!, object : HttpCallback<ResponseEntity<MutableList<CityBean>>> {
                    override fun onSuccess(requestCode: Int, entity: ResponseEntity<MutableList<CityBean>>) {
                        var countiesRequested = false
                        if (!ListUtil.isEmpty(entity.result)) {
                            // The cities are attached under the province at indexs[0], which the
                            // province match that triggered this request has just set.
                            provinceList.get()?.get(indexs[0])?.children = entity.result
                            for (i in 0 until entity.result.size) {
                                if (address.get()?.receive_city == entity.result[i].area_id) {
                                    indexs[1] = i
                                    countiesRequested = true
                                    loadCounties(entity.result[i].area_id)
                                    break
                                }
                            }
                        }
                        // The chain ends here when the list is empty or no city matches, so
                        // loading is hidden now.
                        if (!countiesRequested) {
                            dismissLoading()
                        }
                    }

                    override fun onError(requestCode: Int, apiError: ApiError) {
                        dismissLoading()
                    }
                })
            }

            8 -> {
                requestApi(this, requestCode, map!!, object : HttpCallback<ResponseEntity<MutableList<CountyBean>>> {
                    override fun onSuccess(requestCode: Int, entity: ResponseEntity<MutableList<CountyBean>>) {
                        // The county request is the last link in the chain, so it hides loading
                        // whatever the result.
                        dismissLoading()
                        if (!ListUtil.isEmpty(entity.result)) {
                            // The counties are attached under the city chosen by indexs[0] and
                            // indexs[1] from the two earlier responses.
                            provinceList.get()?.get(indexs[0])?.children?.get(indexs[1])?.children = entity.result
                            for (i in 0 until entity.result.size) {
                                if (address.get()?.receive_county == entity.result[i].area_id) {
                                    indexs[2] = i
                                    break
                                }
                            }
                        }
                    }

                    override fun onError(requestCode: Int, apiError: ApiError) {
                        dismissLoading()
                    }
                })
            }
        }
    }

    /**
     * This tests the display name province, not the receive_province id.
     */
    fun isProvinceEmpty(): Boolean {
        return TextUtils.isEmpty(address.get()?.province)
    }

    /**
     * All six text fields must be non-empty; phone length is checked only by the save command.
     * Callers must invoke this after edits, because nothing else updates enabled.
     */
    fun updateEnabled() {
        if (!TextUtils.isEmpty(address.get()?.receive_name)
                && !TextUtils.isEmpty(address.get()?.receive_phone)
                && !TextUtils.isEmpty(address.get()?.province)
                && !TextUtils.isEmpty(address.get()?.city)
                && !TextUtils.isEmpty(address.get()?.county)
                && !TextUtils.isEmpty(address.get()?.detail_adr)
        ) {
            enabled.set(true)
        } else {
            enabled.set(false)
        }
    }

    fun getDefaultSwitchListener(): ObservableField<View.OnClickListener> {
        return defaultSwitchListener
    }

    fun getFinishCommand(): GuardedAction<Any> {
        return finishCommand
    }

    /**
     * Copies names and ids from the nested province lists at the positions in indexs. A length of
     * 2 fills province and city and leaves the county as it was; a length of 3 also fills the
     * county; other lengths change nothing. For example, indexs [1, 0, 2] take the county at
     * position 2 under the first city of the second province.
     */
    fun fillAddressFromIndexes() {
        val a = address.get()
        if (indexs.size == 2) {
            val p = provinceList.get()
            if (p != null) {
                a?.province = p[indexs[0]].area_name
                a?.city = p[indexs[0]].children[indexs[1]].area_name
                a?.receive_province = p[indexs[0]].area_id
                // The !! throws if the city entry at indexs[1] is null.
                a?.receive_city = p[indexs[0]].children[indexs[1]]?.area_id!!
            }

        } else if (indexs.size == 3) {
            val p = provinceList.get()
            if (p != null) {
                a?.province = p[indexs[0]].area_name
                a?.city = p[indexs[0]].children[indexs[1]]?.area_name
                a?.county = p[indexs[0]].children[indexs[1]].children[indexs[2]].area_name
                a?.receive_province = p[indexs[0]].area_id
                a?.receive_city = p[indexs[0]].children[indexs[1]]?.area_id!!
                a?.receive_county = p[indexs[0]].children[indexs[1]].children[indexs[2]].area_id
            }
        }

    }
}
