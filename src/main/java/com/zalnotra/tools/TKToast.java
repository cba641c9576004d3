/*
 * Shows toasts at once with the caller's context: by resource id or text at the given duration, or
 * as a short toast centred on the screen.
 */
package com.zalnotra.tools;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 课堂模块的提示
 */
public class TKToast {

    /**
     * @param duration 0 短时，1 长时（Toast.LENGTH_SHORT / LENGTH_LONG）
     */
    public static void showToast(Context context, int resId, int duration) {
        // duration is passed unchanged to Toast.makeText.
        Toast.makeText(context, resId, duration).show();
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /**
     * 居中显示的提示
     */
    public static void customToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
