package com.obdera.baseui.activity.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * 加载视图基类：子类在 initView 中创建视图并给 load_text 赋值。
 */
public abstract class BaseLoadingView {

    protected Context _context;
    protected TextView load_text;

    private final View _view;

    public BaseLoadingView(Context context) {
        this._context = context;
        this._view = initView();
    }

    /**
     * 创建加载视图
     */
    public abstract View initView();

    public abstract void setLoadText(CharSequence text);

    public abstract void setLoadText(int textId);

    public abstract void setLoadImage(int imageId);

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
