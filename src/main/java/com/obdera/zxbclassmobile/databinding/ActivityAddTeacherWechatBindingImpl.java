/*
 * Binds an AddTeacherWechatViewModel to the screen: a back button, a title and avatar both driven
 * by the HtName field, a WeChat id text, and an image loaded from a URL. Three ObservableFields
 * are watched in slots 0 to 2, each owning one bit of mDirtyFlags; 0x8 marks a new view model and
 * 0x10 a full invalidate. executeBindings takes and clears the bits, rereads only the fields whose
 * masks match, and pushes each value to its view.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

public class ActivityAddTeacherWechatBindingImpl extends ActivityAddTeacherWechatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Exposed views without a binding expression sit at slots 6 to 8, after the bound views 0
        // to 5, which gives mapBindings its size of 9.
        sViewsWithIds.put(R.id.rl_titlebar, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.tv_teacher_important, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;

    public ActivityAddTeacherWechatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddTeacherWechatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observable slots. The views follow the base constructor's parameter order,
        // so index 7 is the divider and index 6 the title bar.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // icon, titleText and wechatText are bound views reached through the base fields, so their
        // tags are cleared here as well.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.wechatText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 makes the first pass run every block, since each mask below
                // includes 0x10.
                mDirtyFlags = 0x10L;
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
        // Any other id returns false, so the caller knows the value was not taken.
        if (48 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.studytab.chapterprelean.AddTeacherWechatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdera.zxbclassmobile.study.studytab.chapterprelean.AddTeacherWechatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every block's mask, so a new view model rereads all three fields and
            // rebinds the back command.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot id matches the first argument of an updateRegistration call below: 0 is the
        // WeChat id, 1 the image URL and 2 the HtName field.
        switch (localFieldId) {
            case 0 :
                return onPrimaryFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondaryFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onTertiaryFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPrimaryFieldChanged(androidx.databinding.ObservableField<java.lang.String> P_FIELD, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change an ObservableField reports on set.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondaryFieldChanged(androidx.databinding.ObservableField<java.lang.String> S_FIELD, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTertiaryFieldChanged(androidx.databinding.ObservableField<java.lang.String> T_FIELD, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that lands during the pass
        // sets new bits and schedules its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdera.zxbclassmobile.study.studytab.chapterprelean.AddTeacherWechatViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelWechatNameGet = null;
        com.pritaren.commonlib.binding.GuardedAction viewModelBackAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWechatName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0x1f is every bit, so this outer guard only skips the reads when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1, so the WeChat id is reread on invalidate, on a new view
            // model, or when that field itself changes. For example, setting the id field raises
            // only 0x1, so of the blocks below only this one and the wechatText update run.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getWechatId()
                        viewModelWechatName = viewModel.getWechatId();
                    }
                    // When the view model is null, passing null here removes the listener left on
                    // the previous field.
                    updateRegistration(0, viewModelWechatName);

                    if (viewModelWechatName != null) {
                        // read viewModel.getWechatId().get()
                        viewModelWechatNameGet = viewModelWechatName.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getJumpCommand()
                        viewModelBackAction = viewModel.getJumpCommand();
                    }
            }
            // 0x1a adds the URL bit 0x2; a null URL is still passed on to loadImage.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getWechatUrl()
                        viewModelImageUrl = viewModel.getWechatUrl();
                    }
                    updateRegistration(1, viewModelImageUrl);

                    if (viewModelImageUrl != null) {
                        // read viewModel.getWechatUrl().get()
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
            }
            // 0x1c pairs the HtName bit 0x4 with 0x8 and 0x10; its single value feeds both the
            // icon load and the title text.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getHtName()
                        viewModelTitle = viewModel.getHtName();
                    }
                    updateRegistration(2, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.getHtName().get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.obdera.zxbclassmobile.app.binding.ViewBindings.loadAvatar(this.icon, viewModelTitleGet, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        // The jump command has no observable field, so it is rebound only on a new view model or
        // on invalidate (0x18).
        if ((dirtyFlags & 0x18L) != 0) {
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView1, viewModelBackAction, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.obdera.zxbclassmobile.app.binding.ViewBindings.loadImage(this.mboundView5, viewModelImageUrlGet, 0, 0, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wechatText, viewModelWechatNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getWechatId()
        flag 1 (0x2L): viewModel.getWechatUrl()
        flag 2 (0x4L): viewModel.getHtName()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
