package com.obdera.baseui.activity.views;

import android.content.Context;
import android.view.View;

/**
 * 错误视图基类：子类在 initView 中创建视图并实现文字、图片和重试按钮的设置。
 */
public abstract class BaseErrorView {

    protected Context _context;

    private final View _view;

    public BaseErrorView(Context context) {
        this._context = context;
        this._view = initView();
    }

    /**
     * 创建错误视图
     */
    public abstract View initView();

    /**
     * @param isServerErr true 为服务端错误，false 为网络错误
     */
    public abstract void onErr(boolean isServerErr);

    public abstract void setErrText(int textId);

    public abstract void setErrText(CharSequence text);

    public abstract void setErrTextSize(float size);

    public abstract void setErrTextcolor(int color);

    public abstract void setRetryText(CharSequence text);

    public abstract void setRetryText(int textId);

    public abstract void setRetryImage(int imageId);

    public abstract void setRetryTextSize(float size);

    public abstract void setRetryTextcolor(int color);

    public abstract void showRetryBtn(boolean show);

    public abstract void onRetry(View.OnClickListener onClickListener);

    public View get_view() {
        return _view;
    }

    public void showView() {
        _view.setVisibility(View.VISIBLE);
    }

    public void hideView() {
        _view.setVisibility(View.GONE);
    }
}
