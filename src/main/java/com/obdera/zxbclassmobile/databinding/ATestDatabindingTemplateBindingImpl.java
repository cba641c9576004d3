/*
 * Binds a UserInfoViewModel to a layout with a back button, a save text and a clearable name
 * field, and binds the name in both directions. setViewModel and changes to the name
 * ObservableField only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the lock, then reruns just the view updates that the bits select.
 * Text typed into the field flows back through inverseListener into the same ObservableField,
 * which marks the name dirty again.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

public class ATestDatabindingTemplateBindingImpl extends ATestDatabindingTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry no binding expression but are still exposed get fixed slots after the
        // bound views 0 to 3: the title bar takes 4 and the line takes 5. That is why mapBindings
        // is given an array size of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_titlebar, 4);
        sViewsWithIds.put(R.id.view_line_two, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.pritaren.commonlib.view.ClearableEditText mboundView3;

    public ATestDatabindingTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ATestDatabindingTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.pritaren.commonlib.view.ClearableEditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts the first rebind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the all-ones starting value, so the first
                // pass runs exactly the blocks keyed to 0x4. Since each mask below includes 0x4,
                // that is every block.
                mDirtyFlags = 0x4L;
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
        // Only the id that setViewModel announces is accepted; any other id returns false, so the
        // caller knows the value was not consumed.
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
            // Bit 0x2 alone reruns the click bindings and the name text, but not the text watcher,
            // which depends on 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whatever ObservableField executeBindings last registered from
                // getNameInput.
                return onInputTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onInputTextChanged(androidx.databinding.ObservableField<java.lang.String> P_FIELD, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change an ObservableField reports on set; any other id
            // leaves the binding clean and returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits and gets its own rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputTextGet = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> btnSaveGetS = null;
        androidx.databinding.ObservableField<java.lang.String> inputTextGet1 = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> btnCloseGet = null;
        com.obdera.zxbclassmobile.mine.userinfo.viewmodel.UserInfoViewModel viewModel = mViewModel;

        // 0x6 is the view model bit 0x2 plus the invalidate bit 0x4. The commands have no
        // observable field, so only these two bits refresh them.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSaveNameCommand()
                    btnSaveGetS = viewModel.getSaveNameCommand();
                    // read viewModel.getCloseCommand()
                    btnCloseGet = viewModel.getCloseCommand();
                }
        }
        // 0x7 adds the name bit to 0x6, so typing (bit 0x1 only) rereads and resets the text
        // without touching the click handlers. With a null view model, inputTextGet1 stays null
        // and the field text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getNameInput()
                    inputTextGet1 = viewModel.getNameInput();
                }
                // Registering before reading means a later set on this field wakes the binding
                // through onFieldChange. Passing null instead removes the listener left on the
                // previous field.
                updateRegistration(0, inputTextGet1);


                if (inputTextGet1 != null) {
                    // read viewModel.getNameInput().get()
                    inputTextGet = inputTextGet1.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView1, btnCloseGet, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView2, btnSaveGetS, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, inputTextGet);
        }
        // The watcher is installed only on the 0x4 pass, so it is attached once per invalidateAll
        // and not on each view model swap. It reads mViewModel at the time of each edit.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseListener);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener inverseListener = new androidx.databinding.InverseBindingListener() {
        // Pushes the edited text into mViewModel.getNameInput(); when either the view model or
        // that field is null, the edit is dropped. The set raises bit 0x1, so executeBindings
        // writes the same text back, and TextViewBindingAdapter.setText skips text equal to what
        // is already shown.
        @Override
        public void onChange() {
            // Inverse of viewModel.getNameInput().get()
            String inputTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // is viewModel.getNameInput() != null
            boolean viewModelInputText = false;
            // viewModel.getNameInput()
            androidx.databinding.ObservableField<java.lang.String> viewModelInputText1 = null;
            // viewModel
            com.obdera.zxbclassmobile.mine.userinfo.viewmodel.UserInfoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.getNameInput()
                viewModelInputText1 = viewModel.getNameInput();

                viewModelInputText = (viewModelInputText1) != (null);
                if (viewModelInputText) {



                    viewModelInputText1.set(((java.lang.String) (inputTextGet)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getNameInput()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
