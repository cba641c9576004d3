/*
 * Shows the study center screen: a RecyclerView driven by StudyCenterAdapter over a course list
 * owned by this fragment, the user's avatar, and the energy value kept in the view model. initData
 * registers the fragment on EventBus and builds the avatar image options. initListeners then
 * creates the list, layout manager and adapter, starts loading through the view model, and
 * observes its course-list and loading events. It relies on initData having already set
 * requestOptions. EventBus handlers reload data after login, logout and payment, add energy, and
 * swap the avatar, and onDestroy unregisters both the fragment and the adapter.
 */
package com.obdera.zxbclassmobile.study.studycenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelFragment;
import com.obdera.zxbclassmobile.databinding.StudyFragmentBinding;
import com.obdera.zxbclassmobile.mine.userinfo.entites.EditUserInfoEvent;
import com.obdera.zxbclassmobile.study.studycenter.entites.StudyCourseEntity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 *  @describe 学习中心
 */
public class StudyCenterFragment extends BaseViewModelFragment<StudyFragmentBinding, StudyCenterViewModel> {

    private StudyCenterAdapter studyAdapter;
    /**
     * The adapter holds this same object. Updates clear and refill it rather than replacing it, so
     * the adapter sees them.
     */
    private List<StudyCourseEntity> courseList;
    private RecyclerView.LayoutManager layoutManager;
    private RequestOptions requestOptions;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.study_fragment;
    }

    @Override
    public int getVariableId() {
        return BR.studyCenterViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Required for the @Subscriber handlers below to be called; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_pad_photo) // 设置占位图
                .fallback(R.mipmap.icon_pad_photo) // 设置空地址时的图片
                .error(R.mipmap.icon_pad_photo); // 设置错误图片
    }

    @Override
    public void initListeners() {
        super.initListeners();
        courseList = new ArrayList<>();
        this.layoutManager = new LinearLayoutManager(getContext());
        // Passing this fragment as host makes it the owner of the header pager's page fragments.
        this.studyAdapter = new StudyCenterAdapter(courseList, getContext(), this, layoutManager);
        // Lets the adapter receive "RESET_VIEWPAGER" events. onDestroy unregisters it.
        this.studyAdapter.registerEventBus();
        Log.d("StudyCenterAdapter", "registerEventBus: ");
        viewModel.onFinalized();
        Log.d("TAG", ":init  setTime " + System.currentTimeMillis());
        // 加载用户能量值
        viewModel.loadUserEnergy();

        viewModel.getCourseListEvent().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateCourseList((List<StudyCourseEntity>) o);
            }

            // A null list is ignored. Otherwise the shared list is replaced in place, so receiving
            // [X,Y] leaves exactly [X,Y] and X becomes the header.
            public void updateCourseList(List<StudyCourseEntity> o) {
                if (o == null) {
                    return;
                }
                if (courseList == null) {
                    return;
                }
                courseList.clear();
                courseList.addAll(o);
                studyAdapter.notifyDataSetChanged();
            }
        });
        // The avatar is loaded only when the binding has an image view, with requestOptions
        // supplying the placeholder, fallback and error image.
        if (null != binding.imageView)
            Glide.with(getActivity()).load(UserManager.getInstance().getAvatar(UserPrefs.getUserId())).apply(requestOptions).into(binding.imageView);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(studyAdapter);
        binding.titleText.setOnClickListener(this::onRefreshClick);

        // When the portrait_only resource is true, loading events never change the empty view's
        // button.
        boolean portraitOnly = getResources().getBoolean(R.bool.portrait_only);
        viewModel.getLoadingEvent().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleLoadingChange((Boolean) o);
            }

            public void handleLoadingChange(Boolean o) {
                if (!portraitOnly) {
                    // Posted on the empty view so the button state is applied after 5 ms rather
                    // than inside the observer call.
                    binding.emptyView.postDelayed(() -> showButton(o), 5);
                }
            }

            private void showButton(Boolean o) {
                binding.emptyView.setShowButton(o);
            }
        });
    }

    private void onRefreshClick(View v) {
        viewModel.loadUserEnergy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment.isAdded() && fragment.isVisible()) {
                fragment.onHiddenChanged(hidden);
                break;
            }
        }
    }

    @Subscriber(tag = "add_user_energy")
    private void addUserEnergy(int addEnergy) {
        // Zero or negative amounts leave the stored and displayed energy unchanged.
        if (addEnergy <= 0) {
            return;
        }
        // The stored energy is a decimal string (empty, before it has loaded, counts as 0), and a
        // non-numeric value makes parseInt throw. Example: stored "120" plus 5 gives "125", which
        // is saved and shown.
        String storedEnergy = UserPrefs.getEnergy();
        int localEnergy = TextUtils.isEmpty(storedEnergy) ? 0 : Integer.parseInt(storedEnergy);
        String newEnergy = String.valueOf(localEnergy + addEnergy);
        UserPrefs.setEnergy(newEnergy);
        viewModel.getEnergy().set(newEnergy);
    }

    @Subscriber(tag = "pay_success")
    private void entryMainFragment(String action) {
        viewModel.onFinalized();
    }

    /**
     * 用户信息修改
     */
    @Subscriber(tag = "TAG_USER_INFO_EDIT")
    public void userinfoChange(EditUserInfoEvent evt) {
        // Only status 4 swaps the avatar, using the event's result as the image source.
        if (evt.getStatus() == 4 && null != binding.imageView) {
            Glide.with(getActivity()).load(evt.getResult()).apply(requestOptions).into(binding.imageView);
        }
    }

    @Subscriber(tag = "tag_login_out")
    private void onUserLoginOut(int type) {
        viewModel.onFinalized();
    }

    @Subscriber(tag = "tag_login_success")
    private void onUserLoginSuccess(int type) {
        viewModel.onFinalized();
        viewModel.loadUserEnergy();
    }

    @Subscriber(tag = "paySuccess")
    private void onUserPaySuccess(int type) {
        viewModel.onFinalized();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the stored energy when logged in, otherwise "0".
        if (UserPrefs.isLoggedIn()) {
            String localEnergy = UserPrefs.getEnergy();
            viewModel.getEnergy().set(localEnergy);
        } else {
            viewModel.getEnergy().set("0");
        }
    }

    @Override
    public void onDestroy() {
        // The adapter is unregistered only if initListeners created it, matching its registration
        // there.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != studyAdapter) {
            studyAdapter.unregisterEventBus();
        }
    }
}
