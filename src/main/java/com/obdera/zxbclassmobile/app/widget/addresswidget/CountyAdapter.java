package com.obdera.zxbclassmobile.app.widget.addresswidget;

import android.graphics.Typeface;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.mine.userinfo.entites.CountyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Shows one county per row. A bold name marks the selected row, taken from the item's status flag.
 */
public class CountyAdapter extends BaseQuickAdapter<CountyBean, BaseViewHolder> {

    public CountyAdapter(int layoutResId, List<CountyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountyBean item) {
        helper.setText(R.id.textview, item.getArea_name());
        // Both branches set the typeface. A recycled row that last showed a selected county would
        // otherwise stay bold.
        if (item.isStatus()) {
            helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.textview)
                    .a(R.id.iv_selected, true);
        } else {
            helper.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), R.id.textview)
                    .a(R.id.iv_selected, false);
        }
    }
}
