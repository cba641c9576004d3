package com.obdera.zxbclassmobile.login.view.contract;

import com.obdera.mvp.BaseView;

/**
 * 验证手机号页面
 */

public interface LoginView extends BaseView {

    void navigateToMain();

    void showToast(String hint);

    void showLoading(String hint);

    void hideLoading();

    /**
     * The callbacks with a default body belong to one flow each; a screen overrides those of its own flow.
     */
    default void onSmsCodeFailed() {
    }

    default void notifyThirdPartySuccess() {
    }

    /**
     * Leads to a second verification screen for the old number.
     */
    default void navigateToOldNumVerify() {
    }

    default void notifyChangePhoneSuccess() {
    }

    default void onSmsCodeSent() {
    }

    /**
     * The account has no bound phone yet; screens that log in by password lead on to binding.
     */
    default void onNeedBind() {
    }

    /**
     * The password was changed; the modify-password screen handles it.
     */
    default void onModifyPswSuccess() {
    }
}
