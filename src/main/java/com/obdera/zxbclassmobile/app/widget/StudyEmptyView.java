package com.obdera.zxbclassmobile.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The empty / failed / not-logged-in state of the study centre: an {@link EmptyTipView}.
 */
public class StudyEmptyView extends EmptyTipView {

    public StudyEmptyView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public StudyEmptyView(Context context) {
        super(context);
    }
}
