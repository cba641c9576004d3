/*
 * Drives an invoice request form shown as two or three rows in one list. A single InvoiceBean in
 * invoiceInfo is handed to the row models, so they work on the same object that submit validates
 * and sends. refreshItems picks the rows from invoice.type: "0" shows only the type and submit
 * rows, "1" adds the title row and "2" adds the address row. submit checks the order id and the
 * network, validates the fields the chosen type needs, then posts the form with requestApi. On
 * success, and directly for type "0", it announces the type on EventBus and closes the page.
 */
package com.obdera.zxbclassmobile.course.invoice

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.obdera.framework.utils.NetworkUtils
import com.obdera.framework.utils.ToastUtils
import com.obdera.dlconfig.config.AppConfig2 as AppConfig
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.getString
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.course.CourseNetModel
import com.obdera.zxbclassmobile.course.entities.InvoiceBean
import com.obdera.zxbclassmobile.mine.userinfo.entites.AddressBean
import com.obdera.zxbclassmobile.mine.userinfo.entites.CommonBean
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.base.SingleLiveEvent
import com.pritaren.commonlib.utils.ApiError
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import org.simple.eventbus.EventBus
import java.util.WeakHashMap

/**
 * 申请发票
 */
class InvoiceViewModel(application: Application) : BaseListViewModel<CourseNetModel>(application) {

    override fun createModel(): CourseNetModel {
        return createDataSource()
    }

    protected fun createDataSource(): CourseNetModel {
        return CourseNetModel()
    }

    public override fun loadData2() {}

    /**
     * One-shot event fired by notifyFinish for an observer of the page.
     */
    val finishEvent = SingleLiveEvent<Void>()
    val itemBinding = OnItemBindClass<Any>()
        .map(InvoiceTypeViewModel::class.java, 62, R.layout.item_invoice_top)
        .map(InvoiceBottomViewModel::class.java, 85, R.layout.item_invoice_bottom)
        .map(InvoiceTitleViewModel::class.java, 2, R.layout.item_invoice_eletronic)
        .map(InvoiceAddressViewModel::class.java, 63, R.layout.item_invoice_vat)

    /**
     * These row models are built once in init and reused; refreshItems only re-adds the same
     * instances, so each keeps its state when the type changes.
     */
    private var electronicModel: InvoiceTitleViewModel
    private var topModel: InvoiceTypeViewModel
    private var bottomModel: InvoiceBottomViewModel
    private var vatModel: InvoiceAddressViewModel

    val invoiceInfo = ObservableField<InvoiceBean>()

    /**
     * With these defaults the form opens on type "0". If switched to type "1", it starts on title
     * "2", which needs only a company name.
     */
    init {
        val invoice = InvoiceBean()
        //默认值
        invoice.type = "0"
        invoice.title = "2"
        invoice.content = "1"
        invoiceInfo.set(invoice)

        electronicModel = InvoiceTitleViewModel(this,invoiceInfo)
       topModel = InvoiceTypeViewModel(this,invoiceInfo)
        bottomModel = InvoiceBottomViewModel(this)
        vatModel = InvoiceAddressViewModel(this,invoiceInfo)
    }

    /**
     * Appends the type and submit rows without clearing the list first, unlike refreshItems.
     */
    fun showBaseItems() {
        itemViewModels.add(topModel)
        itemViewModels.add(bottomModel)
    }

     fun refreshItems() {
        val invoice = invoiceInfo.get()
        itemViewModels.clear()
        // A type other than "0", "1" or "2", or a null invoice, leaves the list empty after the
        // clear.
        when (invoice?.type) {
            "0" -> {
                itemViewModels.add(topModel)
                itemViewModels.add(bottomModel)
            }
            "1" -> {
                itemViewModels.add(topModel)
                itemViewModels.add(electronicModel)
                itemViewModels.add(bottomModel)
            }
            "2" -> {
                itemViewModels.add(topModel)
                itemViewModels.add(vatModel)
                itemViewModels.add(bottomModel)
            }
        }
    }

