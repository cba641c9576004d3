/*
 * Declares the public views and the bindable view model of the course main screen, leaving the
 * binding logic to a subclass. Its constructor hands the root and the observable slot count to
 * ViewDataBinding and stores the four view references that the subclass resolves.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdera.zxbclassmobile.course.coursemain.CourseMainViewModel;

public abstract class CourseFragmentMainBinding extends ViewDataBinding {

    public final com.obdera.zxbclassmobile.app.widget.EmptyTipView emptyView;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final TextView titleView;
    public final ViewPager2 viewPager;

    /**
     * The subclass's setter writes this field and reports the change under its bindable id.
     */
    @Bindable
    protected CourseMainViewModel viewModel;

    protected CourseFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, com.obdera.zxbclassmobile.app.widget.EmptyTipView emptyView, com.google.android.material.tabs.TabLayout tabLayout, TextView titleView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

}
