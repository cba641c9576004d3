package com.obdera.zxbclassmobile.pay.vm.confirm

import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.pay.vm.GiftViewModel
import com.pritaren.commonlib.base.BaseItemViewModel

/**
 * 赠品列表项 ItemViewModel。
 */
class GiftImageItemVM(
    giftViewModel: GiftViewModel,
    imagePath: String,
) : BaseItemViewModel<GiftViewModel>(giftViewModel) {

    /** 图片路径 */
    val imagePath = ObservableField<String>().apply {
        set(imagePath)
    }
}
