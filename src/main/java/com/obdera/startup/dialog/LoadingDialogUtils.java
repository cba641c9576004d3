/*
 * Keeps at most one spinner dialog per Activity, built in code from a ProgressBar and a tagged
 * TextView, and reuses it across show calls. The map holds each Activity as a weak key and its
 * dialog through a WeakReference, so an entry keeps neither alive. dismiss removes the entry and
 * closes the dialog if it is still showing, and a later show builds a new one.
 */
package com.obdera.startup.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 每个 Activity 一个转圈加载框。
 */
public class LoadingDialogUtils {

    private static final Map<Activity, WeakReference<Dialog>> DIALOGS = new WeakHashMap<>();

    /**
     * 显示带文字的加载框；该 Activity 已有加载框时只更新文字
     */
    public static void show(Activity activity, String message) {
        // Showing a dialog over a finishing Activity can fail, so show does nothing then.
        if (activity.isFinishing()) {
            return;
        }
        WeakReference<Dialog> ref = DIALOGS.get(activity);
        Dialog dialog = ref != null ? ref.get() : null;
        if (dialog == null) {
            dialog = new Dialog(activity);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(activity));
            TextView text = new TextView(activity);
            text.setPadding(padding, 0, 0, 0);
            // The tag lets a later show find this TextView again and only change its text.
            text.setTag("message");
            layout.addView(text);
            dialog.setContentView(layout);
            // Back and outside touches do not close it; only dismiss does.
            dialog.setCancelable(false);
            DIALOGS.put(activity, new WeakReference<>(dialog));
        }
        ((TextView) dialog.getWindow().getDecorView().findViewWithTag("message")).setText(message);
        dialog.show();
    }

    /**
     * 关闭该 Activity 的加载框
     */
    public static void dismiss(Activity activity) {
        WeakReference<Dialog> ref = DIALOGS.remove(activity);
        Dialog dialog = ref != null ? ref.get() : null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