  /**
   * Attaches the picked address to the shared invoice, then copies its parts into the address
   * row's own observable fields.
   */
  fun updateAddress(addressBean: AddressBean) {
        val invoice = invoiceInfo.get()
        invoice?.setAddressBean(addressBean)
        // notifyChange is needed because the field still holds the same InvoiceBean object, and
        // ObservableField.set with an identical reference does not notify.
        invoiceInfo.notifyChange()
        vatModel.receiverInfo?.let {
            it.set(
                String.format(
                    getString(R.string.name_and_number),
                    invoiceInfo.get()?.addressBean?.receive_name,
                    invoiceInfo.get()?.addressBean?.receive_phone
                )
            )
        }
        vatModel.addressMissing?.let {
            it.set(invoiceInfo.get()?.addressBean == null)
        }
        // Formatted from the address_detail resource with province, city, county and detail_adr,
        // in that order.
        vatModel.addressDetail?.let {
            it.set(
                String.format(
                    getString(R.string.address_detail),
                    invoiceInfo.get()?.addressBean?.province,
                    invoiceInfo.get()?.addressBean?.city,
                    invoiceInfo.get()?.addressBean?.county,
                    invoiceInfo.get()?.addressBean?.detail_adr
                )
            )
        }

    }

    /**
     * Type "0" needs no request: it only posts "0" under TAG_INVOICE_TYPE and closes the page.
     * Other types need an order id and a network, and are then validated by type before
     * submitInvoice runs.
     */
    fun submit() {
        val invoice = invoiceInfo.get()
        if (invoice?.type == "0"){
            EventBus.getDefault().post("0", "TAG_INVOICE_TYPE")
            finish()
        }else{
            if (TextUtils.isEmpty(invoiceInfo.get()?.order_id)) {
                ToastUtils.show(AppConfig.getAppContext(), "未获取到订单号")
            } else {
                if (NetworkUtils.isNetworkAvailable(
                        AppConfig.getAppContext()
                    )
                ) {
                    // Each branch returns early when its check fails, and the helper has already
                    // shown the toast. A type "1" invoice whose title is neither "1" nor "2"
                    // matches no branch and sends nothing.
                    when (invoiceInfo.get()?.getType()) {
                        "2" -> {
                            invoiceInfo.get()?.let {
                                if (validateVatInfo(it)){
                                    return
                                }
                                submitInvoice()
                            }

                        }
                        "1" -> {
                            val invoice = invoiceInfo.get()
                            if (invoice != null) {
                                // Title "2" needs only the company name, while title "1" also
                                // needs the taxpayer number. For example, title "2" with a name
                                // and taxnm "123" passes and is sent with taxnm emptied.
                                when (invoice.title) {
                                    "2" -> {
                                        if (validateCompanyOnly(invoice)) {
                                            return
                                        } else {
                                            submitInvoice()
                                        }
                                    }
                                    "1" -> {
                                        if (validateTaxpayerInfo(invoice)) {
                                            return
                                        } else {
                                            submitInvoice()
                                        }
                                    }
                                }
                            }
                        }

                    }
                } else {
                    showToast("请检查网络")
                }
            }
        }
    }

    /**
     * 验证单位信息
     *
     * @return 为true 表示 验证失败
     */
    private fun validateCompanyOnly(invoice:InvoiceBean): Boolean {
        if (TextUtils.isEmpty(invoice.name)) {
            ToastUtils.show(AppConfig.getAppContext(), "未填写单位名称")
            return true
        } else {
            // Passing clears taxnm, so a request with this title carries an empty taxpayer number
            // even if one was typed earlier.
            invoice.taxnm = ""
        }
        return false
    }
    /**
     * 验证纳税人信息
     *
     * @return 为true 表示 验证失败
     */
    private fun validateTaxpayerInfo(invoice:InvoiceBean): Boolean {
        if (TextUtils.isEmpty(invoice.name)) {
            ToastUtils.show(AppConfig.getAppContext(), "未填写单位名称")
            return true
        } else if (TextUtils.isEmpty(invoice.taxnm)) {
            ToastUtils.show(AppConfig.getAppContext(), "未填写纳税人识别号")
            return true
        } else {
            return false
        }
    }

