package com.obdera.zxbclassmobile.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obdera.zxbclassmobile.study.studycenter.entites.StudyTabEntity;

import java.util.List;

/**
 * The chapter tabs of the study centre: a tab strip over a ViewPager2 of chapter pages. The tab
 * titles come from {@link #setTabEntity}, the pages from {@link #setFragmentAdapter}.
 */
public class StudyCenterTabViewPager extends LinearLayout {

    private final TabLayout tabLayout;
    private final ViewPager2 viewPager2;
    private TabLayoutMediator mediator;
    private StudyTabEntity tabEntity;

    public StudyCenterTabViewPager(Context context) {
        this(context, null);
    }

    public StudyCenterTabViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFragmentAdapter(FragmentStateAdapter adapter) {
        viewPager2.setAdapter(adapter);
        attachTabs();
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public void setTabEntity(StudyTabEntity tabEntity) {
        this.tabEntity = tabEntity;
        attachTabs();
    }

    /** Links the strip to the pager once it has pages, else empties it; a tab without a title stays blank. */
    private void attachTabs() {
        if (viewPager2.getAdapter() == null) {
            tabLayout.removeAllTabs();
            return;
        }
        if (mediator != null) {
            mediator.detach();
        }
        mediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            List<StudyTabEntity.Tabs> tabs = tabEntity == null ? null : tabEntity.getTabs();
            if (tabs != null && position < tabs.size() && tabs.get(position) != null) {
                tab.setText(tabs.get(position).title);
            }
        });
        mediator.attach();
    }
}
