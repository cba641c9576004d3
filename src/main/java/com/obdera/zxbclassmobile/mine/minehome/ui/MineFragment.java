/*
 * Drives the "mine" home tab by keeping the view model in step with the login state. On start it
 * reads the state from UserPrefs. While the fragment lives, it follows EventBus events for login,
 * logout, profile edits and grade changes. Registration happens in initData and is reversed in
 * onDestroy, so events reach it only between those two points.
 */
package com.obdera.zxbclassmobile.mine.minehome.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelFragment;
import com.obdera.zxbclassmobile.databinding.MineFragmentBinding;
import com.obdera.zxbclassmobile.login.util.LoginHelper;
import com.obdera.zxbclassmobile.mine.minehome.viewmodel.MineViewModel;
import com.obdera.zxbclassmobile.mine.userinfo.entites.EditUserInfoEvent;
import com.obdera.zxbclassmobile.mine.userinfo.entites.GradeEntity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MineFragment extends BaseViewModelFragment<MineFragmentBinding, MineViewModel> {

    @Override
    public void initData() {
        super.initData();
        // Paired with unregister in onDestroy. Without that, the bus would keep delivering to a
        // destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // User info is fetched only when already logged in. Otherwise the view model keeps its
        // logged-out defaults.
        viewModel.getLoggedIn().set(UserPrefs.isLoggedIn());
        if (UserPrefs.isLoggedIn()) {
            viewModel.loadUserInfo();
        }
        // Each logged-out tap on a login-gated entry opens the login page.
        viewModel.getLoginRequiredEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                LoginHelper.openLogin(getActivity());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Subscriber(tag = "tag_login_success")
    public void loginSuccess(int resultCode) {
        // Skips events that arrive while viewModel is not set.
        if (viewModel != null) {
            viewModel.getLoggedIn().set(true);
            viewModel.loadUserInfo();
            // Shows the user code, or the member id when the code is empty, e.g. a code of ""
            // displays the member id.
            viewModel.getUserName().set(TextUtils.isEmpty(UserPrefs.getUserCode()) ? UserPrefs.getMemberId() : UserPrefs.getUserCode());
        }
    }

    @Subscriber(tag = "tag_login_out")
    public void loginOut(int resultCode) {
        if (viewModel != null) {
            // Resets the name, icon and hint to the logged-out placeholders.
            viewModel.getUserName().set("登录/注册");
            viewModel.getLoggedIn().set(false);
            viewModel.getIconUrl().set("");
            viewModel.getHint().set("登录/注册后使用更多功能");
        }
    }

    @Subscriber(tag = "TAG_USER_INFO_EDIT")
    public void userinfoChange(EditUserInfoEvent editUserInfoEvent) {
        if (viewModel != null) {
            // Status 1 updates the name, 3 the hint and 4 the icon URL. Any other status, such as
            // 2, is ignored.
            switch (editUserInfoEvent.getStatus()) {
                case 1:
                    viewModel.getUserName().set(editUserInfoEvent.getResult());
                    break;
                case 3:
                    viewModel.getHint().set(editUserInfoEvent.getResult());
                    break;
                case 4:
                    viewModel.getIconUrl().set(editUserInfoEvent.getResult());
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "TAG_UPDATE_GRADE")
    public void updateGrade(GradeEntity gradeEntity) {
        // Writes the grade name straight to the bound view rather than through a view-model field.
        binding.textFirst.setText(gradeEntity.getName());
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.mine_fragment;
    }

    @Override
    public int getVariableId() {
        return BR.minViewModel;
    }
}
