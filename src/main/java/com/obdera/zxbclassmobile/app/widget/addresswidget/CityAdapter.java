package com.obdera.zxbclassmobile.app.widget.addresswidget;

import android.graphics.Typeface;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.mine.userinfo.entites.CityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Shows one city per row. A bold name marks the selected row, driven by the item's status flag.
 */
public class CityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public CityAdapter(int layoutResId, List<CityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        helper.setText(R.id.textview, item.getArea_name());
        // Both branches set the typeface because rows are reused, so a row that was bold must be
        // reset for an unselected city.
        if (item.isStatus()) {
            helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.textview)
                    .a(R.id.iv_selected, true);
        } else {
            helper.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), R.id.textview)
                    .a(R.id.iv_selected, false);
        }
    }
}
