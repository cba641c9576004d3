/*
 * Binds the wide-screen (sw600dp) mine layout to the same MineViewModel. Four click targets get
 * the indicator, news, user-info and setting commands, ivThird loads the IconUrl image, and two
 * text views show Hint and UserName. It uses the same dirty-bit scheme as the default layout:
 * observable changes and setViewModel OR bits into dirtyFlags. executeBindings then clears them
 * under the lock and rewrites only the views whose masks match. Several base-class view fields are
 * passed null here.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

public class MineFragmentBindingSw600dpImpl extends MineFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only iv_set has an id without a binding expression; it lands at index 8 of the 9-entry
        // array.
        sViewsWithIds.put(R.id.iv_set, 8);
    }

    // views
    private final NestedScrollView scrollView;
    private final ImageView imageView;
    private final FrameLayout frameLayout;
    private final RelativeLayout layoutFirst;
    private final RelativeLayout layoutSecond;
    // bits 0-2: observed fields, bit 3: view model, bit 4: full rebind
    private long dirtyFlags = -1L;

    public MineFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings sizes the array to 9, covering indices 0 to 8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MineFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five of the nine view arguments are null, including both ShadowLayout positions, so
        // shared code that reads those base-class fields through this binding gets null.
        super(bindingComponent, root, 3
                , null
                , null
                , (android.widget.ImageView) bindings[4]
                , null
                , (android.widget.ImageView) bindings[8]
                , null
                , null
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // ivThird comes from index 4 and is the only base-class image view bound by expression
        // here.
        this.ivThird.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.layoutFirst = (android.widget.RelativeLayout) bindings[3];
        this.layoutFirst.setTag(null);
        this.layoutSecond = (android.widget.RelativeLayout) bindings[7];
        this.layoutSecond.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit 0x10 so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 overlaps every mask in executeBindings, so this reapplies all views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Uses the same variable id 83 as the default layout, so one caller can set the view model
        // on either implementation; other ids return false.
        if (83 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.mine.minehome.viewmodel.MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.mine.minehome.viewmodel.MineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 triggers re-reading the four commands and the three observable fields.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 hold Hint, IconUrl and UserName, in the same order as the default
        // layout.
        switch (localFieldId) {
            case 0:
                return onFirstFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onSecondFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onThirdFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onFirstFieldChanged(androidx.databinding.ObservableField<java.lang.String> FirstField, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification (fieldId 0) sets bit 0x1 and reports a change;
            // other ids are ignored.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSecondFieldChanged(androidx.databinding.ObservableField<java.lang.String> SecondField, int fieldId) {
        switch (fieldId) {
            // Sets bit 0x2 for IconUrl under the same rule.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onThirdFieldChanged(androidx.databinding.ObservableField<java.lang.String> ThirdField, int fieldId) {
        switch (fieldId) {
            // Sets bit 0x4 for UserName under the same rule.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and then cleared under the lock, so bits set during this pass
        // survive for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obdera.zxbclassmobile.mine.minehome.viewmodel.MineViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
        java.lang.String viewModelIconUrlGet = null;
        com.pritaren.commonlib.binding.GuardedAction viewModelIndicatorCommand = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelUserInfoCommand = null;
        java.lang.String viewModelHintGet = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelNewsCommand = null;
        java.lang.String viewModelUserNameGet = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelSettingCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIconUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Commands are fetched only on view-model (0x8) or full (0x10) changes; a null view
            // model leaves all four null.
            if ((dirtyFlags & 0x18L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.getIndicatorCommand()
                        viewModelIndicatorCommand = viewModel.getIndicatorCommand();
                        // read viewModel.userInfoCommand
                        viewModelUserInfoCommand = viewModel.getUserInfoCommand();
                        // read viewModel.newsCommand
                        viewModelNewsCommand = viewModel.getNewsCommand();
                        // read viewModel.settingCommand
                        viewModelSettingCommand = viewModel.getSettingCommand();

                }
            }
            // Example: a UserName change alone gives flags 0x4. Then 0x4 & 0x19 and 0x4 & 0x1a are
            // 0, so Hint and IconUrl are neither re-read nor re-registered, and only the 0x1c
            // branches run.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.Hint
                    viewModelHint = viewModel != null ? viewModel.getHint() : null;
                    // Registering the current Hint in slot 0 replaces any field from a previous
                    // view model, so only the bound model's field drives updates.
                    updateRegistration(0, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.Hint.get()
                        viewModelHintGet = viewModelHint.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.IconUrl
                    viewModelIconUrl = viewModel != null ? viewModel.getIconUrl() : null;
                    updateRegistration(1, viewModelIconUrl);


                    if (viewModelIconUrl != null) {
                        // read viewModel.IconUrl.get()
                        viewModelIconUrlGet = viewModelIconUrl.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.UserName
                    viewModelUserName = viewModel != null ? viewModel.getUserName() : null;
                    updateRegistration(2, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.UserName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The image helper receives the IconUrl value read under the same mask in this pass,
            // or null.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.loadCircleImage(this.ivThird, viewModelIconUrlGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // imageView gets the indicator command, frameLayout the news command, and the two rows
            // the user-info and setting commands.
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.imageView, viewModelIndicatorCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.frameLayout, viewModelNewsCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.layoutFirst, viewModelUserInfoCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.layoutSecond, viewModelSettingCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // textFirst shows Hint; null when the field or the view model is null.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.textFirst, viewModelHintGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // textSecond shows UserName with the same null handling.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.textSecond, viewModelUserNameGet);
        }
    }
}
