/*
 * Binds the Sw600dp variant of the after-class study layout to the same view model, with four
 * observed ObservableFields and no loading or empty-state views. Changes set dirty bits under the
 * instance lock: 0x1 to 0x8 for the four fields, 0x10 when the view model is replaced and 0x20 on
 * full invalidation. executeBindings snapshots and clears the mask, re-reads and re-registers only
 * the fields whose bits are set, and writes them to the title, hint and number text views. The
 * back button and titleText receive click commands.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdera.zxbclassmobile.R;

/**
 * Holds five views itself; titleText and the title bar come from the base class through slots 5
 * and 6.
 */
public class DesAfterClassActivityBindingSw600dpImpl extends DesAfterClassActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The title bar is found by id and stored in slot 6, the last of the 7 mapped slots.
        sViewsWithIds.put(R.id.rl_titlebar, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout3;
    @NonNull
    private final android.widget.ImageButton backButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    private final android.widget.TextView firstText;
    @NonNull
    private final android.widget.TextView secondText;

    public DesAfterClassActivityBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A 7-slot array, with tagged views in slots 0 to 5 and the id-located title bar in slot
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DesAfterClassActivityBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, matching local ids 0 to 3 in onFieldChange and executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout3 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        this.firstText = (android.widget.TextView) bindings[3];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[4];
        this.secondText.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x20, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 40 is the binding variable id of the view model
        if (40 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.des.afterclassstudy.DesAfterClassStudyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which every field mask (0x31, 0x32, 0x34, 0x38) includes, so a new view
     * model, or null, causes all four fields and both commands to be re-read.
     */
    public void setViewModel(@Nullable com.obdera.zxbclassmobile.study.des.afterclassstudy.DesAfterClassStudyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onBodyChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onFooterChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Acts only on fieldId 0, a whole-value change, returning true so the base class requests
        // a rebind; other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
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
    private boolean onBodyChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelBody, int fieldId) {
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
    private boolean onFooterChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelFooter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock keeps any change that arrives during the view updates for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSecondTextGet = null;
        java.lang.String viewModelFirstTextGet = null;
        com.pritaren.commonlib.binding.GuardedAction viewModelBackCommand = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelRefreshCommand = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.obdera.zxbclassmobile.study.des.afterclassstudy.DesAfterClassStudyViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondText = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Commands are fetched only on view model replacement or full invalidation; a null
            // view model leaves them null.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelBackCommand = viewModel.backCommand;
                viewModelRefreshCommand = viewModel.getRefreshCommand();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelSecondText = viewModel.getNumField();
                }
                // Null is registered when the view model is absent, which removes the listener on
                // slot 0.
                updateRegistration(0, viewModelSecondText);
                if (viewModelSecondText != null) {
                    viewModelSecondTextGet = viewModelSecondText.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitleField();
                }
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitleField();
                }
                updateRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelFirstText = viewModel.getHintField();
                }
                updateRegistration(3, viewModelFirstText);
                if (viewModelFirstText != null) {
                    viewModelFirstTextGet = viewModelFirstText.get();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.backButton, viewModelBackCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.titleText, viewModelRefreshCommand, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelFirstTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // secondText here goes through the library's TextViewBindingAdapter, whereas the
                // other layout variant uses ViewBindings.setText for it.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelSecondTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                // titleText receives the subtitle text as well as the refresh click binding set
                // above.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.secondText
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.firstText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
