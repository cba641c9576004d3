/*
 * Builds the loading page from phone_loading_view and binds the base class's load_text field. It
 * starts the spinner animation on the circle image as soon as the view is built. Only the
 * CharSequence text setter has an effect, and the int text and image setters do nothing.
 */
package com.obdera.zxbclassmobile.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.baseui.activity.views.BaseLoadingView;
import com.obdera.zxbclassmobile.R;
import com.pritaren.commonlib.utils.LoadingAnimUtils;

/**
 * LoadingView
 */
public class LoadingView extends BaseLoadingView {

    private ImageView refreshCircle;

    public LoadingView(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View rootView = View.inflate(_context, R.layout.phone_loading_view, null);
        load_text = (TextView) rootView.findViewById(R.id.phone_loading_textview);
        refreshCircle = (ImageView) rootView.findViewById(R.id.iv_refresh_circle);
        // The animation starts here, once per initView call, not when the view is attached or
        // shown.
        LoadingAnimUtils.startLoadingAnim(_context, refreshCircle);
        return rootView;
    }

    @Override
    public void setLoadText(CharSequence textId) {
        // load_text is bound in initView, so this must not be called before it.
        load_text.setText(textId);
    }

    @Override
    public void setLoadText(int textId) {

    }

    @Override
    public void setLoadImage(int imageId) {

    }

}
