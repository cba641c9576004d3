/*
 * A RelativeLayout that holds a reference to one TextView, set and read through its accessors;
 * nothing here inflates, attaches or updates that view, so the reference stays null until
 * setTextView is called.
 */
package com.obdera.zxbclassmobile.login.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class IndicatorWrapperRelativeLayout extends RelativeLayout {
    private TextView textView;

    public IndicatorWrapperRelativeLayout(Context context) {
        super(context);
    }

    public IndicatorWrapperRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

}
