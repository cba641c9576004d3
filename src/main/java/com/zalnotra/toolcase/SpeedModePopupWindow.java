/*
 * Shows a speed-mode notice centered below an anchor view, with a checkbox whose state is saved
 * when the confirm text is tapped. One shared instance holds the current window. Unlike the
 * sibling popups, showPopupWindow does nothing while a window is already visible; otherwise it
 * rebuilds the window through initPopupWindow. It then registers a dismiss listener that tells the
 * registered CloseSpeedModeWindow callback, if any, that the window closed.
 */
package com.zalnotra.toolcase;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnotra.R;
import com.zalnotra.ui.view.BasePopupWindow;
import com.zalnotra.utils.SharePreferenceUtil;

import skin.support.a.a.d_2;

public class SpeedModePopupWindow {

    private static SpeedModePopupWindow instance;

    public synchronized static SpeedModePopupWindow getInstance() {
        if (instance == null) {
            instance = new SpeedModePopupWindow();
        }
        return instance;
    }


    public void resetInstance() {
        instance = null;
    }

    private View contentView;
    public PopupWindow speedModePopupWindow; //极速模式
    private ConstraintLayout speedModeCl;
    private CheckBox speed_mode_cb;
    private TextView speed_mode_tv_know;

    /**
     * Builds a new window each call; the three inner views get their backgrounds from d_2.c with
     * drawable resources instead of from the layout.
     */
    public void initPopupWindow(Context mContext) {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.tk_speed_model_pop, null);
        speedModeCl = (ConstraintLayout) contentView.findViewById(R.id.speed_mode_cl);
        speed_mode_cb = (CheckBox) contentView.findViewById(R.id.speed_mode_cb);
        speed_mode_tv_know = (TextView) contentView.findViewById(R.id.speed_mode_tv_know);
        speedModePopupWindow = new BasePopupWindow(mContext);
        speedModePopupWindow.setContentView(contentView);
        speedModePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        speedModePopupWindow.setFocusable(false);
        speedModePopupWindow.setOutsideTouchable(true);

        // Tapping the confirm text saves the checkbox state, then dismisses; that dismissal fires
        // the listener set in showPopupWindow.
        speed_mode_tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the checked state as a boolean under the key "speedmode".
                SharePreferenceUtil.putBoolean(mContext, "speedmode", speed_mode_cb.isChecked());
                dismiss();
            }
        });
        Drawable drawable = d_2.c(mContext, R.drawable.tk_round_423c71);
        speedModeCl.setBackgroundDrawable(drawable);
        Drawable drawable2 = d_2.c(mContext, R.drawable.tk_round_ffdc54);
        speed_mode_tv_know.setBackgroundDrawable(drawable2);
        Drawable drawable3 = d_2.c(mContext, R.drawable.tk_speed_model_checkbox);
        speed_mode_cb.setBackgroundDrawable(drawable3);
    }

    public void showPopupWindow(Context mContext, View view){
        // Returns early only when a window is visible; a non-null but hidden window is replaced by
        // a newly built one.
        if (speedModePopupWindow != null && speedModePopupWindow.isShowing()) {
            return;
        }

        initPopupWindow(mContext);

        contentView.measure(0, 0);
        speedModePopupWindow.getContentView().measure(0, 0);
        int width = view.getWidth();
        int contentWidth = speedModePopupWindow.getContentView().getMeasuredWidth();
        // Centers the popup under the anchor: anchor width 300 and content width 200 give 150 -
        // 100 = 50 px right of the anchor's left edge.
        int offset = width / 2 - contentWidth / 2;
        if (speedModePopupWindow != null) {
            speedModePopupWindow.showAsDropDown(view, offset, 0);
        }
        if (speedModePopupWindow != null) {
            // Set after showing; it runs for every dismissal, whether from the confirm tap, an
            // outside touch or dismiss().
            speedModePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The callback is optional, so it is null-checked.
                    if (popup_click != null){
                        popup_click.close_speed_mode_window();
                    }
                }
            });
        }
    }

    /**
     * Nulls the field after hiding, so the next showPopupWindow always rebuilds.
     */
    public void dismiss() {
        if (speedModePopupWindow != null) {
            if (speedModePopupWindow.isShowing()) {
                speedModePopupWindow.dismiss();
            }
            speedModePopupWindow = null;
        }
    }

    public interface CloseSpeedModeWindow{
        void close_speed_mode_window();
    }

    private CloseSpeedModeWindow popup_click;

    /**
     * Because the instance is shared, only one callback is held; a later call replaces the earlier
     * one.
     */
    public void setPopupWindowClick(CloseSpeedModeWindow popup_click) {
        this.popup_click = popup_click;
    }

}
