/*
 * Builds a title bar from phone_view_titlebar with a back arrow and a title text, both exposed to
 * callers through getters. Tapping back finishes the context given to the constructor, so that
 * context must be an Activity.
 */
package com.obdera.zxbclassmobile.app.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.framework.util.ViewUtil;
import com.obdera.zxbclassmobile.R;

public class TitleBar extends BaseTitleBar {

    private Context hostContext;
    private ImageView backButton;
    private TextView titleView;

    public TitleBar(Context context) {
        super(context);
        // Kept separately so the back handler can cast it to Activity. Any other context type
        // throws ClassCastException on the first tap.
        this.hostContext = context;
    }

    @Override
    public View initView() {
        View ll_title_content = View.inflate(_context, R.layout.phone_view_titlebar, null);
        backButton = (ImageView) ll_title_content.findViewById(R.id.iv_back);
        titleView = (TextView) ll_title_content.findViewById(R.id.tv_title);
        // Widens the back arrow's touch area by 100 on every side so the small icon is easier to
        // hit.
        ViewUtil.expandTouchArea(backButton, 100, 100, 100, 100);
        backButton.setOnClickListener(v -> onBackClicked(v));

        return ll_title_content;
    }

    private void onBackClicked(View v) {
        ((Activity) hostContext).finish();
    }

    public void setTitle(String title) {
        // titleView is bound in initView, so the title can only be set after the bar is built.
        titleView.setText(title);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleView() {
        return titleView;
    }

}
