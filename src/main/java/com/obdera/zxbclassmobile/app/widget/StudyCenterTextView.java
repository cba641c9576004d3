package com.obdera.zxbclassmobile.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A course title: the course label followed by the course name.
 */
public class StudyCenterTextView extends AppCompatTextView {

    public StudyCenterTextView(Context context) {
        super(context);
    }

    public StudyCenterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyCenterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows "label name"; without a label, the name alone.
     */
    public void setCourseTitle(String label, String name) {
        String title = name == null ? "" : name;
        setText(TextUtils.isEmpty(label) ? title : label + " " + title);
    }
}
