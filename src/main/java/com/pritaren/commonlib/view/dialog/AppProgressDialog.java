/*
 * Builds a dialog in code: a message above a 200dp-wide horizontal bar whose maximum is 100;
 * setProgress moves the bar and rewrites the message with the percentage appended, and touches
 * outside do not cancel it.
 */
package com.pritaren.commonlib.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dialog with a message and a progress bar, for work whose progress is known (0-100).
 */
public class AppProgressDialog extends Dialog {

    /**
     * The message as first given, kept so each setProgress builds its text from it instead of
     * adding to the text already shown.
     */
    private final String message;
    private final TextView messageView;
    private final ProgressBar progressBar;

    public AppProgressDialog(Context context, String message) {
        super(context);
        this.message = message;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16dp of padding on each side, in pixels; at density 3.0 that is 48.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        messageView = new TextView(context);
        messageView.setText(message);
        layout.addView(messageView);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        layout.addView(progressBar, new LinearLayout.LayoutParams((int) (200 * context.getResources().getDisplayMetrics().density),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // With the message Uploading and progress 42 the text becomes Uploading 42%.
        messageView.setText(message + " " + progress + "%");
    }
}
