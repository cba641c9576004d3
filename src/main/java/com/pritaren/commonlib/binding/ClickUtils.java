package com.pritaren.commonlib.binding;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters for clicks and visibility.
 */
public class ClickUtils {

    /** Clicks closer together than this are dropped when throttling. */
    private static final long CLICK_INTERVAL_MS = 500;

    private ClickUtils() {
    }

    /** Runs the action on each click; with isThrottleFirst, a click soon after the last is dropped. */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void bindClick(View view, final GuardedAction clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && now - lastClick < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClick = now;
                if (clickCommand != null) {
                    clickCommand.perform();
                }
            }
        });
    }

    /** Shows the view for true, hides it (GONE) for false or null. */
    @BindingAdapter("isVisible")
    public static void setVisible(View view, Boolean visible) {
        view.setVisibility(visible != null && visible ? View.VISIBLE : View.GONE);
    }
}
