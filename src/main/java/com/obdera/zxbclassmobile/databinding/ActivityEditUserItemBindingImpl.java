/*
 * Binds a text-entry layout both ways to a UserInfoViewModel: nameInput's value is written into
 * the ClearableEditText mboundView3, and each edit there is written back to nameInput by the
 * mboundView3androidTextAttrChanged listener. Slot 0 observes nameInput, so a set on it marks bit
 * 0x1; setViewModel marks 0x2 and invalidateAll sets 0x4, each followed by a rebind request.
 * executeBindings snapshots and clears these bits, then binds closeCommand to mboundView1,
 * saveNameCommand to mboundView2 and the text to mboundView3. It attaches the text watcher only on
 * a full invalidation.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdera.zxbclassmobile.R;

public class ActivityEditUserItemBindingImpl extends ActivityEditUserItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views fill bindings 4 and 5, after the four tagged views at 0 to 3.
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
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the watcher reports an edit; it reads mboundView3's current text and sets
        // nameInput, doing nothing if the view model or nameInput is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.nameInput.get()
            //         is viewModel.nameInput.set((java.lang.String) callbackArg_0)
            // viewModel
            com.obdera.zxbclassmobile.mine.userinfo.viewmodel.UserInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nameInput
            androidx.databinding.ObservableField<java.lang.String> viewModelNameInput = null;
            // viewModel.nameInput != null
            boolean viewModelNameInputJavaLangObjectNull = false;
            // viewModel.nameInput.set((java.lang.String) callbackArg_0)
            java.lang.String viewModelNameInputSetCallbackArg_0 = null;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.nameInput
                viewModelNameInput = viewModel.getNameInput();

                // viewModel.nameInput != null
                viewModelNameInputJavaLangObjectNull = (viewModelNameInput) != (null);
                if (viewModelNameInputJavaLangObjectNull) {


                    // viewModel.nameInput.set(((java.lang.String) (callbackArg_0)))
                    viewModelNameInputSetCallbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);

                    // This set notifies slot 0, marking 0x1, so the next pass writes the value
                    // back into mboundView3 through setText.
                    viewModelNameInput.set(viewModelNameInputSetCallbackArg_0);
                }
            }
        }
    };

    public ActivityEditUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size: four tagged views plus two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used by nameInput; bindings[4] and [5] become titleBar and lineView.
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in all three apply masks (0x7, 0x6, 0x4), so a full invalidation
                // rebinds the commands, the text and the watcher.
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
        // 45 is the view-model variable id, matching notifyPropertyChanged in setViewModel.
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
            // 0x2 & 0x4 = 0, so a new view model rebinds the commands and the text but does not
            // attach the watcher again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNameInput(androidx.databinding.ObservableField<java.lang.String> ViewModelNameInput, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports on set; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 matches only the 0x7 blocks: nameInput is re-read and the text set,
                    // while the commands are not rebound.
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
            // Snapshot and clear under the lock; an edit during the pass marks bits for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritaren.commonlib.binding.GuardedAction viewModelCloseCommand = null;
        com.obdera.zxbclassmobile.mine.userinfo.viewmodel.UserInfoViewModel viewModel = mViewModel;
        com.pritaren.commonlib.binding.GuardedAction viewModelSaveNameCommand = null;
        java.lang.String viewModelNameInputGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameInput = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.nameInput
                    viewModelNameInput = viewModel.getNameInput();
                }
                // Moves slot 0's listener to the current nameInput; with no view model it gets
                // null and nothing is observed.
                updateRegistration(0, viewModelNameInput);


                // A null nameInput leaves the text null for setText.
                if (viewModelNameInput != null) {
                    // read viewModel.nameInput.get()
                    viewModelNameInputGet = viewModelNameInput.get();
                }
        }
        // Commands come from plain getters with no observable, so they refresh only on a new view
        // model or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.saveNameCommand
                    viewModelSaveNameCommand = viewModel.getSaveNameCommand();
                    // read viewModel.closeCommand
                    viewModelCloseCommand = viewModel.getCloseCommand();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView1, viewModelCloseCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView2, viewModelSaveNameCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNameInputGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change listener is supplied; the listener object is a field, so each
            // full invalidation attaches the same instance.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nameInput
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
