/*
 * Builds the web-page title bar from phone_webview_titlebar. It binds the base class's left
 * button, title and right button, plus its own close icon, right icon, left text and divider line.
 * leftText and rightButtonIcon are public so callers can change them directly. The title is marked
 * selected and both text buttons get larger touch areas.
 */
package com.obdera.zxbclassmobile.app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.framework.util.ViewUtil;
import com.obdera.zxbclassmobile.R;

/**
 * 标题栏
 */
public class WebTitleBar extends BaseTitleBar {

    private ImageView closeButton;
    /**
     * Public so screens using the bar can set or hide the left label without a setter.
     */
    public TextView leftText;
    public ImageView rightButtonIcon;
    private View divider;

    public WebTitleBar(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        // Inflated with a parent's layout params, so the bar keeps its 48dp height
        View rootView = LayoutInflater.from(_context).inflate(R.layout.phone_webview_titlebar, new FrameLayout(_context), false);
        left_button = (Button) rootView.findViewById(R.id.bar_left_btn);
        closeButton = (ImageView) rootView.findViewById(R.id.iv_close_btn);
        title_text = (TextView) rootView.findViewById(R.id.bar_title);
        right_button = (Button) rootView.findViewById(R.id.bar_right_btn);
        rightButtonIcon = (ImageView) rootView.findViewById(R.id.iv_right_btn);
        leftText = (TextView) rootView.findViewById(R.id.tv_left_text);
        divider = rootView.findViewById(R.id.line);
        // A TextView scrolls marquee-style only while selected, so this starts scrolling for long
        // titles if the layout sets that ellipsize mode.
        title_text.setSelected(true);
        // Both side buttons get 100 of extra touch area on each side, and the close and icon
        // buttons keep their normal bounds.
        ViewUtil.expandTouchArea(left_button, 100, 100, 100, 100);
        ViewUtil.expandTouchArea(right_button, 100, 100, 100, 100);
        return rootView;
    }

}
