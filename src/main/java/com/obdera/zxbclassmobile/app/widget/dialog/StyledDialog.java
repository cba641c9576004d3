/*
 * A Dialog that only passes a context and a theme resource id to the platform constructor.
 */
package com.obdera.zxbclassmobile.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;

public class StyledDialog extends Dialog {

    public StyledDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

}
