/*
 * Renders each row of the picker's county list: the area name, shown in bold with the selection
 * icon visible when the bean's status flag is true.
 */
package com.obdera.zxbclassmobile.app.widget.addresswidget;

import android.graphics.Typeface;
import android.widget.TextView;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.mine.userinfo.entites.CountyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CountyAdapter extends BaseQuickAdapter<CountyBean, BaseViewHolder> {

    public CountyAdapter(int layoutResId, List<CountyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountyBean item) {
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
