/*
 * Hosts a tab strip and a swipeable pager with one page per subject from the view model, and
 * rebuilds tabs and pages whenever the subject list changes. initData wires the pager, adapter and
 * TabLayoutMediator. It then either shows GradeDialog or loads subjects. Page ids come from
 * itemIds, which updateItemIds refills before each adapter refresh. EventBus messages, registered
 * in onCreate and unregistered in onDestroy, trigger grade reloads and cart-count refreshes.
 */
package com.obdera.zxbclassmobile.course.coursemain;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.obdera.framework.utils.CollectionUtils;
import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelFragment;
import com.obdera.zxbclassmobile.course.courseitem.CourseItemFragment;
import com.obdera.zxbclassmobile.course.entities.SubjectBean;
import com.obdera.zxbclassmobile.course.widget.GradeDialog;
import com.obdera.zxbclassmobile.databinding.CourseFragmentMainBinding;
import com.obdera.zxbclassmobile.mine.userinfo.entites.GradeEntity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CourseMainFragment extends BaseViewModelFragment<CourseFragmentMainBinding, CourseMainViewModel> {

    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private TabLayoutMediator tabLayoutMediator;
    private CourseTabAdapter tabAdapter;
    /**
     * Page ids, one per subject in the same order as the view model's list; empty until the first
     * subject change arrives.
     */
    private List<Long> itemIds = new ArrayList<>();

    /**
     * Index of the selected page, kept by pageChangeListener and read by createTabView so rebuilt
     * tabs start with the right weight.
     */
    private int currentPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.1f)
                .init();

        // Registered here and unregistered in onDestroy, so the @Subscriber methods below receive
        // events for the fragment's whole lifetime, even while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        super.initData();
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;
        viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // Built on the activity, so the pages are managed by the activity's fragment manager.
        tabAdapter = new CourseTabAdapter(getActivity());
        viewPager.setAdapter(tabAdapter);
        // With auto-refresh on, the mediator calls setTabView for every tab each time it
        // repopulates, including after notifyDataSetChanged, so each tab gets a fresh custom view.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, true, (tab, position) -> setTabView(tab, position));
        tabLayoutMediator.attach();
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        // Posted so the first page is selected only after the pager has been laid out; the jump is
        // not animated.
        viewPager.post(() -> selectFirstTab());

        //设置年级相关数据
        viewModel.getRefreshEvent().observe(this, aVoid -> showGradeDialog(aVoid));
        viewModel.getLoadingEvent().observe(this, loading -> setEmptyViewVisible(loading));
        viewModel.getToastEvent().observe(this, s -> showEmptyInfo(s));
        binding.emptyView.setOnEmptyViewClickListener(() -> reloadData());

        // Order matters: ids are rebuilt before notifyDataSetChanged, so getItemId and
        // containsItem already match the new list when the adapter compares pages.
        viewModel.getSubjects().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateItemIds();
                tabAdapter.notifyDataSetChanged();
            }
        });

        // A grade id of -1 or an empty grade name means no grade is set, so the dialog is shown
        // instead of loading subjects; the cart count is loaded in both cases.
        if (UserManager.getInstance().getGradeId() == -1 || TextUtils.isEmpty(UserManager.getInstance().getGradeName())) {
            GradeDialog selectGradeFragment = new GradeDialog(this);
            selectGradeFragment.showFragment(getActivity(), selectGradeFragment);
        } else {
            viewModel.loadSubjects();
        }
        viewModel.loadCartNum();
    }

    /**
     * Bolds the selected tab's label and resets all others; the cast relies on createTabView
     * returning a TextView.
     */
    ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            int count = tabLayout.getTabCount();
            for (int i = 0; i < count; i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                TextView customView = (TextView) tabAt.getCustomView();
                if (tabAt.getPosition() == position) {
                    customView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    customView.setTypeface(Typeface.DEFAULT);
                }
            }
        }
    };

    private void setTabView(TabLayout.Tab tab, int position) {
        View itemTabView = createTabView(position);
        tab.setCustomView(itemTabView);
    }

    private void selectFirstTab() {
        //手动选中首个
        viewPager.setCurrentItem(0, false);
    }

    private void showGradeDialog(Void aVoid) {
        GradeDialog selectGradeFragment = new GradeDialog(this);
        selectGradeFragment.showFragment(getActivity(), selectGradeFragment);
    }

    /**
     * Page count and contents come from the view model's current subject list, read fresh on every
     * call.
     */
    class CourseTabAdapter extends FragmentStateAdapter {

        public CourseTabAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return getPageFragment(position);
        }

        @Override
        public int getItemCount() {
            return viewModel.getSubjects().get().size();
        }

        @Override
        public long getItemId(int position) {
            // Falls back to the default position-based id until itemIds is filled. Example: a
            // subject whose hashCode is 100 under grade id 3 gets id 103. After switching to grade
            // 4 the same subject gets 104, so containsItem(103) is false and the old page is
            // dropped and recreated.
            return CollectionUtils.isEmpty(itemIds) ? super.getItemId(position) : itemIds.get(position);
        }

        @Override
        public boolean containsItem(long itemId) {
            return CollectionUtils.isEmpty(itemIds) ? super.containsItem(itemId) : itemIds.contains(itemId);
        }
    }

    /**
     * true shows the empty view in its loading state; false hides it whatever message it holds.
     */
    private void setEmptyViewVisible(Boolean loading) {
        if (!loading) {
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyView.setLoading(true);
        }
    }

    /**
     * An empty message hides the view; any other text ends loading first and then shows the text.
     */
    private void showEmptyInfo(String s) {
        binding.emptyView.setEmptyInfo(s);
        if (TextUtils.isEmpty(s)) {
            binding.emptyView.setVisibility(View.GONE);
        } else {
            viewModel.setLoading(false);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void reloadData() {
        viewModel.loadSubjects();
    }

    /**
     * Each id is the subject's hashCode widened to long plus the current grade id, so one subject
     * gets a different id per grade.
     */
    private void updateItemIds() {
        itemIds.clear();
        for (SubjectBean subject : viewModel.getSubjects().get()) {
            itemIds.add((long) subject.hashCode() + UserManager.getInstance().getGradeId());
        }
    }

    /**
     * The color list is matched in order: selected tabs get color_222222, and the empty state set
     * matches everything else, so it must stay last.
     */
    private View createTabView(int position) {
        TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_course, null);
        final int[][] STATES = new int[][] {
                new int[] { android.R.attr.state_selected },
                new int[] { }
        };
        final int[] COLORS = new int[] {
                ContextCompat.getColor(getActivity(), R.color.color_222222),
                ContextCompat.getColor(getActivity(), R.color.color_666666)
        };
        ColorStateList csl = new ColorStateList(STATES, COLORS);
        if (currentPosition == position) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textView.setTypeface(Typeface.DEFAULT);
        }
        textView.setTextColor(csl);
        textView.setText(viewModel.getSubjects().get().get(position).getName());
        return textView;
    }

    /**
     * setArguments replaces any arguments the fragment already had, so afterwards the page holds
     * only this new Bundle with the subject under "subjectBean".
     */
    public Fragment getPageFragment(int pos) {
        Fragment fragment = CourseItemFragment.newInstance(viewModel.getSubjects().get().get(pos));
        Bundle bundle = new Bundle();
        bundle.putSerializable("subjectBean", viewModel.getSubjects().get().get(pos));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only the first added and visible child fragment is told about the change; the loop stops
        // there.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment.isAdded() && fragment.isVisible()) {
                fragment.onHiddenChanged(hidden);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Tears down in reverse of initData and onCreate: the mediator is detached, the page
        // callback removed, and the EventBus registration dropped.
        tabLayoutMediator.detach();
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "TAG_UPDATE_GRADE")
    public void updateGrade(GradeEntity grade) {
        // A blank grade name skips the course load, but the grade label is still refreshed from
        // UserManager and subjects are reloaded in every case.
        if (!TextUtils.isEmpty(grade.getName())) {
            viewModel.loadGradeCourses(grade.getName());
        }
        viewModel.getGradeName().set(UserManager.getInstance().getGradeName());
        viewModel.loadSubjects();
    }

    /**
     * This and the two subscribers below ignore their int argument and only reload the cart count.
     */
    @Subscriber(tag = "TAG_ADD_CAR_SUCCESS")
    public void updateCarNum(int type) {
        viewModel.loadCartNum();
    }

    @Subscriber(tag = "tag_login_success")
    public void loginSuccess(int type) {
        viewModel.loadCartNum();
    }

    @Subscriber(tag = "TAG_UPDATE_ORDER_NUM")
    public void updateOrderNum(int type) {
        viewModel.loadCartNum();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.course_fragment_main;
    }

    // data binding variable id of the view model
    @Override
    public int getVariableId() {
        return BR.courseMainViewModel;
    }
}
