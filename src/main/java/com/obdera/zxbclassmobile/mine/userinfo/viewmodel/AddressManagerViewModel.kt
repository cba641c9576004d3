/*
 * Backs the delivery-address list: it loads addresses into itemViewModels, deletes one by id and
 * exposes the commands the layout binds to. Both operations go through onEventReceived as request
 * codes, 9 to load and 10 to delete. They arrive from onRefresh, the public request method or
 * deleteAddress. Each response is handled in an anonymous ResponseCallBack that updates the
 * observable refreshing and loadingVisible fields, the item list and selectedDeliveryId.
 * selectedDeliveryId is the state shared between deleteAddress and the delete handler.
 */
package com.obdera.zxbclassmobile.mine.userinfo.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import com.obdera.framework.utils.CollectionUtils
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.mine.userinfo.entites.AddressBean
import com.obdera.zxbclassmobile.mine.userinfo.entites.CommonBean
import com.obdera.zxbclassmobile.mine.userinfo.model.UserInfoModel2
import com.obdera.zxbclassmobile.mine.userinfo.ui.AddressNewActivity
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.utils.ApiError
import com.pritaren.commonlib.utils.DensityUtils
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import java.util.WeakHashMap

class AddressManagerViewModel(application: Application) : BaseListViewModel<UserInfoModel2>(application) {

    /**
     * The private setter keeps this ObservableField instance fixed so bindings stay attached; its
     * value is still changed through set, as setEditState does.
     */
    var editing = ObservableField<Boolean>().apply {
        set(false)
    }
        private set

    fun setEditState(isEditing: Boolean) {
        editing.set(isEditing)
    }

    /**
     * -1 means no address is pending deletion. deleteAddress sets the id, and a delete that
     * matches an item resets it while it is still the selection.
     */
    val selectedDeliveryId = ObservableField<Int>().apply {
        set(-1)
    }

    override fun createModel(): UserInfoModel2 = createApiService()


    override fun onEventReceived(reqType: Int, params: WeakHashMap<String, Any>) {
        super.onEventReceived(reqType, params)
        when (reqType) {
            9 -> {
                // refreshing is switched on before the call and off in both callbacks, so the
                // refresh state ends whichever way the request finishes.
                refreshing.set(true)
                requestApi(this, 9, params, object : ResponseCallBack<ResponseEntity<MutableList<AddressBean>>>() {
                    override fun onSuccess(requestId: Int, entity: ResponseEntity<MutableList<AddressBean>>) {
                        refreshing.set(false)
                        loadingVisible.set(false)
                        // Old items are cleared only when the response reports success; otherwise
                        // the server's error message is shown.
                        if (entity.isSuccess) {
                            itemViewModels.clear()
                        } else {
                            showToast(entity.errorMsg)
                        }
                        // An empty result sets loadingVisible back to true. Otherwise each address
                        // becomes one AddressItemViewModel, so a successful load of three
                        // addresses leaves exactly three items.
                        if (CollectionUtils.isEmpty(entity.result)) {
                            loadingVisible.set(true)
                        } else {
                            entity.result.forEach {
                                itemViewModels.add(AddressItemViewModel(this@AddressManagerViewModel, it))
                            }
                        }
                    }

                    override fun onFailure(requestId: Int, error: ApiError?) {
                        refreshing.set(false)
                        // On a failed request the current items stay in place.
                        loadingVisible.set(true)
                    }

                })

            }
            10 -> {
                showLoading("正在删除...")
                // The id is read before sending, from the request params or else the current
                // selection. The success handler therefore still matches the right item if another
                // delete changes the selection meanwhile; deleteAddress(42) puts 42 here.
                val deleteId = params["delivery_id"] ?: selectedDeliveryId.get()
                requestApi(this, reqType, params, object : ResponseCallBack<ResponseEntity<CommonBean>>() {
                    override fun onSuccess(requestId: Int, entity: ResponseEntity<CommonBean>) {
                        dismissLoading()
                        // The item to remove is found by the id sent with this request rather
                        // than from the response.
                        var changer: AddressItemViewModel? = null
                        for (item in itemViewModels) {
                            if (item is AddressItemViewModel) {
                                if (item.addressField.get()?.delivery_id == deleteId) {
                                    //需要移除的是它
                                    changer = item
                                    break
                                }
                            }
                        }
                        // When no loaded item has that id, neither the list nor the selection
                        // changes. For example, deleting 42 while 57 is selected removes item 42
                        // and leaves 57 selected.
                        if (changer != null) {
                            if (selectedDeliveryId.get() == deleteId) {
                                selectedDeliveryId.set(-1)
                            }
                            itemViewModels.remove(changer)
                            adapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFailure(requestId: Int, error: ApiError?) {
                        dismissLoading()
                        showToast(DensityUtils.getString(R.string.str_del_fail))
                    }

                })

            }
            else -> {

            }
        }
    }

    override fun onRefresh() {
        // A refresh is a load request, code 9, with no parameters.
        onEventReceived(9, WeakHashMap<String, Any>())
    }

    override fun loadData2() {

    }

    protected fun createApiService(): UserInfoModel2 = UserInfoModel2()

    val itemBinding = OnItemBindClass<Any>().apply {
        // Every AddressItemViewModel in the list is drawn with the item_address_manager layout.
        map(AddressItemViewModel::class.java, 76, R.layout.item_address_manager)
    }


    val refreshCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            onRefresh()
        }

    })

    // 返回：the title bar's back button closes the screen
    val backCommand = GuardedAction<Any>(ClickAction { finish() })

    val addCommand = GuardedAction<Any>(object : ClickAction {
        override fun call() {
            startActivity(AddressNewActivity::class.java)
        }

    })

    // Lets callers outside the class trigger a request event
    fun request(reqType: Int, weakHashMap: WeakHashMap<String, Any>) {
        onEventReceived(reqType, weakHashMap)
    }

    fun deleteAddress(delivery_id: Int) {
        // This is set before the request so the selection holds the id pending deletion. Each
        // delete success handler matches items against the id sent with its own request.
        selectedDeliveryId.set(delivery_id)
        val map = WeakHashMap<String, Any>()
        // The key must be delivery_id, because that is the key the delete handler reads before it
        // falls back to the selection.
        map["delivery_id"] = delivery_id
        onEventReceived(10, map)

    }


}
