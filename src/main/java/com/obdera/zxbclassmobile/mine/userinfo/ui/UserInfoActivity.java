/*
 * Shows and edits the user's profile. It loads the user info and lets the user pick an avatar
 * through a photo dialog, but only after storage write permission is granted. It opens grade and
 * gender dialogs when the view model's LiveData emit. Chosen values go back to the view model to
 * upload or save, and a grade choice is also posted on EventBus under TAG_UPDATE_GRADE. The
 * activity stays registered on the default EventBus from initView to onDestroy, so name edits
 * posted under TAG_USER_INFO_EDIT update the displayed full name.
 */
package com.obdera.zxbclassmobile.mine.userinfo.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity;
import com.obdera.zxbclassmobile.app.widget.dialog.GenderFragmentDialog;
import com.obdera.zxbclassmobile.app.widget.dialog.MyGradeTabsDialog;
import com.obdera.zxbclassmobile.app.widget.dialog.PhotoFragmentDialog;
import com.obdera.zxbclassmobile.databinding.ActivityUserinfoBinding;
import com.obdera.zxbclassmobile.mine.userinfo.entites.EditUserInfoEvent;
import com.obdera.zxbclassmobile.mine.userinfo.entites.GradeEntity;
import com.obdera.zxbclassmobile.mine.userinfo.entites.GradeInfoEntity;
import com.obdera.zxbclassmobile.mine.userinfo.viewmodel.UserInfoViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * <p>
 * 描述：个人信息
 * </p>
 */
public class UserInfoActivity extends BaseViewModelActivity<ActivityUserinfoBinding, UserInfoViewModel> {

    /**
     * Null until the first click that has permission; it is then kept so onActivityResult can
     * forward results to it.
     */
    PhotoFragmentDialog photoDialog;

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParams() {
        super.initParams();
        viewModel.loadUserInfo();
        binding.qrCodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions rxPermissions = new RxPermissions(UserInfoActivity.this);
                // The dialog opens only on a click where the permission is already granted.
                // Otherwise the click just requests it with request code 102.
                if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (photoDialog == null) {
                        photoDialog = new PhotoFragmentDialog();
                        Bundle bundle = new Bundle();
                        // The isClip argument is set only once, when the dialog is first created.
                        bundle.putBoolean("isClip", true);
                        photoDialog.setArguments(bundle);
                    }
                    photoDialog.showFragmentOnce(UserInfoActivity.this, photoDialog);
                    // When a file is picked, the dialog is dismissed first and the file is then
                    // passed to uploadAvatar.
                    photoDialog.setSingleSelectListener(file -> {
                        if (photoDialog != null) {
                            photoDialog.dismiss();
                        }
                        viewModel.uploadAvatar(file);
                    });
                } else {
                    ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started from the photo dialog arrive at the activity, so they are
        // passed on. Before the first permitted click, photoDialog is null and nothing is
        // forwarded.
        if (photoDialog != null) {
            photoDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_userinfo;
    }

    @Override
    public int getVariableId() {
        return BR.userInfoViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Each loadData emission opens a new grade dialog and each message event opens a new
        // gender dialog. The emitted strings themselves are not used.
        viewModel.loadData().observe(this, this::showGradeDialog);
        viewModel.getMessageEvent().observe(this, this::showLoadingMessage);
    }

    private void showGradeDialog(String s) {
        MyGradeTabsDialog dialog = new MyGradeTabsDialog(this);
        Bundle bundle = new Bundle();
        UserManager userManager = UserManager.getInstance();
        // The current grade id from UserManager is handed to the dialog as the gradeid argument.
        bundle.putInt("gradeid", userManager.getGradeId());
        dialog.setArguments(bundle);
        dialog.setOnGradeSelectedListener(new MyGradeTabsDialog.OnGradeSelectedListener() {
            @Override
            public void onGradeSelected(GradeInfoEntity gradeInfoEntity) {
                // The name goes to the view model both as a temporary value and as an update. The
                // post then passes the new grade name to TAG_UPDATE_GRADE subscribers.
                viewModel.setTempValue(gradeInfoEntity.getName());
                viewModel.updateGrade(gradeInfoEntity.getName());
                GradeEntity entity = new GradeEntity();
                entity.setName(gradeInfoEntity.getName());
                EventBus.getDefault().post(entity, "TAG_UPDATE_GRADE");
            }

            @Override
            public void onGradeNameSelected(String s) {

            }
        });
        dialog.showFragment(this, dialog);
    }

    private void showLoadingMessage(String s) {
        GenderFragmentDialog dialog = new GenderFragmentDialog();
        // The value picked in the gender dialog is saved through updateSex.
        dialog.setListener(this::saveGender);
        dialog.showFragment(this, dialog);
    }

    private void saveGender(String val) {
        viewModel.updateSex(val);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "TAG_USER_INFO_EDIT")
    public void userinfoChange(EditUserInfoEvent event) {
        // Returns early when no view model is set.
        if (viewModel == null) return;
        // Only status 1 updates the full name; other statuses are ignored.
        if (event.getStatus() == 1) {
            viewModel.getFullName().set(event.getResult());
        }
    }
}
