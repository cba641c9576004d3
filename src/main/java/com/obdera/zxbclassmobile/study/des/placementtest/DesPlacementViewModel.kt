/*
 * Backs the page for PreviewType.DES_PLACEMENT_TEST. addRequestParams sends request 1, and on
 * success keeps the entity's num and id in private fields and formats numText and hintText for
 * binding. onRefresh passes those two values and the four page ids on to DesDisciplineActivity
 * without checking that a response has arrived, so before one does, num and engerID go out as 0.
 */
package com.obdera.zxbclassmobile.study.des.placementtest

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.obdera.dlconfig.config.AppConfig2 as ConfigManager
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.getString
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.study.des.BaseDescriptionPageViewModel
import com.obdera.zxbclassmobile.study.des.DescriptionRequestModel
import com.obdera.zxbclassmobile.study.des.discipline.DesDisciplineActivity
import com.obdera.zxbclassmobile.study.des.entites.DescriptionPageEntity
import com.obdera.zxbclassmobile.study.studysdk.pagetype.PreviewType
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.utils.ApiError
import java.util.WeakHashMap

class DesPlacementViewModel(application: Application) : BaseDescriptionPageViewModel<ApiRequestMode>(application) {

    override fun createModel(): ApiRequestMode {
        return newRequestTask()
    }

    override fun getDescriptionType(): PreviewType {
        return PreviewType.DES_PLACEMENT_TEST
    }

    override fun createTitle(): String {
        return getString(R.string.str_placement_test)
    }

    /**
     * Both stay 0 until onSuccess sets them through setNum and setEnergyId.
     */
    private var num = 0
    private var energyId = 0

    fun setNum(num: Int) {
        this.num = num
    }

    fun setEnergyId(energyId: Int) {
        this.energyId = energyId
    }

    override fun createSubtitle(): String {
        return "点击开始"
    }

    override fun onRefresh() {
        val bundle = Bundle()
        // The four ids return under the same extra names DesPlacementActivity reads, so subjectId
        // goes out as "paperID" and paperId as "linkID". examId, sessionId and paperId must be
        // non-null here, or !! throws.
        bundle.putInt("num", num)
        bundle.putInt("engerID", energyId)
        bundle.putInt("paperID", subjectId)
        bundle.putInt("courseID", examId!!)
        bundle.putInt("chapterId", sessionId!!)
        bundle.putInt("linkID", paperId!!)
        startActivity(DesDisciplineActivity::class.java, bundle)
    }

    protected fun newRequestTask(): DescriptionRequestModel {
        return DescriptionRequestModel()
    }

    /**
     * Empty until a response arrives; then it holds entity.num inserted into
     * R.string.str_energy_num_format, e.g. num 20 goes in as the string "20".
     */
    private val numText: ObservableField<String> = ObservableField<String>().apply {
        set("")
    }

    fun getNumText(): ObservableField<String> {
        return numText
    }

    /**
     * Default hint, kept unless the response carries a non-empty name.
     */
    private val hintText: ObservableField<String> = ObservableField<String>().apply {
        set("完成摸底考试，得正能量")
    }

    fun getHintText(): ObservableField<String> {
        return hintText
    }

    override fun addRequestParams(weakHashMap: WeakHashMap<String, Any>) {
        super.addRequestParams(weakHashMap)
        // Loading is shown after the base has filled the map. onSuccess clears it with
        // finishLoading and onError with failLoading, and an error leaves num, energyId and both
        // texts unchanged.
        showLoading()
        requestApi(this, 1, weakHashMap, object : HttpCallback<ResponseEntity<DescriptionPageEntity>> {
            override fun onSuccess(code: Int, response: ResponseEntity<DescriptionPageEntity>) {
                finishLoading()
                val entity = response.result
                setNum(entity.num)
                setEnergyId(entity.id)
                numText.set(String.format(ConfigManager.getApplication().getString(R.string.str_energy_num_format), entity.num.toString()))
                if (!TextUtils.isEmpty(entity.name))
                    hintText.set(entity.name)
            }

            override fun onError(code: Int, error: ApiError) {
                failLoading()
            }
        })
    }

    override fun retryLoad() {
        super.retryLoad()
        putTypeParam(getDescriptionType())
    }
}
