/*
 * Shows a small tip popup to the left of a given anchor view, through one shared instance. Each
 * call to showPopupWindow dismisses any earlier window, then inflates and sets up a new one with
 * initPopupWindow. It measures the content and places the popup relative to the anchor. dismiss
 * hides the window and drops it, so the next show builds a fresh one.
 */
package com.zalnotra.toolcase;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.zalnotra.R;
import com.zalnotra.ui.view.BasePopupWindow;

public class RaseHandTipPopWindow {

    private static RaseHandTipPopWindow instance;

    /**
     * Creates the shared instance lazily; synchronized so that two first calls made at once get
     * the same object.
     */
    public synchronized static RaseHandTipPopWindow getInstance() {
        if (instance == null) {
            instance = new RaseHandTipPopWindow();
        }
        return instance;
    }


    /**
     * Clears only the static reference; a window that is showing stays up until dismiss is called
     * on this object.
     */
    public void resetInstance() {
        instance = null;
    }

    private View contentView;
    public PopupWindow raseHandTipPopWindow; // 举手提示框

    /**
     * The empty BitmapDrawable background and outside-touchable setting let a touch outside close
     * the popup, while non-focusable keeps key input with the screen underneath.
     */
    public void initPopupWindow(Context mContext) {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.tk_rase_hand_tip_pop, null);
        raseHandTipPopWindow = new BasePopupWindow(mContext);
        raseHandTipPopWindow.setContentView(contentView);
        raseHandTipPopWindow.setBackgroundDrawable(new BitmapDrawable());
        raseHandTipPopWindow.setFocusable(false);
        raseHandTipPopWindow.setOutsideTouchable(true);
    }

    public void showPopupWindow(Context mContext,View view){
        // Hides and drops any earlier popup first, so two tips never stack and the new one uses
        // the given context.
        dismiss();
        initPopupWindow(mContext);

        // measure(0, 0) passes UNSPECIFIED specs, so the detached content reports its natural
        // size.
        contentView.measure(0, 0);
        raseHandTipPopWindow.getContentView().measure(0, 0);
        raseHandTipPopWindow.setHeight(view.getHeight() + 20);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int viweHight = view.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Offsets are relative to the anchor's bottom-left: with content 200x60 and anchor height
        // 80, xoff is -210 and yoff is -110, putting the popup 10 px left of the anchor and above
        // its bottom edge.
        raseHandTipPopWindow.showAsDropDown(view, -width - 10, -viweHight - height / 2);
    }

    public void dismiss() {
        if (raseHandTipPopWindow != null) {
            if (raseHandTipPopWindow.isShowing()) {
                raseHandTipPopWindow.dismiss();
            }
            raseHandTipPopWindow = null;
        }
    }
}
