/*
 * A vertical layout that inflates a tab indicator above a ViewPager and ties the two together with
 * an IndicatorViewPager. Construction does all the wiring; callers then hand in an adapter and a
 * page listener through setAdapterAndListener and may jump pages with setCurrentPostion.
 */
package com.obdera.zxbclassmobile.study.studysdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.obdera.baseui.indicator.view.indicator.IndicatorViewPager;
import com.obdera.baseui.indicator.view.indicator.ScrollIndicatorView;
import com.obdera.zxbclassmobile.R;

public class ExerciseViewPager extends LinearLayout {


    private IndicatorViewPager indicatorPager;
    private ScrollIndicatorView indicator;
    private ViewPager viewPager;

    public ScrollIndicatorView getTabmain_indicator() {
        return indicator;
    }

    public ViewPager getTabmain_viewPager() {
        return viewPager;
    }

    public IndicatorViewPager getIndicatorViewPager() {
        return indicatorPager;
    }


    public ExerciseViewPager(Context context) {
        super(context);
        initViews(context);
    }

    public ExerciseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    public void setCurrentPostion(int type) {
        viewPager.setCurrentItem(type);
    }


    /**
     * 初始化一些布局视图
     */
    public void initViews(Context context) {
        this.setOrientation(VERTICAL);
        // attachToRoot is true, so the returned view is this layout itself and the lookups below
        // search its new children.
        View PlayerIndicatorView = LayoutInflater.from(context).inflate(R.layout.view_exercise, this, true);
        indicator = (ScrollIndicatorView) PlayerIndicatorView.findViewById(R.id.tabmain_indicator);
        viewPager = (ViewPager) PlayerIndicatorView.findViewById(R.id.tabmain_viewPager);
        indicatorPager = new IndicatorViewPager(indicator, viewPager);
        indicator.setOverScrollMode(OVER_SCROLL_IF_CONTENT_SCROLLS);
    }


    public static void setAdapterAndListener(ExerciseViewPager layout, IndicatorViewPager.IndicatorFragmentPagerAdapter adapter, ViewPager.OnPageChangeListener onPageChangeListener) {
        if (adapter != null && layout.getIndicatorViewPager() != null) {
            layout.getIndicatorViewPager().setAdapter(adapter);
            // Passes the adapter's page count as the offscreen limit, for example 5 for a
            // five-page adapter.
            layout.getIndicatorViewPager().setPageOffscreenLimit(adapter.getCount());
        }
        // The listener is added even when adapter is null, and addOnPageChangeListener
        // accumulates, so calling this twice registers the listener twice.
        layout.getTabmain_viewPager().addOnPageChangeListener(onPageChangeListener);
    }
}
