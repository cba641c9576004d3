/*
 * Turns an EmptyTipView into the error page that BaseErrorView asks for. initView creates the tip
 * view, and the setters that act forward text, color, image, button visibility and retry clicks to
 * it. emptyTipView is assigned only in initView, so those setters depend on it having run first.
 * The server-error flag, text size, retry text and retry colors are accepted but have no effect.
 */
package com.obdera.zxbclassmobile.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obdera.baseui.activity.views.BaseErrorView;
import com.obdera.zxbclassmobile.R;

/**
 * 错误提示页
 */
public class EmptyErrorView extends BaseErrorView {
    private EmptyTipView emptyTipView;

    public EmptyErrorView(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        // The tip view is both kept for the setters and returned as the page's root view.
        emptyTipView = new EmptyTipView(_context);
        return emptyTipView;
    }


    @Override
    public void onErr(boolean isServerErr) {

    }

    @Override
    public void setErrText(int textId) {
        emptyTipView.setEmptyInfo(textId);
    }

    @Override
    public void setErrText(CharSequence textId) {
        // The CharSequence is flattened to a String because that is what the tip view takes, so
        // styled spans are lost.
        emptyTipView.setEmptyInfo(textId.toString());
    }

    @Override
    public void setErrTextSize(float size) {

    }

    /**
     * Color is applied by looking up the tip view's own text child by id, since the tip view
     * exposes no color setter.
     */
    @Override
    public void setErrTextcolor(int color) {
        ((TextView) emptyTipView.findViewById(R.id.tip_tv)).setTextColor(color);
    }

    @Override
    public void setRetryText(CharSequence textId) {

    }

    @Override
    public void setRetryText(int textId) {

    }

    @Override
    public void setRetryImage(int imageId) {
        // Despite the retry name, this changes the tip view's image.
        emptyTipView.setmTipImageView(imageId);
    }

    @Override
    public void setRetryTextSize(float size) {

    }

    @Override
    public void setRetryTextcolor(int color) {

    }

    @Override
    public void showRetryBtn(boolean show) {
        emptyTipView.setShowButton(show);
    }

    @Override
    public void onRetry(View.OnClickListener onClickListener) {
        // The tip view's refresh button is bound straight to the caller's listener.
        emptyTipView.setOtherRefreshOnclickListener(onClickListener);
        // The tip view's taps were bound when it was built, and they go to its empty-view listener.
        emptyTipView.setOnEmptyViewClickListener(() -> onClickListener.onClick(emptyTipView));
    }
}
