/*
 * Stand-in for material-dialogs' MaterialDialog (the served core 0.9.6.0 is built on the old
 * support library and cannot be used with androidx): a progress dialog over
 * android.app.ProgressDialog, made by its Builder.
 */
package com.afollestad.materialdialogs;

import android.app.ProgressDialog;
import android.content.Context;

public class MaterialDialog extends ProgressDialog {

    private final Builder builder;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setTitle(builder.title);
        setMessage(builder.content);
        setIndeterminate(builder.indeterminate);
        if (!builder.indeterminate) {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            setMax(builder.max);
        }
        setCancelable(builder.cancelable);
    }

    /** The builder this dialog was made from; it can make a changed copy. */
    public final Builder getBuilder() {
        return builder;
    }

    public static class Builder {

        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected boolean indeterminate = true;
        protected int max;
        protected boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /** A progress dialog: indeterminate, or with a bar from 0 to max. */
        public Builder progress(boolean indeterminate, int max) {
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
