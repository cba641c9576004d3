package com.obdera.framework.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * 视图工具类。
 */
public class ViewUtil {

    /**
     * Enlarges the touch area of the view by the given pixels on each side, through a
     * TouchDelegate on its parent (one delegate per parent).
     */
    public static void expandTouchArea(final View view, final int left, final int top,
                                       final int right, final int bottom) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.left -= left;
                bounds.top -= top;
                bounds.right += right;
                bounds.bottom += bottom;
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }
}
