package com.pritaren.commonlib.binding;

import android.view.View;

/**
 * The click and visibility adapters under the names the order-detail binding calls; they are
 * {@link ClickUtils}.
 */
public class BaseViewBindings {

    private BaseViewBindings() {
    }

    public static void setVisibility(View view, Boolean visible) {
        ClickUtils.setVisible(view, visible);
    }

    public static void onClickCommand(View view, GuardedAction clickCommand, boolean isThrottleFirst) {
        ClickUtils.bindClick(view, clickCommand, isThrottleFirst);
    }
}
