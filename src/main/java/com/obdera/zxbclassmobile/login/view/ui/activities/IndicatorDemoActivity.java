package com.obdera.zxbclassmobile.login.view.ui.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obdera.baseui.activity.BaseFragmentActivity;
import com.obdera.baseui.activity.views.BaseErrorView;
import com.obdera.baseui.activity.views.BaseLoadingView;
import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.baseui.indicator.view.indicator.IndicatorViewPager;
import com.obdera.baseui.indicator.view.indicator.ScrollIndicatorView;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.login.util.ResourceUtil;
import com.obdera.zxbclassmobile.login.view.ui.fragments.LoginPswFragment;
import com.obdera.zxbclassmobile.login.view.ui.fragments.LoginVerFragment;
import com.obdera.zxbclassmobile.login.widgets.IndicatorWrapperRelativeLayout;

/**
 * Demo screen that pairs a scrolling tab indicator with a ViewPager over seventeen numbered tabs.
 * Even pages show LoginPswFragment and odd pages show LoginVerFragment. Selecting a page stores
 * currentPosition and calls notifyDataSetChanged. Because getItemPosition returns POSITION_NONE,
 * ViewPager treats every page as changed, and getViewForTab makes the selected tab taller than the
 * rest. The base-class hooks for loading, title and error views return null, and the lifecycle
 * hooks do nothing.
 */
public class IndicatorDemoActivity extends BaseFragmentActivity {
    /**
     * The array's length is the tab and page count returned by getCount.
     */
    private  String[] tabTitles = {"1", "2", "3","4","5","6","7","8","9","10","11","12","13","14","15","16","17"};
    private ScrollIndicatorView indicatorView;
    private ViewPager viewPager;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Defaults to 0, so the first tab is drawn tall before any page is selected.
     */
    private int currentPosition;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_indicator_demo);
    }

    @Override
    protected void findViews() {
        indicatorView = (ScrollIndicatorView) findViewById(R.id.tabmain_indicator);
        viewPager = (ViewPager) findViewById(R.id.tabmain_viewPager);
        indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        // One adapter supplies both the tab views and the page fragments.
        indicatorViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
    }



    @Override
    protected void setListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the position and rebuilds the tab views so their heights follow it.
                currentPosition = position;
                viewPager.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public BaseLoadingView createLoadingView() {
        return null;
    }

    @Override
    public BaseTitleBar createTitleBar() {
        return null;
    }

    @Override
    public BaseErrorView createErrorView() {
        return null;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void release() {

    }

    @Override
    protected void updateUI() {

    }

    @Override
    protected void handleMessage() {

    }

    public class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private boolean initialized = false;
        private LayoutInflater inflater;

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // The inflater uses the application context, not the activity.
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // convertView is never reused; every call inflates a fresh item.
            IndicatorWrapperRelativeLayout item = (IndicatorWrapperRelativeLayout) inflater.inflate(R.layout.indicator_item_layout,container,false);
            TextView tvIndex = (TextView) item.findViewById(R.id.tv_index);
            tvIndex.setText(tabTitles[position]);
            View v= item.findViewById(R.id.line);
            // Only the last tab, position 16 of 17, hides its divider line.
            if(position==getCount()-1){
                v.setVisibility(View.GONE);
            }
            // The selected tab gets height px_20 and every other tab gets px_15.
            if(currentPosition == position){
                tvIndex.setHeight(ResourceUtil.getDimenPixelRes(R.dimen.px_20));
            }else {
                tvIndex.setHeight(ResourceUtil.getDimenPixelRes(R.dimen.px_15));
            }
            return item;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Positions 0, 2, 4 and so on get the password fragment; 1, 3, 5 and so on get the
            // verification fragment.
            if(position % 2 ==0){
                return new LoginPswFragment();
            }else {
                return new LoginVerFragment();
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed, so each notifyDataSetChanged refreshes
            // all of them.
            return PagerAdapter.POSITION_NONE;
        }
    }


}
