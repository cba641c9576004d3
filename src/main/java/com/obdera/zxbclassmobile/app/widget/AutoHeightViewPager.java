/*
 * Sizes the pager to one page's content: onMeasure takes the view stored in childViews under
 * currentPosition, measures it with no height limit and hands that height to ViewPager as an exact
 * spec.
 */
package com.obdera.zxbclassmobile.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 高度随当前页面内容自适应的 ViewPager
 */

public class AutoHeightViewPager extends ViewPager {

    private HashMap<Integer, View> childViews = new LinkedHashMap<>();
    private int currentPosition;
    private int measuredHeight;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(childViews.size() > currentPosition) {
            View view = childViews.get(currentPosition);
            // UNSPECIFIED lets the page report its full content height instead of the pager's
            // current one.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            measuredHeight = view.getMeasuredHeight();
        }
        // An empty map passes the parent's spec through unchanged; otherwise the last
        // measuredHeight is used, so with 2 stored views and currentPosition 3 the lookup is
        // skipped and the previous height stays.
        heightMeasureSpec = childViews.size()==0? heightMeasureSpec : MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
