package com.obdera.zxbclassmobile.app.widget.addresswidget;

import android.graphics.Typeface;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.mine.userinfo.entites.ProvinceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Shows one province per row. A bold name marks the selected row, driven by the status flag on the
 * bean.
 */
public class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {
    public ProvinceAdapter(int layoutResId, List<ProvinceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceBean item) {
        helper.setText(R.id.textview, item.getArea_name());
        // The NORMAL branch matters as much as the BOLD one, because reused rows keep whatever
        // typeface they were last given.
        if (item.isStatus()) {
            helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.textview)
                    .a(R.id.iv_selected, true);
        } else {
            helper.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), R.id.textview)
                    .a(R.id.iv_selected, false);
        }
    }
}
