/*
 * Callbacks a bind screen implements: loading, messages, and whether WeChat is bound.
 */
package com.obdera.zxbclassmobile.login.view.contract;

import com.obdera.mvp.BaseView;

/**
 * 绑定和解绑的页面
 */

public interface LoginBindView extends BaseView {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void setBindStatus(boolean isBinder);
}
