package com.pritaren.commonlib.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog with a spinner and a message, shown while something loads.
 */
public class AppLoadingDialog extends Dialog {

    private final TextView messageView;

    private final LinearLayout layout;

    public AppLoadingDialog(Context context) {
        super(context);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        layout.addView(messageView);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Returns this dialog, so calls can be chained.
     */
    public AppLoadingDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    /**
     * true puts the message beside the spinner, false below it. Returns this dialog.
     */
    public AppLoadingDialog setHorizontal(boolean horizontal) {
        layout.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        return this;
    }
}
