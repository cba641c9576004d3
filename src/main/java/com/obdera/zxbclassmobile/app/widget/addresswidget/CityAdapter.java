/*
 * Renders each row of the picker's city list: the area name, shown in bold with the selection icon
 * visible when the bean's status flag is true.
 */
package com.obdera.zxbclassmobile.app.widget.addresswidget;

import android.graphics.Typeface;
import android.widget.TextView;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.mine.userinfo.entites.CityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public CityAdapter(int layoutResId, List<CityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        helper.setText(R.id.textview, item.getArea_name());
        // The dialog sets and clears the flag; both branches set typeface and icon because a
        // recycled row keeps the previous row's look.
        if (item.isStatus()) {
            ((TextView) helper.getView(R.id.textview)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            helper.setVisible(R.id.iv_selected, true);
        } else {
            ((TextView) helper.getView(R.id.textview)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            helper.setVisible(R.id.iv_selected, false);
        }
    }
}
