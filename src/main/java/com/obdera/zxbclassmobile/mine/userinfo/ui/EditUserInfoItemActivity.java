/*
 * Binds the user info view model to the edit-item layout. Its initParams and initData only defer
 * to the base activity, so all behaviour comes from the layout and the view model.
 */
package com.obdera.zxbclassmobile.mine.userinfo.ui;

import android.os.Bundle;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity;
import com.obdera.zxbclassmobile.databinding.ActivityEditUserItemBinding;
import com.obdera.zxbclassmobile.mine.userinfo.viewmodel.UserInfoViewModel;

/**
 * <p>
 * 描述：编辑用户信息
 * </p>
 */
public class EditUserInfoItemActivity extends BaseViewModelActivity<ActivityEditUserItemBinding, UserInfoViewModel> {

    @Override
    public void initParams() {
        super.initParams();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_edit_user_item;
    }

    @Override
    public int getVariableId() {
        // Same binding variable as UserInfoActivity, so the layout refers to the same view model
        // fields.
        return BR.userInfoViewModel;
    }
}
