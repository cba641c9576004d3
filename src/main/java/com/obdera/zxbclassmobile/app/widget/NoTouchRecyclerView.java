/*
 * A RecyclerView that refuses every touch event, so gestures on it go to the view around it
 * instead of scrolling or selecting the list.
 */
package com.obdera.zxbclassmobile.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that takes no touches, so a tap on it reaches the row that holds it.
 */
public class NoTouchRecyclerView extends RecyclerView {

    public NoTouchRecyclerView(Context context) {
        super(context);
    }

    public NoTouchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Not intercepting leaves each event to the child under the finger before this view's own
     * onTouchEvent is asked.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false even for ACTION_DOWN means the list never takes a gesture, so the event
        // bubbles up to the parent and drag scrolling never starts.
        return false;
    }
}
