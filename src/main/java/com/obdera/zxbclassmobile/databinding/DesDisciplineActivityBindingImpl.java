/*
 * Binds the discipline screen's views to a DesDisplineViewModel through five observed
 * ObservableFields and a dirty-bit mask. Field changes set bits 0x1 to 0x10, replacing the view
 * model sets 0x20, and a full invalidation sets 0x40; the last two are part of every branch mask.
 * executeBindings snapshots and clears the mask under the lock, re-reads only the marked fields,
 * re-registers their listeners and updates the views. The discipline field holds one entity whose
 * parent name, course label and notice feed three views, while the loading field switches between
 * the empty-tip view and the content layout.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.widget.EmptyTipView;

/**
 * Eight views are held here; titleText (slot 8) and the title bar (slot 9) live in the base class.
 */
public class DesDisciplineActivityBindingImpl extends DesDisciplineActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The title bar is located by id into slot 9, the last of ten.
        sViewsWithIds.put(R.id.rl_titlebar, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageButton backButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    private final com.obdera.zxbclassmobile.app.widget.EmptyTipView emptyTipView;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView parentNameText;
    @NonNull
    private final android.widget.TextView courseLabelText;
    /**
     * Receives the entity's notice string as HTML text.
     */
    @NonNull
    private final android.widget.TextView noticeText;

    public DesDisciplineActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: tagged views 0 to 8 and the id-located title bar at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DesDisciplineActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, local ids 0 to 4.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        this.emptyTipView = (com.obdera.zxbclassmobile.app.widget.EmptyTipView) bindings[3];
        this.emptyTipView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.parentNameText = (android.widget.TextView) bindings[5];
        this.parentNameText.setTag(null);
        this.courseLabelText = (android.widget.TextView) bindings[6];
        this.courseLabelText.setTag(null);
        this.noticeText = (android.widget.TextView) bindings[7];
        this.noticeText.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial mask to 0x40, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            setViewModel((com.obdera.zxbclassmobile.study.des.discipline.DesDisplineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdera.zxbclassmobile.study.des.discipline.DesDisplineViewModel ViewModel) {
        // Bit 0x20 forces the commands and all five fields to be re-read on the next pass; with
        // null, every read value becomes null.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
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
                return onEntityChanged((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.des.entites.DisciplineEntity>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onEmptyStateChanged((androidx.databinding.ObservableField<EmptyTipView.OnEmptyViewClickListener>) object, fieldId);
            case 4 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Sets 0x1 for slot 0, the subtitle field, only on fieldId 0; returning true asks the base
        // class to rebind.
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
    private boolean onEntityChanged(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.des.entites.DisciplineEntity> ViewModelEntity, int fieldId) {
        // Slot 1, the discipline field, bit 0x2. Only the field is observed, so the entity's own
        // values are re-read when the field reports a change or when a pass with 0x20 or 0x40
        // runs.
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
        // Slot 2, the loading field, bit 0x4, which drives both visibility calls.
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
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps changes that arrive during the view updates for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingBooleanTrueViewModelBooleanFalseViewJavaLangObjectNull = false;
        boolean viewModelLoadingBoolean = false;
        java.lang.Boolean viewModelLoadingGet = null;
        java.lang.String viewModelEntityPNameGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelEntityCourselableGet = null;
        EmptyTipView.OnEmptyViewClickListener viewModelEmptyStateGet = null;
        com.pritaren.commonlib.binding.GuardedAction viewModelBackCommand = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelRefreshCommand = null;
        com.obdera.zxbclassmobile.study.des.entites.DisciplineEntity viewModelEntity = null;
        java.lang.String viewModelEntityNoticeGet = null;
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.des.entites.DisciplineEntity> viewModelEntity1 = null;
        com.obdera.zxbclassmobile.study.des.discipline.DesDisplineViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        androidx.databinding.ObservableField<EmptyTipView.OnEmptyViewClickListener> viewModelEmptyState = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        java.lang.String viewModelSubtitleGet = null;

        // 0x7f spans all seven bits; with none set the read phase is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Commands are read only on view model replacement or full invalidation; a null view
            // model leaves them null for the click bindings.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelBackCommand = viewModel.backCommand;
                viewModelRefreshCommand = viewModel.getRefreshCommand();
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitleField();
                }
                // With no view model, null is registered, which drops the listener on slot 0.
                updateRegistration(0, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelEntity1 = viewModel.getDisciplineField();
                }
                updateRegistration(1, viewModelEntity1);
                if (viewModelEntity1 != null) {
                    viewModelEntity = viewModelEntity1.get();
                }
                // A null entity, field or view model leaves all three strings null, and those
                // nulls are still written to the views below.
                if (viewModelEntity != null) {
                    viewModelEntityCourselableGet = viewModelEntity.getCourselable();
                    viewModelEntityPNameGet = viewModelEntity.getPName();
                    viewModelEntityNoticeGet = viewModelEntity.getNotice();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoadingField();
                }
                updateRegistration(2, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                // A null loading value unboxes to false, so the content layout's visibility
                // argument becomes true.
                viewModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet);
                viewModelLoadingBooleanTrueViewModelBooleanFalseViewJavaLangObjectNull = !viewModelLoadingBoolean;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.getEmptyTipField();
                }
                updateRegistration(3, viewModelEmptyState);
                if (viewModelEmptyState != null) {
                    viewModelEmptyStateGet = viewModelEmptyState.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitleField();
                }
                updateRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.backButton, viewModelBackCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.titleText, viewModelRefreshCommand, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                // The empty-tip view receives the boxed loading value, possibly null, and the
                // content layout its unboxed inverse.
                com.pritaren.commonlib.binding.ClickUtils.setVisible(this.emptyTipView, viewModelLoadingGet);
                com.pritaren.commonlib.binding.ClickUtils.setVisible(this.contentLayout, viewModelLoadingBooleanTrueViewModelBooleanFalseViewJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                com.obdera.zxbclassmobile.app.widget.EmptyTipView.bindEmptyView(this.emptyTipView, viewModelEmptyStateGet, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.parentNameText, viewModelEntityPNameGet);
                // Only the course label view's visibility is bound, from whether the course label
                // string is empty; its text is left as is.
                com.obdera.zxbclassmobile.app.binding.ViewBindings.setVisibleIfNotEmpty((View) this.courseLabelText, viewModelEntityCourselableGet);
                com.obdera.zxbclassmobile.app.binding.ViewBindings.setHtmlText(this.noticeText, viewModelEntityNoticeGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // titleText gets the subtitle field's text, while the title field goes to
                // titleView above.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subtitle
        flag 1 (0x2L): viewModel.discipline
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.emptyState
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