    /**
     * 验证增值税信息
     *
     * @return 为true 表示 验证失败
     */
    private fun validateVatInfo(invoice:InvoiceBean): Boolean {
        // The checks run in field order and stop at the first gap, so at most one toast appears
        // per submit.
        if (TextUtils.isEmpty(invoice.name)) {
            ToastUtils.show(AppConfig.getAppContext(), "未填写单位名称")
            return true
        } else if (TextUtils.isEmpty(invoice.taxnm)) {
            ToastUtils.show(AppConfig.getAppContext(), "未填写纳税人识别号")
            return true
        } else if (TextUtils.isEmpty(invoice.regadr)) {
            ToastUtils.show(AppConfig.getAppContext(), "未填写注册地址")
            return true
        } else if (TextUtils.isEmpty(invoice.regtel)) {
            ToastUtils.show(AppConfig.getAppContext(), "未填写注册电话")
            return true
        } else if (TextUtils.isEmpty(invoice.regbank)) {
            ToastUtils.show(AppConfig.getAppContext(), "未填写开户银行")
            return true
        } else if (TextUtils.isEmpty(invoice.regbankno)) {
            ToastUtils.show(AppConfig.getAppContext(), "未填写银行账户")
            return true
        } else if (invoice.addressBean == null) {
            ToastUtils.show(AppConfig.getAppContext(), "未添加收货地址")
            return true
        } else {
            // Passing clears title and content on the shared invoice, so a type "2" request sends
            // both empty.
            invoice.title = ""
            invoice.content = ""
            return false
        }
    }

    fun notifyFinish(){
        finishEvent.call()
    }

    /**
     * Sends the shared invoice under request code 12; the loading dialog is dismissed in both
     * callbacks.
     */
    private fun submitInvoice() {
        showLoading("正在提交..")
        val parameters = WeakHashMap<String,Any?>()
        val invoice = invoiceInfo.get()
        invoice?.let {
            // Nullable text fields go out as empty strings instead of null, while name and type
            // are sent as they are.
            parameters["order_id"] = it.order_id?:""
            parameters["type"] = it.type
            parameters["name"] = it.name
            parameters["title"] = it.title?:""
            parameters["content"] = it.content?:""
            // With no attached address, delivery_id is sent as 0; only types other than "2" can
            // reach this, since validateVatInfo requires an address.
            parameters["delivery_id"] = it.addressBean?.delivery_id ?: 0
            parameters["taxnm"] = it.taxnm?:""
            parameters["regadr"] = it.regadr?:""
            parameters["regtel"] = it.regtel?:""
            parameters["regbank"] = it.regbank?:""
            parameters["regbankno"] = it.regbankno?:""
        }
        requestApi(
            this,
            12,
            parameters,
            object : ResponseCallBack<ResponseEntity<CommonBean>>() {
                override fun onSuccess(totalCount: Int, result: ResponseEntity<CommonBean>) {
                    dismissLoading()
                    showToast("增加发票成功")
                    // Announces the submitted type under the same tag the type "0" path uses, then
                    // closes the page.
                    EventBus.getDefault().post( invoiceInfo.get()?.type, "TAG_INVOICE_TYPE")
                    finish()
                }

                // On failure the page stays open with the form unchanged, and the error's message
                // is shown as a toast.
                override fun onFailure(requestCode: Int, error: ApiError?) {
                    dismissLoading()
                    showToast(error?.message())
                }
            }
        )
    }
}
