/*
 * An abstract base for description-page view models. Subclasses supply the title, the refresh
 * action, the description type and the model. The init block calls createTitle and createSubtitle
 * while the base is still being constructed and wires the refresh command and the empty-view
 * click. The loading helpers toggle loadingField and the base loading dialog. After onFinalized,
 * the page's PreviewType is turned into a "type" request parameter and passed to the
 * addRequestParams hook.
 */
package com.obdera.zxbclassmobile.study.des

import android.app.Application
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener
import com.obdera.zxbclassmobile.study.des.entites.DescriptionPageEntity
import com.obdera.zxbclassmobile.study.studysdk.pagetype.PreviewType
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.BaseNetViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.utils.NetworkUtils
import java.util.WeakHashMap

/**
 * Description: 描述页面基类ViewModel
 */
abstract class BaseDescriptionPageViewModel<M : ApiRequestMode?>(application: Application) : BaseNetViewModel<M>(application) {
    /**
     * 页面index
     */
    open var pageIndex: Int = 0
    /**
     * 页面state
     */
    open var pageState: Int = 0
    /**
     * 描述页类型
     */
    private var descriptionType: PreviewType = PreviewType.DES_PLACEMENT_TEST
    /**
     * 科目ID
     */
    open var subjectId: Int = -1
    /**
     * 练习ID
     */
    open var paperId: Int = -1
    /**
     * 考试/作业ID
     */
    open var examId: Int = -1
    /**
     * SessionID
     */
    open var sessionId: Int = -1
    /**
     * 题单名称
     */
    open val pageTitle: String = ""
    /**
     * 题单数据类
     */
    open val descriptionEntity: ObservableField<DescriptionPageEntity?> = ObservableField()
    /**
     * 标题
     */
    val titleField: ObservableField<String>
    /**
     * 辅助标题
     */
    val subtitleField: ObservableField<String>

    /**
     * 重新加载试卷
     */
    val refreshCommand: GuardedAction<Any>

    /**
     * 返回：关闭页面
     */
    @JvmField
    val backCommand = GuardedAction<Any>(ClickAction { finish() })

    /**
     * 是否加载中
     */
    open val loadingField = ObservableField(false)
    /**
     * 是否展示
     */
    private val visibleField = ObservableField(false)
    /**
     * It is created empty in init and never set here.
     */
    private val hintField: ObservableField<String>

    /**
     * 点击回调
     */
    val emptyTipField: ObservableField<OnEmptyViewClickListener>

    /**
     * 标题
     */
    abstract fun createTitle(): String

    /**
     * 副标题
     */
    protected open fun createSubtitle(): String? {
        return ""
    }


    /**
     * 开始/重试加载
     */
    abstract fun onRefresh()
    /**
     * 显示加载图标
     */
    open fun setLoading(loading: Boolean) {
        loadingField.set(loading)
    }

    /**
     * This clears the flag and then switches the view to its content.
     */
    open fun finishLoading() {
        setLoading(false)
        showContent()
    }

    /**
     * Unlike finishLoading, this does not call showContent, so the content view stays hidden after
     * a failure.
     */
    open fun failLoading() {
        setLoading(false)
        dismissLoading()
    }

    /**
     * 开始加载图标
     */
    open fun startLoading() {
        // It raises the loadingField indicator and dismisses the base dialog, so only the
        // indicator bound to loadingField stays visible.
        setLoading(true)
        dismissLoading()
    }

    /**
     * 重新加载
     */
    open fun retryLoad() {}

    /**
     * The default does nothing, so the type parameter from putTypeParam is dropped unless a
     * subclass overrides this.
     */
    open fun addRequestParams(weakHashMap: WeakHashMap<String, Any>) {}


    override fun onStop() {}

    override fun onReleaseResources() {}

    abstract override fun createModel(): M

    /**
     * It maps DES_PREVIEW to "1", DES_AFTER_CLASS_CONSOLIDATION to "3", DES_PLACEMENT_TEST to "4"
     * and DES_LITTER_TEACHER to "5". For example, DES_PLACEMENT_TEST yields {"type": "4"}. Any
     * other type still reaches addRequestParams, but with an empty map.
     */
    open fun putTypeParam(type: PreviewType) {
        val map = WeakHashMap<String, Any>()
        when (type) {
            PreviewType.DES_PREVIEW -> {
                map["type"] = "1"
            }

            PreviewType.DES_AFTER_CLASS_CONSOLIDATION -> {
                map["type"] = "3"
            }

            PreviewType.DES_PLACEMENT_TEST -> {
                map["type"] = "4"
            }

            PreviewType.DES_LITTER_TEACHER -> {
                map["type"] = "5"
            }

            else -> {}
        }
        addRequestParams(map)
    }

    abstract fun getDescriptionType(): PreviewType

    /**
     * createTitle and createSubtitle are virtual calls made during the base constructor, so
     * overrides run before the subclass's own properties are initialized and must not depend on
     * them.
     */
    init {
        titleField = ObservableField(createTitle())
        subtitleField = ObservableField(createSubtitle())
        refreshCommand = GuardedAction(ClickAction { onRefresh() })
        hintField = ObservableField()
        emptyTipField = ObservableField<OnEmptyViewClickListener>().apply {
            set(OnEmptyViewClickListener {
                // Clicking the empty view shows the no-network state when the device is offline
                // and otherwise calls retryLoad, which is empty unless overridden.
                if (!NetworkUtils.isNetworkAvailable(application)) {
                    showNoNetwork()
                } else {
                    retryLoad()
                }
            })
        }


    }

    /**
     * The type parameter is added only after the base finalization has run, using the subclass's
     * getDescriptionType rather than the private descriptionType field.
     */
    override fun onFinalized() {
        super.onFinalized()
        putTypeParam(getDescriptionType())
    }
}
