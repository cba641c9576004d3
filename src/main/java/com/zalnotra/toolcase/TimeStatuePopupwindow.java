/*
 * Shows a description popup centered just below an anchor view, through one shared instance.
 * showPopupWindow hides any earlier window, builds a new one with initPopupWindow, measures it and
 * offsets it under the anchor. dismiss only hides the window and keeps the reference, while
 * recycle hides it and also drops it.
 */
package com.zalnotra.toolcase;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.zalnotra.R;
import com.zalnotra.ui.view.BasePopupWindow;

public class TimeStatuePopupwindow {

    private static TimeStatuePopupwindow instance;

    /**
     * Lazily creates the shared instance; synchronized so concurrent first calls share one object.
     */
    public synchronized static TimeStatuePopupwindow getInstance() {
        if (instance == null) {
            instance = new TimeStatuePopupwindow();
        }
        return instance;
    }


    public void resetInstance() {
        instance = null;
    }

    private View contentView;
    public PopupWindow timeStatuePopupWindow;//时长功能说明

    /**
     * Outside-touchable with a background lets a touch outside close the popup; non-focusable
     * leaves input with the screen beneath.
     */
    public void initPopupWindow(Context mContext) {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.tk_time_statue_desc, null);
        timeStatuePopupWindow = new BasePopupWindow(mContext);
        timeStatuePopupWindow.setContentView(contentView);
        timeStatuePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        timeStatuePopupWindow.setFocusable(false);
        timeStatuePopupWindow.setOutsideTouchable(true);
    }

    public void showPopupWindow(Context mContext, View view) {
        // Hides the old window before replacing the field, so the earlier one is not left on
        // screen.
        dismiss();
        initPopupWindow(mContext);

        contentView.measure(0, 0);
        timeStatuePopupWindow.getContentView().measure(0, 0);
        int width = view.getWidth();
        int contentWidth = timeStatuePopupWindow.getContentView().getMeasuredWidth();
        // With anchor width 300 and content width 200, the offset is 50, which centers the popup;
        // the y offset of 10 leaves a 10 px gap below the anchor.
        int offset = width / 2 - contentWidth / 2;
        if (timeStatuePopupWindow != null) {
            timeStatuePopupWindow.showAsDropDown(view, offset, 10);
        }
    }

    /**
     * Keeps the window object after hiding it; use recycle to release it.
     */
    public void dismiss() {
        if (timeStatuePopupWindow != null) {
            if (timeStatuePopupWindow.isShowing()) {
                timeStatuePopupWindow.dismiss();
            }
        }
    }

    /**
     * Hides the window if it is visible and nulls the field, so nothing holds the window or its
     * context afterwards.
     */
    public void recycle() {
        if (timeStatuePopupWindow != null) {
            if (timeStatuePopupWindow.isShowing()) {
                timeStatuePopupWindow.dismiss();
            }
            timeStatuePopupWindow = null;
        }
    }
}
