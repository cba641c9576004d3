/*
 * Binds the after-class study screen's views to a DesAfterClassStudyViewModel using a bit mask of
 * dirty flags. Three things set a bit under the instance lock and request a rebind: setting the
 * view model, a full invalidation, or a change notice from one of six observed ObservableFields.
 * executeBindings later snapshots and clears the mask, re-reads only the fields whose bits are
 * set, re-registers their listeners and pushes the values into the views. Bits 0x40 (view model
 * replaced) and 0x80 (full invalidation) are part of every branch mask, so either one refreshes
 * every view. The loading field drives the empty-tip view and the content layout in opposite
 * directions.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.widget.EmptyTipView;

/**
 * Holds seven of the views itself and uses the title bar and titleText kept by the base class;
 * titleText receives both the refresh command's click handler and the subtitle text.
 */
public class DesAfterClassActivityBindingImpl extends DesAfterClassActivityBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id instead of by binding tag; the title bar goes into slot 8 of
     * the mapped array, which the private constructor hands to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_titlebar, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout2;
    @NonNull
    private final android.widget.ImageButton backButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    private final com.obdera.zxbclassmobile.app.widget.EmptyTipView emptyTipView;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView firstText;
    @NonNull
    private final android.widget.TextView secondText;

    /**
     * Maps the inflated hierarchy into a 9-slot array: slots 0 to 7 come from binding tags and
     * slot 8 from sViewsWithIds.
     */
    public DesAfterClassActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DesAfterClassActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observables this binding can register, matching local ids 0 to 5
        // used in onFieldChange and executeBindings; slots 8 and 7 become the base class's title
        // bar and title text.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) drops the marker tag mapBindings matched on; from here on the view is
        // reached through its field.
        this.rootLayout2.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        this.emptyTipView = (com.obdera.zxbclassmobile.app.widget.EmptyTipView) bindings[3];
        this.emptyTipView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.firstText = (android.widget.TextView) bindings[5];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[6];
        this.secondText.setTag(null);
        titleText.setTag(null);
        // Links this binding to the root view so the library can return it for that view later.
        setRootTag(root);
        // Called after every view field is assigned; it replaces the all-ones initial mask with
        // 0x80, which every mask in executeBindings contains, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
     * Stores the view model before marking bit 0x40, so the rebind requested below reads the new
     * instance. A null view model makes every read value null, registers null on every slot and
     * passes null commands to the click bindings.
     */
    public void setViewModel(@Nullable com.obdera.zxbclassmobile.study.des.afterclassstudy.DesAfterClassStudyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies property listeners of the Bindable view model property, id 40, the same id
        // setVariable accepts.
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
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onEmptyStateChanged((androidx.databinding.ObservableField<EmptyTipView.OnEmptyViewClickListener>) object, fieldId);
            case 4 :
                return onNoticeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onCourseNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Marks bit 0x1 only when fieldId is 0, the id carried by a whole-value change of an
        // ObservableField; returning true makes the base class request a rebind, while any other
        // fieldId is ignored.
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
        // Same pattern for slot 1, the subtitle field, using bit 0x2.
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
    private boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Slot 2, the loading field, bit 0x4; this one bit drives both visibility calls.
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
    private boolean onEmptyStateChanged(androidx.databinding.ObservableField<EmptyTipView.OnEmptyViewClickListener> ViewModelEmptyState, int fieldId) {
        // Slot 3, the empty-tip listener field, bit 0x8.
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
    private boolean onNoticeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelNotice, int fieldId) {
        // Slot 4 is the field from getTitleField, bit 0x10.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCourseNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCourseName, int fieldId) {
        // Slot 5 is the field from getHintField, shown in firstText, bit 0x20.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a notice arriving while views are being updated sets
        // a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstTextGet = null;
        boolean viewModelLoadingBooleanTrueViewModelBooleanFalseViewJavaLangObjectNull = false;
        boolean viewModelLoadingBoolean = false;
        java.lang.Boolean viewModelLoadingGet = null;
        com.pritaren.commonlib.binding.GuardedAction viewModelBackCommand = null;
        java.lang.String viewModelTitleGet = null;
        EmptyTipView.OnEmptyViewClickListener viewModelEmptyStateGet = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelRefreshCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstText = null;
        java.lang.String viewModelSubtitleGet = null;
        com.obdera.zxbclassmobile.study.des.afterclassstudy.DesAfterClassStudyViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondText = null;
        java.lang.String viewModelSecondTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        androidx.databinding.ObservableField<EmptyTipView.OnEmptyViewClickListener> viewModelEmptyState = null;

        // 0xff covers all eight bits; with none set the read phase is skipped.
        if ((dirtyFlags & 0xffL) != 0) {
            // Commands are read only when the view model is replaced or everything is invalidated;
            // with a null view model they stay null and the click bindings below receive null.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelBackCommand = viewModel.backCommand;
                viewModelRefreshCommand = viewModel.getRefreshCommand();
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelSecondText = viewModel.getNumField();
                }
                // Re-registering on each pass follows a replaced field or view model; with a null
                // view model, null is registered, which drops the old listener on slot 0.
                updateRegistration(0, viewModelSecondText);
                if (viewModelSecondText != null) {
                    viewModelSecondTextGet = viewModelSecondText.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitleField();
                }
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoadingField();
                }
                updateRegistration(2, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                // safeUnbox turns a null Boolean into false, so an unset loading value yields true
                // for the content layout.
                viewModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet);
                viewModelLoadingBooleanTrueViewModelBooleanFalseViewJavaLangObjectNull = !viewModelLoadingBoolean;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.getEmptyTipField();
                }
                updateRegistration(3, viewModelEmptyState);
                if (viewModelEmptyState != null) {
                    viewModelEmptyStateGet = viewModelEmptyState.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitleField();
                }
                updateRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    viewModelFirstText = viewModel.getHintField();
                }
                updateRegistration(5, viewModelFirstText);
                if (viewModelFirstText != null) {
                    viewModelFirstTextGet = viewModelFirstText.get();
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.backButton, viewModelBackCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.titleText, viewModelRefreshCommand, false);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                // The empty-tip view gets the boxed value, which may be null, while the content
                // layout gets the unboxed inverse computed above.
                com.pritaren.commonlib.binding.ClickUtils.setVisible(this.emptyTipView, viewModelLoadingGet);
                com.pritaren.commonlib.binding.ClickUtils.setVisible(this.contentLayout, viewModelLoadingBooleanTrueViewModelBooleanFalseViewJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                // Attaches the current empty-state listener; null is passed when the view model or
                // field is absent.
                com.obdera.zxbclassmobile.app.widget.EmptyTipView.bindEmptyView(this.emptyTipView, viewModelEmptyStateGet, null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                // firstText shows the hint field through the library's TextViewBindingAdapter,
                // while secondText below uses the app's ViewBindings.setText.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelFirstTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.secondText, viewModelSecondTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                // titleText shows the subtitle field and, from the 0xc0 branch above, also carries
                // the refresh command.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.secondText
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.emptyState
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.firstText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
