package com.obdera.baseui.activity.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * 标题栏基类：子类在 initView 中创建视图并给左右按钮和标题赋值。
 */
public abstract class BaseTitleBar {

    protected Context _context;
    protected Button left_button;
    protected Button right_button;
    protected TextView title_text;

    private final View _view;

    public BaseTitleBar(Context context) {
        this._context = context;
        // initView runs here, so subclass getters work right after construction.
        this._view = initView();
    }

    /**
     * 创建标题栏视图
     */
    public abstract View initView();

    public View get_view() {
        return _view;
    }

    public Button getLeftButton() {
        return left_button;
    }

    public TextView getTitleTextView() {
        return title_text;
    }
}
