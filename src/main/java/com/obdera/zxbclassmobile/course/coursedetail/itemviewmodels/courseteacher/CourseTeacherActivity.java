/*
 * Shows one teacher in two tabs, an introduction and the courses they teach. initParams reads the
 * teacher id from the intent (0 when absent), asks the view model to load the teacher, and
 * observes loadData; each time it emits, the ViewPager gets a fresh adapter and the tab layout is
 * re-linked to it. Each page fragment receives the view model's current teacher as a Serializable
 * argument under "teacherBean". The activity stays registered on the EventBus from getLayoutId
 * until onDestroy, so a "TAG_CLOSE_DETAIL" event closes it.
 */
package com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity;
import com.obdera.zxbclassmobile.course.entities.TeacherBean;
import com.obdera.zxbclassmobile.databinding.CourseActivityTeacherBinding;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CourseTeacherActivity extends BaseViewModelActivity<CourseActivityTeacherBinding, CourseTeacherViewModel> {
    /**
     * Tab titles; their length sets the page count, so positions 0 and 1 are the only ones
     * createFragment is asked for.
     */
    private String[] titles = {"老师介绍", "主讲课程"};
    private XTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return R.layout.course_activity_teacher;
    }

    @Override
    public void initParams() {
        super.initParams();
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        viewModel.getTeacherId().set(getIntent().getIntExtra("teacher_id", 0));
        viewModel.loadTeacher();
        viewModel.loadData().observe(this, bean -> onBeanChanged(bean));
    }

    @Override
    public int getVariableId() {
        return BR.courseTeacherViewModel;
    }

    private void onBeanChanged(TeacherBean bean) {
        requestStoragePermission();
    }

    private void requestStoragePermission() {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed;
        // setupWithViewPager then builds the tabs from getPageTitle.
        viewPager.setAdapter(new TeacherPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        tabLayout.setupWithViewPager(viewPager);
    }

    private Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        // The teacher bean is read when the page is created, not when the adapter is set.
        bundle.putSerializable("teacherBean", viewModel.getTeacher().get());
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new CourseTeacherIntroduceFragment();
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new CourseTeacherPrimaryTeachFragment();
                fragment.setArguments(bundle);
                break;
            default:
                break;
        }
        return fragment;
    }

    class TeacherPagerAdapter extends FragmentPagerAdapter {
        public TeacherPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "TAG_CLOSE_DETAIL")
    public void closeDetail(int i) {
        finish();
    }
}
