/*
 * Binds the edit-user-item layout to a UserInfoViewModel. A ClearableEditText is two-way bound to
 * the view model's nameInput field, the back button is wired to the close command and the title
 * text to the save command. Changes arrive through setViewModel or, for the observed nameInput
 * field, through onFieldChange; each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock and redoes only the view updates
 * whose mask overlaps them. Text typed into the field flows back through inputListener, which the
 * text watcher installed on a full bind calls.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.mine.userinfo.viewmodel.UserInfoViewModel;

public class ActivityEditUserItemBindingSw600dpImpl extends ActivityEditUserItemBinding {
    /**
     * No layouts are included here, so mapBindings receives null for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // rl_titlebar goes to slot 4 and view_line_two to slot 5, after the four bound views in
        // slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_titlebar, 4);
        sViewsWithIds.put(R.id.view_line_two, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    // writes the edited text back into viewModel.getNameInput()
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text first. If the view model or its nameInput is null,
            // the edit is dropped and nothing is written back.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            UserInfoViewModel viewModel = ActivityEditUserItemBindingSw600dpImpl.this.mViewModel;
            // viewModel.getNameInput()
            androidx.databinding.ObservableField<java.lang.String> viewModelNameInput = null;
            // viewModel.getNameInput() != null
            boolean viewModelNameInputJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNameInput = viewModel.getNameInput();

                viewModelNameInputJavaLangObjectNull = (viewModelNameInput) != (null);
                if (viewModelNameInputJavaLangObjectNull) {




                    // Setting the field notifies its observers, which for this binding reaches
                    // onFieldChange with local field 0 and schedules a rebind that pushes the same
                    // text into the field again.
                    viewModelNameInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private final @NonNull android.widget.TextView titleText;
    private final @NonNull android.widget.ImageButton backButton;
    /**
     * The two-way bound text field; its text is pushed from nameInput in executeBindings and read
     * back in inputListener.
     */
    private final @NonNull com.pritaren.commonlib.view.ClearableEditText inputField;

    public ActivityEditUserItemBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 6 slots, filled from the root layout and from sViewsWithIds; the
        // private constructor then reads slots 0 to 5 by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private ActivityEditUserItemBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only one ObservableField, nameInput at
        // registration index 0, is observed; the slot 4 and slot 5 views go to the base class.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapping is done, and invalidateAll at the end
        // forces a complete first bind.
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.inputField = (com.pritaren.commonlib.view.ClearableEditText) bindings[3];
        this.inputField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with just the invalidateAll bit 0x4, which
                // every mask in executeBindings includes, so the next pass rebinds everything and
                // installs the text watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is pending; mDirtyFlags starts with every bit set, so this
            // is true from construction until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (45 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.mine.userinfo.viewmodel.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdera.zxbclassmobile.mine.userinfo.viewmodel.UserInfoViewModel ViewModel) {
        // The field is written outside the lock and only dirty bit 0x2 is set under it; the same
        // id 45 is then announced to property listeners before the rebind request.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nameInput field registered in executeBindings; any other
                // index returns false, so no rebind follows.
                return onChangeViewModelNameInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNameInput(androidx.databinding.ObservableField<java.lang.String> ViewModelNameInput, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other field id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that arrives while views
            // are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.obdera.zxbclassmobile.mine.userinfo.viewmodel.UserInfoViewModel viewModel = this.mViewModel;
        // viewModel.getSaveNameCommand()
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelSaveNameCommand = null;
        // viewModel.getCloseCommand()
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelCloseCommand = null;
        // viewModel.getNameInput()
        androidx.databinding.ObservableField<java.lang.String> viewModelNameInput = null;
        // viewModel.getNameInput().get()
        java.lang.String viewModelNameInputGet = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Mask 0x7 covers nameInput, viewModel and invalidateAll. For example, typing sets only
        // 0x1: this block re-reads the text, while 0x1 & 0x6 is 0, so the click bindings below are
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelNameInput = viewModel.getNameInput();
                }


                // Registering on every pass moves observation to whatever nameInput the current
                // view model returns; with a null view model, null is registered and the text
                // stays null.
                updateRegistration(0, viewModelNameInput);


                if (viewModelNameInput != null) {
                    // read viewModel.getNameInput().get()
                    viewModelNameInputGet = viewModelNameInput.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
                // Both commands stay null when the view model is null, so bindClick receives null
                // for both views.
                if (viewModel != null) {
                    // read viewModel.getSaveNameCommand()
                    viewModelSaveNameCommand = viewModel.getSaveNameCommand();
                    // read viewModel.getCloseCommand()
                    viewModelCloseCommand = viewModel.getCloseCommand();
                }


                // batch finished
                com.pritaren.commonlib.binding.ClickUtils.bindClick(this.backButton, viewModelCloseCommand, false);
                // The title text view, not a button, is what receives the save command.
                com.pritaren.commonlib.binding.ClickUtils.bindClick(this.titleText, viewModelSaveNameCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 mask as the read above, so the text passed here was read in this
            // pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelNameInputGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The inverse listener is attached only when bit 0x4 is set, which only invalidateAll
            // does, so it is installed on a full bind rather than on every text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getNameInput()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
