/*
 * Binds the default-width mine screen layout to a MineViewModel. Seven containers get click
 * commands from the view model, ivThird loads an image from IconUrl, and two text views show Hint
 * and UserName. Changes reach the binding in two ways: setViewModel, and listeners on three
 * observable string fields. Each change ORs one bit into dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock, and rewrites only the views
 * whose mask overlaps them. With no view model set, every command and text value reaches the
 * helpers as null.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

public class MineFragmentBindingImpl extends MineFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their index in the bindings
     * array; indices 11 to 14 are the four image views handed to the base class.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_coupon, 11);
        sViewsWithIds.put(R.id.iv_recharge, 12);
        sViewsWithIds.put(R.id.iv_account, 13);
        sViewsWithIds.put(R.id.iv_set, 14);
    }

    // views
    private final NestedScrollView scrollView;
    private final RelativeLayout layoutFirst;
    private final RelativeLayout layoutSecond;
    private final RelativeLayout layoutThird;
    private final RelativeLayout layoutFourth;
    private final RelativeLayout layoutFifth;
    // bits 0-2: observed fields, bit 3: view model, bit 4: full rebind
    private long dirtyFlags = -1L;

    public MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 15-element array, one entry per indexed view (0 to 14), which the
        // private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields that can be registered (Hint, IconUrl,
        // UserName), matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[14]
                , (com.pritaren.commonlib.view.ShadowLayout) bindings[6]
                , (com.pritaren.commonlib.view.ShadowLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Bound views carry a layout marker tag that mapBindings used to find them; each is reset
        // to null once captured.
        this.ivThird.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.layoutFirst = (android.widget.RelativeLayout) bindings[1];
        this.layoutFirst.setTag(null);
        this.layoutSecond = (android.widget.RelativeLayout) bindings[10];
        this.layoutSecond.setTag(null);
        this.layoutThird = (android.widget.RelativeLayout) bindings[7];
        this.layoutThird.setTag(null);
        this.layoutFourth = (android.widget.RelativeLayout) bindings[8];
        this.layoutFourth.setTag(null);
        this.layoutFifth = (android.widget.RelativeLayout) bindings[9];
        this.layoutFifth.setTag(null);
        this.shadowFirst.setTag(null);
        this.shadowSecond.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        // Links the root view back to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the initial -1 flag value with the full-rebind bit and schedules the first
        // pass, which writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any finer bits, since 0x10 alone already overlaps
            // every mask in executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether a single field, the view model or a full
            // invalidation.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 83 is handled, by forwarding to setViewModel; any other id leaves the
        // binding unchanged and returns false.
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
            // Bit 0x8 makes executeBindings re-read the commands and all three observable fields
            // from the new view model; a null view model is accepted and yields null values.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is Hint, 1 is IconUrl, 2 is
        // UserName; an unknown slot reports no change.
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
            // Only fieldId 0, the whole-object notification raised by ObservableField.set, sets
            // bit 0x1 and returns true so a rebind follows; other ids are ignored.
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
            // Same rule as the Hint handler, setting bit 0x2 for IconUrl.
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
            // Same rule, setting bit 0x4 for UserName.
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
        // Copying and clearing in one locked step keeps a change flagged while views are being
        // written for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obdera.zxbclassmobile.mine.minehome.viewmodel.MineViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
        java.lang.String viewModelIconUrlGet = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelCouponCommand = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelOrderCommand = null;
        java.lang.String viewModelHintGet = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelUserInfoCommand = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelNoOpCommand = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelBlankCommand = null;
        java.lang.String viewModelUserNameGet = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelPositiveEnergyCommand = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelSettingCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIconUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;

        // 0x1f covers all five bits, and every later mask is a subset of it, so with no bit set
        // nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Commands depend only on the view model, so they are read when bit 0x8 or 0x10 is
            // set; a field change alone, such as flags 0x2, skips them.
            if ((dirtyFlags & 0x18L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.couponCommand
                        viewModelCouponCommand = viewModel.getCouponCommand();
                        // read viewModel.orderCommand
                        viewModelOrderCommand = viewModel.getOrderCommand();
                        // read viewModel.userInfoCommand
                        viewModelUserInfoCommand = viewModel.getUserInfoCommand();
                        // read viewModel.noOpCommand
                        viewModelNoOpCommand = viewModel.getNoOpCommand();
                        // read viewModel.blankCommand
                        viewModelBlankCommand = viewModel.getBlankCommand();
                        // read viewModel.positiveEnergyCommand
                        viewModelPositiveEnergyCommand = viewModel.getPositiveEnergyCommand();
                        // read viewModel.settingCommand
                        viewModelSettingCommand = viewModel.getSettingCommand();

                }
            }
            // Example: a Hint change gives flags 0x1. Then 0x1 & 0x19 is 0x1 and 0x1 & 0x1a, 0x1 &
            // 0x1c and 0x1 & 0x18 are 0, so only Hint is re-read and only textFirst is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.Hint
                    viewModelHint = viewModel != null ? viewModel.getHint() : null;
                    // Moves listener slot 0 to the current Hint field, replacing any field from a
                    // previous view model, so later set calls on it reach onFirstFieldChanged.
                    updateRegistration(0, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.Hint.get()
                        viewModelHintGet = viewModelHint.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.IconUrl
                    viewModelIconUrl = viewModel != null ? viewModel.getIconUrl() : null;
                    // Slot 1 follows IconUrl the same way.
                    updateRegistration(1, viewModelIconUrl);


                    if (viewModelIconUrl != null) {
                        // read viewModel.IconUrl.get()
                        viewModelIconUrlGet = viewModelIconUrl.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.UserName
                    viewModelUserName = viewModel != null ? viewModel.getUserName() : null;
                    // Slot 2 follows UserName the same way.
                    updateRegistration(2, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.UserName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Uses the same mask as the IconUrl read, so the helper receives the value read in
            // this pass, or null.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.loadCircleImage(this.ivThird, viewModelIconUrlGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Each container gets one command from the view model, and every bindClick call here
            // passes false as the third argument; with a null view model all seven receive null.
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.layoutFirst, viewModelUserInfoCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.layoutSecond, viewModelSettingCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.layoutThird, viewModelOrderCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.layoutFourth, viewModelNoOpCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.layoutFifth, viewModelBlankCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.shadowFirst, viewModelCouponCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.shadowSecond, viewModelPositiveEnergyCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // textFirst shows Hint; a null field or null view model passes null text to the
            // helper.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.textFirst, viewModelHintGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // textSecond shows UserName under the same null rule.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.textSecond, viewModelUserNameGet);
        }
    }
}
