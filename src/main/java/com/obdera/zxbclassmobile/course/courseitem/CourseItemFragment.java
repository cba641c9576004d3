/*
 * Shows the courses of one subject as a list grouped under sticky section headers, preceded by a
 * banner header. newInstance stores the SubjectBean in the arguments; initData reads it back and
 * hands it to the view model, and initListeners then builds the RecyclerView, subscribes to the
 * view model's course types, advertising, error message and loading LiveData, and starts both
 * loads. The empty view serves as both loading indicator and error display, and tapping it reloads
 * the course types for the same subject id. subject.getId() in initListeners relies on initData
 * having set the field first.
 */
package com.obdera.zxbclassmobile.course.courseitem;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelFragment;
import com.obdera.zxbclassmobile.course.courseitem.adapters.CourseItemArrayAdapter;
import com.obdera.zxbclassmobile.course.entities.AdvertisingBean;
import com.obdera.zxbclassmobile.course.entities.CourseTypeBean;
import com.obdera.zxbclassmobile.course.entities.SubjectBean;
import com.obdera.zxbclassmobile.databinding.CourseFragmentItemBinding;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class CourseItemFragment extends BaseViewModelFragment<CourseFragmentItemBinding, CourseItemViewModel> {
    private SubjectBean subject;
    private RecyclerView recyclerView;
    private CourseItemArrayAdapter adapter;

    public static CourseItemFragment newInstance(SubjectBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("subjectBean", bean);
        CourseItemFragment fragment = new CourseItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        subject = (SubjectBean) getArguments().getSerializable("subjectBean");
        viewModel.getSubject().set(subject);
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.course_fragment_item;
    }

    @Override
    public int getVariableId() {
        return BR.courseItemViewModel;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        viewModel.onFinalized();
        recyclerView = binding.recyclerView;
        adapter = new CourseItemArrayAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The decoration asks the adapter for header ids and header views to draw the pinned group
        // titles.
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(decoration);
        // The header is set before setAdapter and before any data arrives, because the adapter's
        // positions and view types shift by one once headerView is non-null.
        addHeader(recyclerView);
        recyclerView.setAdapter(adapter);
        viewModel.getCourseTypes().observe(this, list -> showCourses(list));
        viewModel.getAdvertising().observe(this, bean -> showAdvertising(bean));
        viewModel.getErrorMessage().observe(this, s -> showEmptyInfo(s));
        viewModel.getLoading().observe(this, visible -> setEmptyViewVisible(visible));
        binding.emptyView.setOnEmptyViewClickListener(() -> onEmptyClick());
        viewModel.loadCourseTypes(subject.getId());
        viewModel.loadAdvertising();
    }

    private void showCourses(List<CourseTypeBean> list) {
        // Only a non-null empty list hides the RecyclerView; a null list takes the else branch and
        // is passed on to the adapter.
        if (list != null && list.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.setCourseTypes(list);
        }
    }

    private void showAdvertising(AdvertisingBean bean) {
        adapter.setAdvertisements(bean.getAdvs());
    }

    private void showEmptyInfo(String info) {
        binding.emptyView.setEmptyInfo(info);
        // An empty or null message hides the view; otherwise its loading state is turned off so
        // the view shows the message instead.
        if (TextUtils.isEmpty(info)) {
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setLoading(false);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void setEmptyViewVisible(Boolean value) {
        // true shows the view in its loading state; false hides it, which also hides any error
        // message shown there.
        if (!value) {
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyView.setLoading(true);
        }
    }

    private void onEmptyClick() {
        viewModel.loadCourseTypes(subject.getId());
    }

    private void addHeader(RecyclerView recyclerView) {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.subject_header_layout, recyclerView, false);
        adapter.setHeaderView(headerView);
    }
}
