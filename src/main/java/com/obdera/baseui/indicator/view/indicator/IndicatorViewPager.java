package com.obdera.baseui.indicator.view.indicator;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 把 ScrollIndicatorView 标签栏和 ViewPager 联动：点击标签切换页面，翻页时选中对应标签。
 */
public class IndicatorViewPager {

    private final ScrollIndicatorView indicatorView;
    private final ViewPager viewPager;
    private IndicatorFragmentPagerAdapter adapter;

    private final DataSetObserver tabObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildTabs();
        }
    };

    public IndicatorViewPager(ScrollIndicatorView indicatorView, ViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                IndicatorViewPager.this.indicatorView.setCurrentItem(position);
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(tabObserver);
        }
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        // Tabs are rebuilt on every notifyDataSetChanged, so getViewForTab sees the current page.
        adapter.registerDataSetObserver(tabObserver);
        buildTabs();
    }

    public void setPageOffscreenLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    private void buildTabs() {
        LinearLayout container = indicatorView.getTabContainer();
        container.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getViewForTab(i, null, container);
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            container.addView(tab);
        }
        indicatorView.setCurrentItem(viewPager.getCurrentItem());
    }

    /**
     * 每页一个 Fragment、每页一个标签视图的适配器。
     */
    public abstract static class IndicatorFragmentPagerAdapter extends FragmentPagerAdapter {

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * 创建第 position 页的标签视图
         */
        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        /**
         * 创建第 position 页的 Fragment
         */
        public abstract Fragment getFragmentForPage(int position);

        @Override
        public Fragment getItem(int position) {
            return getFragmentForPage(position);
        }
    }
}
