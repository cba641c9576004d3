package com.pritaren.commonlib.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Builders of the common dialogs.
 */
public class MaterialDialogUtils {

    private MaterialDialogUtils() {
    }

    /** A loading dialog with the message; indeterminate gives a spinner without a known end. */
    public static MaterialDialog.Builder loadingDialogBuilder(Context context, String content, boolean indeterminate) {
        return new MaterialDialog.Builder(context)
                .content(content)
                .progress(indeterminate, 0)
                .cancelable(false);
    }
}
