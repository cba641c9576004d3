/*
 * Declares the course detail screen's binding. It keeps one final reference to each named view in
 * the layout and a bindable CourseDetailViewModel slot. CourseActivityDetailBindingImpl passes the
 * view instances in through the constructor and does all of the binding work. The constructor
 * hands the binding component, the root view and the count of observed fields to ViewDataBinding
 * before it stores the views. Because the fields are final, the set of views cannot change after
 * construction.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.obdera.zxbclassmobile.course.coursedetail.CourseDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;

public abstract class CourseActivityDetailBinding extends ViewDataBinding {

 /**
  * Only the subclass's setViewModel writes this. executeBindings copies it once per pass. When it
  * is null, every bound view gets null commands, a count of 0 and false flags.
  */
 @Bindable
 protected CourseDetailViewModel viewModel;
 public final AppBarLayout appBar;
 public final Banner banner;
 public final LinearLayout tabContainer;
 public final CollapsingToolbarLayout collapsingToolbar;
 public final CoordinatorLayout mainContent;
 public final RecyclerView recyclerView;
 public final RelativeLayout bottomLayout;
 public final RelativeLayout titleBar;
 public final XTabLayout tabLayout;
 public final Toolbar toolbar;
 public final TextView indicatorText;
 public final AppCompatTextView priceText;
 /**
  * _localFieldCount is how many observable slots the base class tracks.
  * CourseActivityDetailBindingImpl passes 5, one slot for each observable it registers in
  * executeBindings.
  */
 protected CourseActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar,
     Banner banner, LinearLayout tabContainer, CollapsingToolbarLayout collapsingToolbar,
     CoordinatorLayout mainContent, RecyclerView recyclerView, RelativeLayout bottomLayout,
     RelativeLayout titleBar, XTabLayout tabLayout, Toolbar toolbar, TextView indicatorText,
     AppCompatTextView priceText) {
   super(_bindingComponent, _root, _localFieldCount);
   this.appBar = appBar;
   this.banner = banner;
   this.tabContainer = tabContainer;
   this.collapsingToolbar = collapsingToolbar;
   this.mainContent = mainContent;
   this.recyclerView = recyclerView;
   this.bottomLayout = bottomLayout;
   this.titleBar = titleBar;
   this.tabLayout = tabLayout;
   this.toolbar = toolbar;
   this.indicatorText = indicatorText;
   this.priceText = priceText;
 }

}
