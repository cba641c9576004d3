/*
 * Shows the user's address list. It reads an intent flag into the view model's edit state and asks
 * the view model for the list with the user's id and name. It sends that same request again
 * whenever an EventBus post tagged TAG_USER_ADDRESS_ADD arrives. Registration on the default
 * EventBus in initView is paired with unregistration in onDestroy, so the subscriber lives only as
 * long as the activity.
 */
package com.obdera.zxbclassmobile.mine.userinfo.ui;

import android.content.Intent;
import android.os.Bundle;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity;
import com.obdera.zxbclassmobile.databinding.AddressManagerActivityBinding;
import com.obdera.zxbclassmobile.mine.userinfo.viewmodel.AddressManagerViewModel;

import java.util.WeakHashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * <p>
 * 描述：地址管理
 * </p>
 */
public class AddressManagerActivity extends BaseViewModelActivity<AddressManagerActivityBinding, AddressManagerViewModel> {
    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to false, so the view model gets the non-edit state unless
            // the caller sets the flag.
            boolean needFinish = intent.getBooleanExtra("need_click_finish", false);
            viewModel.setEditState(needFinish);
        }
    }

    @Override
    public void initParams() {
        super.initParams();
        // Holds the user id under uid and the user name under sid.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("uid", UserPrefs.getUserId());
        params.put("sid", UserPrefs.getUserName());
        // Request type 9 goes to the view model unchanged, and refreshData repeats this exact
        // call.
        viewModel.request(9, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "TAG_USER_ADDRESS_ADD")
    public void refreshData(int position) {
        initParams();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.address_manager_activity;
    }

    @Override
    public int getVariableId() {
        return BR.addressManagerViewModel;
    }
}
