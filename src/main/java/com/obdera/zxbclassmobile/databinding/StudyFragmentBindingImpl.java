/*
 * Binds a StudyCenterViewModel to the phone study-center layout, keeping a loading flag, a page
 * count, an energy text, a refreshing flag and empty-view details in step with the views. Each of
 * the five ObservableFields is registered under a local id from 0 to 4. A change to one reaches
 * onFieldChange, which sets one bit in mDirtyFlags, and the next executeBindings pass reads and
 * clears those bits and updates only the affected views. Bit 5 marks a new view model and bit 6 a
 * full invalidation, and every group mask includes both, so either one refreshes every view. All
 * reads and writes of mDirtyFlags happen under the instance lock.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyFragmentBindingImpl extends StudyFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 7 of the eight-entry bindings array is filled with the view of this id, which the
        // superclass receives as its RelativeLayout; the other slots are found by their tag
        // numbers.
        sViewsWithIds.put(R.id.rl_study_center, 7);
    }

    // views
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final LinearLayout listContainer;
    @NonNull
    private final SmartRefreshLayout refreshLayout;
    @NonNull
    private final LinearLayout emptyContainer;

    public StudyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns eight views indexed by slot, which
        // the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StudyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local fields, matching the five cases in onFieldChange;
        // the image-view argument is null because this layout binds no such view.
        super(bindingComponent, root, 5
                , (com.obdera.zxbclassmobile.app.widget.StudyEmptyView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) null
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[1]
        );
        // Each tag is cleared once the view has been mapped, so no index marker is left on the
        // views.
        this.emptyView.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.listContainer = (LinearLayout) bindings[5];
        this.listContainer.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[6];
        this.emptyContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 6 is set; because every group mask in
            // executeBindings includes 0x40, the next pass still re-reads every value and rebinds
            // every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind is due; the check takes the same lock as the setters, so a
            // bit set concurrently is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for id 21, the view model's id; any other id leaves the binding
        // unchanged and returns false.
        boolean variableSet = true;
        // BR id of the bound view model
        if (21 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.studycenter.StudyCenterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets bit 5 (0x20) so every group is re-read against it, notifies listeners
     * of property 21 and schedules a rebind. A null model is accepted: executeBindings then reads
     * nothing, registers null for all five fields and binds null, false or 0.
     */
    public void setViewModel(@Nullable com.obdera.zxbclassmobile.study.studycenter.StudyCenterViewModel ViewModel) {
        this.mStudyViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 is loading, 1 count, 2 energy, 3
        // refreshing and 4 empty-view info; an unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0: {
                return onLoadingChanged((ObservableField<java.lang.Boolean>) object, fieldId);
            }
            case 1: {
                return onCountChanged((ObservableField<java.lang.Integer>) object, fieldId);
            }
            case 2: {
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            }
            case 3: {
                return onFlagChanged((ObservableField<java.lang.Boolean>) object, fieldId);
            }
            case 4: {
                return onEmptyInfoChanged((ObservableField<com.obdera.zxbclassmobile.study.studycenter.entites.EmptyViewInfo>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // fieldId 0 means the field's whole value changed; only then is bit 0 set and true
        // returned so a rebind is scheduled, and any other property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        // Same pattern, setting bit 1 (0x2) for the field returned by getPageIndex.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Sets bit 2 (0x4) for the field returned by getEnergy.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged(ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // Sets bit 3 (0x8) for the field returned by getRefreshing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmptyInfoChanged(ObservableField<com.obdera.zxbclassmobile.study.studycenter.entites.EmptyViewInfo> ObservableField, int fieldId) {
        // Sets bit 4 (0x10) for the empty-view info holder.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change arriving while views are
        // updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        boolean studyViewModelEmptyViewInfoShow = false;
        com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener studyViewModelEmptyViewInfoListener = null;
        com.obdera.zxbclassmobile.study.studycenter.entites.EmptyViewInfo studyViewModelEmptyViewInfo = null;
        int studyViewModelEmptyViewInfoEmptyImageSrc = 0;
        java.lang.String studyViewModelEnergy = null;
        java.lang.String studyViewModelEmptyViewInfoEmptyButtonText = null;
        java.lang.String studyViewModelEmptyViewInfoEmptyInofo = null;
        GuardedAction<java.lang.Object> studyViewModelRefreshCommand = null;
        GuardedAction<java.lang.Object> studyViewModelChatClick = null;
        GuardedAction<java.lang.Object> studyViewModelEnergyClick = null;
        GuardedAction<java.lang.Object> studyViewModelFeedbackClick = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStudyViewModelLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStudyViewModelFlag = false;
        androidx.databinding.ObservableField<java.lang.Integer> studyViewModelCount = null;
        com.obdera.zxbclassmobile.study.studycenter.StudyCenterViewModel studyViewModel = this.mStudyViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> studyViewModelLoading = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxStudyViewModelLoadingBooleanBoxed0 = null;
        androidx.databinding.ObservableField<java.lang.String> studyViewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> studyViewModelFlag = null;
        int androidxDatabindingViewDataBindingSafeUnboxStudyViewModelCount = 0;
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.studycenter.entites.EmptyViewInfo> studyViewModelEmptyViewInfoField = null;

        // 0x7f covers bits 0 to 6; with nothing dirty every read is skipped and the views keep
        // their current values.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bit 0 plus the model and invalidation bits. For example, a change to loading
            // alone gives flags 0x1, which passes here but fails 0x60, so the four actions are not
            // read again.
            if ((dirtyFlags & 0x61L) != 0) {

                if (studyViewModel != null) {
                    // read studyViewModel.loading
                    studyViewModelLoading = studyViewModel.getLoadingVisible();
                }
                // Registers this binding on the current loading field under id 0, replacing any
                // earlier registration; with no model, null is passed and the old listener is
                // dropped.
                updateRegistration(0, studyViewModelLoading);


                if (studyViewModelLoading != null) {
                    // read studyViewModel.loading.get()
                    androidxDatabindingViewDataBindingSafeUnboxStudyViewModelLoadingBooleanBoxed0 = studyViewModelLoading.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing model or unset field
                // counts as not loading.
                androidxDatabindingViewDataBindingSafeUnboxStudyViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxStudyViewModelLoadingBooleanBoxed0);
            }
            // The refresh command and the three click actions are plain properties with no
            // observer, so they are read only when the model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                if (studyViewModel != null) {
                    // read studyViewModel.refreshCommand
                    studyViewModelRefreshCommand = studyViewModel.getLoadData();
                    // read studyViewModel.chatClick
                    studyViewModelChatClick = studyViewModel.getChatClick();
                    // read studyViewModel.energyClick
                    studyViewModelEnergyClick = studyViewModel.getEnergyClick();
                    // read studyViewModel.feedbackClick
                    studyViewModelFeedbackClick = studyViewModel.getFeedbackClick();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (studyViewModel != null) {
                    // read studyViewModel.count
                    studyViewModelCount = studyViewModel.getPageIndex();
                }
                // Local id 1 watches the field from getPageIndex; the unbox below turns a null
                // into 0.
                updateRegistration(1, studyViewModelCount);


                // read ViewDataBinding.safeUnbox(studyViewModel.count.get())
                androidxDatabindingViewDataBindingSafeUnboxStudyViewModelCount = androidx.databinding.ViewDataBinding.safeUnbox(studyViewModelCount != null ? studyViewModelCount.get() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (studyViewModel != null) {
                    // read studyViewModel.energy
                    studyViewModelTitle = studyViewModel.getEnergy();
                }
                // Local id 2 watches the field from getEnergy; its string becomes the title text
                // and stays null when the field or model is missing.
                updateRegistration(2, studyViewModelTitle);


                if (studyViewModelTitle != null) {
                    // read studyViewModel.energy.get()
                    studyViewModelEnergy = studyViewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (studyViewModel != null) {
                    // read studyViewModel.flag
                    studyViewModelFlag = studyViewModel.getRefreshing();
                }
                // Local id 3 watches the field from getRefreshing; a null value unboxes to false.
                updateRegistration(3, studyViewModelFlag);


                // read ViewDataBinding.safeUnbox(studyViewModel.flag.get())
                androidxDatabindingViewDataBindingSafeUnboxStudyViewModelFlag = androidx.databinding.ViewDataBinding.safeUnbox(studyViewModelFlag != null ? studyViewModelFlag.get() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (studyViewModel != null) {
                    // read studyViewModel.emptyViewInfo
                    studyViewModelEmptyViewInfoField = studyViewModel.getEmptyViewInfo();
                }
                // Local id 4 watches the empty-view holder; when the holder or its value is null,
                // all five empty-view values keep their defaults of false, null and 0.
                updateRegistration(4, studyViewModelEmptyViewInfoField);


                if (studyViewModelEmptyViewInfoField != null) {
                    // read studyViewModel.emptyViewInfo.get()
                    studyViewModelEmptyViewInfo = studyViewModelEmptyViewInfoField.get();
                }


                if (studyViewModelEmptyViewInfo != null) {
                    // read studyViewModel.emptyViewInfo.get().isShow
                    studyViewModelEmptyViewInfoShow = studyViewModelEmptyViewInfo.isShow;
                    // read studyViewModel.emptyViewInfo.get().listener
                    studyViewModelEmptyViewInfoListener = studyViewModelEmptyViewInfo.listener;
                    // read studyViewModel.emptyViewInfo.get().emptyButtonText
                    studyViewModelEmptyViewInfoEmptyButtonText = studyViewModelEmptyViewInfo.emptyButtonText;
                    // read studyViewModel.emptyViewInfo.get().emptyImageSrc
                    studyViewModelEmptyViewInfoEmptyImageSrc = studyViewModelEmptyViewInfo.emptyImageSrc;
                    // read studyViewModel.emptyViewInfo.get().emptyInofo
                    studyViewModelEmptyViewInfoEmptyInofo = studyViewModelEmptyViewInfo.emptyInofo;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // emptyView receives the boxed loading value as read, null included, while
            // recyclerView gets the negated unboxed value. With loading true the list gets false;
            // with a null value the list gets true.
            ClickUtils.setVisible(this.emptyView, androidxDatabindingViewDataBindingSafeUnboxStudyViewModelLoadingBooleanBoxed0);
            ClickUtils.setVisible(this.recyclerView, java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxStudyViewModelLoading));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The five empty-view values go in a single call, so the tip view is updated as a unit
            // whenever the info object changes.
            ViewBindings.setEmptyTip(this.emptyView, studyViewModelEmptyViewInfoEmptyInofo, studyViewModelEmptyViewInfoEmptyButtonText, studyViewModelEmptyViewInfoEmptyImageSrc, studyViewModelEmptyViewInfoShow, studyViewModelEmptyViewInfoListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The page count and the refreshing flag drive separate calls on the same refresh
            // layout, each run only when its own bit, the model bit or the invalidation bit is
            // set.
            ViewBindings.finishRefreshDelay(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxStudyViewModelCount);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ViewBindings.finishRefresh(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxStudyViewModelFlag);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The second listener argument is null, so only the command from getLoadData is
            // supplied.
            ViewBindings.setRefreshListeners(this.refreshLayout, studyViewModelRefreshCommand, (GuardedAction) null);
            // The chat, feedback and energy actions are attached to the list container, the empty
            // container and the title text; the false argument is passed unchanged to bindClick.
            ClickUtils.bindClick(this.listContainer, studyViewModelChatClick, false);
            ClickUtils.bindClick(this.emptyContainer, studyViewModelFeedbackClick, false);
            ClickUtils.bindClick(this.titleText, studyViewModelEnergyClick, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs for an energy change, a new model or a full invalidation; a null string is
            // passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, studyViewModelEnergy);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): studyViewModel.loading
        flag 1 (0x2L): studyViewModel.count
        flag 2 (0x4L): studyViewModel.energy
        flag 3 (0x8L): studyViewModel.flag
        flag 4 (0x10L): studyViewModel.emptyViewInfo
        flag 5 (0x20L): studyViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
