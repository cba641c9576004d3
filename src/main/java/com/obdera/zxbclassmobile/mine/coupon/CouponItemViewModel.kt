/*
 * Turns one coupon record into bindable display values for a single row of the coupon list. The
 * constructor reads the record once and fills each field: the value text, a status label, four
 * colours, an icon and an expiry line. Colours and strings come from the application context at
 * construction, so a row only changes if a field is set again later.
 */
package com.obdera.zxbclassmobile.mine.coupon

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.obdera.dlconfig.config.AppConfig2 as ConfigManager
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.DateUtils
import com.obdera.zxbclassmobile.mine.entities.MyCouponBean
import com.pritaren.commonlib.base.BaseItemViewModel

class CouponItemViewModel(parentModel: MineCouponViewModel, entity: MyCouponBean.CouponListBean)
    : BaseItemViewModel<MineCouponViewModel>(parentModel) {
    val entity: ObservableField<MyCouponBean.CouponListBean>
    val discountFlag: ObservableField<Boolean>
    val valueText: ObservableField<String>
    val statusText: ObservableField<String>
    val textColor: ObservableField<Int>
    val accentColor: ObservableField<Int>
    val titleColor: ObservableField<Int>
    val badgeColor: ObservableField<Int>
    val iconRes: ObservableField<Int>
    val validDate: ObservableField<String>

    init {
        this.entity = ObservableField()
        this.entity.set(entity)
        this.discountFlag = ObservableField()
        // True only for type 1; the same test picks discount over amount for the value text.
        this.discountFlag.set(this.entity.get()?.type == 1)
        this.valueText = ObservableField()
        if (this.entity.get() != null) {
            if (this.entity.get()?.type == 1) {
                // A missing discount or amount becomes the literal text null through Kotlin's
                // nullable toString.
                this.valueText.set((this.entity.get()?.discount).toString())
            } else {
                this.valueText.set((this.entity.get()?.amount).toString())
            }
        }
        this.statusText = ObservableField()
        if (this.entity.get() != null) {
            // Statuses 1, 2 and 3 get fixed labels; any other code, including null, leaves the
            // label empty.
            when (this.entity.get()?.status) {
                1 -> {
                    this.statusText.set("未使用")
                }
                2 -> {
                    this.statusText.set("已使用")
                }
                3 -> {
                    this.statusText.set("已取消")
                }
                else -> this.statusText.set("")
            }
        }


        this.textColor = ObservableField()
        if (this.entity.get() != null) {
            // Only status 3 switches to grey; 1, 2 and unknown codes keep the normal colour. The
            // accent and title colours below follow the same rule, with the title turning white
            // instead.
            this.textColor.set(if (this.entity.get()?.status != 3)
                ContextCompat.getColor(ConfigManager.getApplication(), R.color.color_333333)
            else
                ContextCompat.getColor(ConfigManager.getApplication(), R.color.color_8d8d8d))
        }

        this.accentColor = ObservableField()
        if (this.entity.get() != null) {
            this.accentColor.set(if (this.entity.get()?.status != 3)
                ContextCompat.getColor(ConfigManager.getApplication(), R.color.color_00aca0)
            else
                ContextCompat.getColor(ConfigManager.getApplication(), R.color.color_8d8d8d))
        }

        this.titleColor = ObservableField()
        if (this.entity.get() != null) {
            this.titleColor.set(if (this.entity.get()?.status != 3)
                ContextCompat.getColor(ConfigManager.getApplication(), R.color.color_333333)
            else
                ContextCompat.getColor(ConfigManager.getApplication(), R.color.white_ffffff))
        }

        this.badgeColor = ObservableField()
        if (this.entity.get() != null) {
            // Unlike the colours above, the badge separates all three statuses: 1 and unknown
            // codes use 333333, 2 uses 00aca0 and 3 uses 8d8d8d.
            when (this.entity.get()?.status) {
                1 -> {
                    this.badgeColor.set(ContextCompat.getColor(ConfigManager.getApplication(), R.color.color_333333))
                }
                2 -> {
                    this.badgeColor.set(ContextCompat.getColor(ConfigManager.getApplication(), R.color.color_00aca0))
                }
                3 -> {
                    this.badgeColor.set(ContextCompat.getColor(ConfigManager.getApplication(), R.color.color_8d8d8d))
                }
                else -> this.badgeColor.set(ContextCompat.getColor(ConfigManager.getApplication(), R.color.color_333333))
            }
        }

        this.iconRes = ObservableField()
        if (this.entity.get() != null) {
            // Same split as the colours: status 3 gets icon_yhjsx, every other status gets
            // icon_yhjbj_wsy.
            iconRes.set(if (this.entity.get()?.status != 3) R.mipmap.icon_yhjbj_wsy else R.mipmap.icon_yhjsx)
        }

        this.validDate = ObservableField()
        // Set outside the null checks; the end time is converted by DateUtils and passed as the
        // only argument to the str_valid_date_format resource.
        validDate.set(String.format(ConfigManager.getApplication().getString(R.string.str_valid_date_format),
                DateUtils.formatToChineseDate(this.entity.get()?.endTime)))
    }
}
