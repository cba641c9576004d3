/*
 * Shows an optional label and a text split across two TextViews: setContent puts the whole text in
 * the first line view, waits for that view's layout in a one-shot pre-draw callback, then puts
 * whatever lies past its first laid-out line into the second view. An empty label or empty content
 * hides the matching views.
 */
package com.obdera.zxbclassmobile.app.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.zxbclassmobile.R;
import com.pritaren.commonlib.utils.LogUtils;

public class CustomTextView extends LinearLayout {
    private TextView labelView;
    private TextView lineOneView;
    private TextView lineTwoView;
    public CustomTextView(Context context) {
        super(context);
        initView(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.custom_textview, this, true);
        labelView = findViewById(R.id.tv_label);
        lineOneView = findViewById(R.id.tv_line_one);
        lineTwoView = findViewById(R.id.tv_line_two);
    }


    public void setContent(final String labelText, final String contentText) {
        if(TextUtils.isEmpty(labelText)) {
            labelView.setVisibility(GONE);
        }else {
            labelView.setVisibility(VISIBLE);
            labelView.setText(labelText);
        }
        if(TextUtils.isEmpty(contentText)) {
            lineOneView.setVisibility(GONE);
            lineTwoView.setVisibility(GONE);
        }else {
            lineOneView.setVisibility(VISIBLE);
            lineTwoView.setVisibility(VISIBLE);
            lineOneView.setText(contentText);
            // The split needs the TextView's Layout, which exists only after measure and layout,
            // so it is read on the next pre-draw instead of here.
            lineOneView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed first so each setContent call splits once; every call registers its
                    // own listener.
                    lineOneView.getViewTreeObserver().removeOnPreDrawListener(this);
                    Layout layout = lineOneView.getLayout();
                    try {
                        // If getLayout() is still null or the offsets exceed the text, the
                        // exception is swallowed and the second view stays visible with its
                        // earlier text.
                        int lineStart = layout.getLineStart(0);
                        int lineEnd = layout.getLineEnd(0);
                        LogUtils.d("CustomTextView-----------" + labelText + "----" + contentText);
                        LogUtils.d("CustomTextView-----------" + lineStart + "----" + lineEnd);
                        String lineOne = contentText.substring(lineStart, lineEnd);
                        // For 12 characters whose first line ends at offset 8, the last 4 go to
                        // the second view; when everything fits on one line this is empty and that
                        // view is hidden.
                        String lineTwo = contentText.substring(lineEnd);
                        if(TextUtils.isEmpty(lineTwo)) {
                            lineTwoView.setVisibility(GONE);
                        }else {
                            lineTwoView.setVisibility(VISIBLE);
                            lineTwoView.setText(lineTwo);
                        }
                    } catch (Exception e) {
                        // StringIndexOutOfBoundsException
                    }
                    // Returning false cancels the current drawing pass, so the frame before the
                    // split is not shown.
                    return false;
                }
            });
        }
    }

}
