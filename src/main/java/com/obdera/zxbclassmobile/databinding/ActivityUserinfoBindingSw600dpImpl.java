package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdera.zxbclassmobile.R;

/**
 * Binds the sw600dp user info layout to one UserInfoViewModel (variable id 45). It observes avatarUrl,
 * fullName, sexField and gradeField in local slots 0 to 3; the row clicks run the view model's commands.
 */
public class ActivityUserinfoBindingSw600dpImpl extends ActivityUserinfoBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without binding expressions are found by id and fill slots 10 to 18.
        sViewsWithIds.put(R.id.email_arrow, 10);
        sViewsWithIds.put(R.id.qr_code_image, 11);
        sViewsWithIds.put(R.id.nickname_arrow, 12);
        sViewsWithIds.put(R.id.phone_arrow, 13);
        sViewsWithIds.put(R.id.avatar_arrow_image, 14);
        sViewsWithIds.put(R.id.birthday_layout, 15);
        sViewsWithIds.put(R.id.avatar_layout, 16);
        sViewsWithIds.put(R.id.birthday_text, 17);
        sViewsWithIds.put(R.id.view_line, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout gradeLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView gradeText;

    public ActivityUserinfoBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: 0 to 9 are the tagged views (root, binding_1 to binding_9), 10 to 18 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityUserinfoBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 avatarUrl, 1 fullName, 2 sexField, 3 gradeField.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[18]
            );
        this.addressLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.backButton.setTag(null);
        this.genderLayout.setTag(null);
        this.genderText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gradeLayout = (android.widget.RelativeLayout) bindings[8];
        this.gradeLayout.setTag(null);
        this.gradeText = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.gradeText.setTag(null);
        this.nicknameLayout.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the initial-binding bit; every mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 (userInfoViewModel) is the id UserInfoActivity binds; other ids return false.
        if (45 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.mine.userinfo.viewmodel.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdera.zxbclassmobile.mine.userinfo.viewmodel.UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSexField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGradeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullName(androidx.databinding.ObservableField<java.lang.String> ViewModelFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSexField(androidx.databinding.ObservableField<java.lang.String> ViewModelSexField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGradeField(androidx.databinding.ObservableField<java.lang.String> ViewModelGradeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdera.zxbclassmobile.mine.userinfo.viewmodel.UserInfoViewModel viewModel = mViewModel;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelCloseCommand = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelOpenItemCommand = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelEmitMessageCommand = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelAddressCommand = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelDismissCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = null;
        java.lang.String viewModelAvatarUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFullName = null;
        java.lang.String viewModelFullNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSexField = null;
        java.lang.String viewModelSexFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGradeField = null;
        java.lang.String viewModelGradeFieldGet = null;

        // Each field is re-read when its own bit, the view model bit (0x10) or the initial bit
        // (0x20) is set.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                }
                updateRegistration(0, viewModelAvatarUrl);

                if (viewModelAvatarUrl != null) {
                    // read viewModel.avatarUrl.get()
                    viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fullName
                    viewModelFullName = viewModel.getFullName();
                }
                updateRegistration(1, viewModelFullName);

                if (viewModelFullName != null) {
                    // read viewModel.fullName.get()
                    viewModelFullNameGet = viewModelFullName.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sexField
                    viewModelSexField = viewModel.getSexField();
                }
                updateRegistration(2, viewModelSexField);

                if (viewModelSexField != null) {
                    // read viewModel.sexField.get()
                    viewModelSexFieldGet = viewModelSexField.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gradeField
                    viewModelGradeField = viewModel.getGradeField();
                }
                updateRegistration(3, viewModelGradeField);

                if (viewModelGradeField != null) {
                    // read viewModel.gradeField.get()
                    viewModelGradeFieldGet = viewModelGradeField.get();
                }
        }
        // The commands are not observed. They are re-read only when the view model is set or
        // everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.closeCommand
                    viewModelCloseCommand = viewModel.getCloseCommand();
                    // read viewModel.openItemCommand
                    viewModelOpenItemCommand = viewModel.getOpenItemCommand();
                    // read viewModel.emitMessageCommand
                    viewModelEmitMessageCommand = viewModel.getEmitMessageCommand();
                    // read viewModel.addressCommand
                    viewModelAddressCommand = viewModel.getAddressCommand();
                    // read viewModel.dismissCommand
                    viewModelDismissCommand = viewModel.getDismissCommand();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.backButton, viewModelCloseCommand, false);
            // The name row opens the edit screen, the gender row the gender picker, the grade row
            // the grade dialog.
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.nicknameLayout, viewModelOpenItemCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.genderLayout, viewModelEmitMessageCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.addressLayout, viewModelAddressCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.gradeLayout, viewModelDismissCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.loadCircleImage(this.avatarImage, viewModelAvatarUrlGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, viewModelFullNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderText, viewModelSexFieldGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gradeText, viewModelGradeFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.avatarUrl
        flag 1 (0x2L): viewModel.fullName
        flag 2 (0x4L): viewModel.sexField
        flag 3 (0x8L): viewModel.gradeField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
