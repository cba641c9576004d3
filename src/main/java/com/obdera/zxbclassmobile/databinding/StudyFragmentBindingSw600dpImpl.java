/*
 * Binds a StudyCenterViewModel to the wide-screen study-center layout, which adds an avatar image
 * from userLabel and mine and plan click targets in place of the phone layout's chat, feedback and
 * energy clicks. Six ObservableFields (loading, page count, energy, refreshing, user label,
 * empty-view info) are registered under local ids 0 to 5. A change to one sets a single bit in
 * mDirtyFlags through onFieldChange, and executeBindings later reads and clears the bits under the
 * instance lock and updates only the views whose masks match. Bit 6 marks a new view model and bit
 * 7 a full invalidation, and every mask contains both.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

public class StudyFragmentBindingSw600dpImpl extends StudyFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 7 of the eight-entry bindings array receives the view with this id, passed to the
        // superclass as its RelativeLayout.
        sViewsWithIds.put(R.id.rl_study_center, 7);
    }

    // views
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final ImageView imageView2;
    @NonNull
    private final SmartRefreshLayout refreshLayout;

    public StudyFragmentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects eight views by slot; slots 0, 3 and 4 stay in this class, and the
        // rest go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StudyFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, one more than the phone layout because
        // of the user label; here the image view slot is filled from bindings[1].
        super(bindingComponent, root, 6
                , (com.obdera.zxbclassmobile.app.widget.StudyEmptyView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        // Each mapped view has its tag cleared, so no index marker is left behind.
        this.emptyView.setTag(null);
        this.imageView.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.imageView2 = (ImageView) bindings[3];
        this.imageView2.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[4];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 7 (0x80) is set, but every mask in executeBindings contains 0xc0, so the
            // next pass re-reads every value and rebinds every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind is pending; the lock matches the one used by every writer
            // of the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only id 21, the view model; any other id returns false with nothing changed.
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
     * Stores the model, sets bit 6 (0x40) so every group is re-read, notifies listeners of
     * property 21 and schedules a rebind. With a null model every field registration is replaced
     * by null and the views get null, false or 0.
     */
    public void setViewModel(@Nullable com.obdera.zxbclassmobile.study.studycenter.StudyCenterViewModel ViewModel) {
        this.mStudyViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids map to the order of updateRegistration calls: 0 loading, 1 count, 2 energy, 3
        // refreshing, 4 user label, 5 empty-view info; any other id returns false.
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
                return onSubtitleChanged((ObservableField<java.lang.String>) object, fieldId);
            }
            case 5: {
                return onEmptyInfoChanged((ObservableField<com.obdera.zxbclassmobile.study.studycenter.entites.EmptyViewInfo>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0 and asks for a rebind; other
        // property ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        // Sets bit 1 (0x2) for the page-index field.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Sets bit 2 (0x4) for the energy field.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged(ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // Sets bit 3 (0x8) for the refreshing field.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Sets bit 4 (0x10) for the user-label field, which drives the avatar image.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmptyInfoChanged(ObservableField<com.obdera.zxbclassmobile.study.studycenter.entites.EmptyViewInfo> ObservableField, int fieldId) {
        // Sets bit 5 (0x20) for the empty-view info holder.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change during this pass sets a new
        // bit and causes a further pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String studyViewModelEnergy = null;
        com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener studyViewModelEmptyViewInfoListener = null;
        java.lang.String studyViewModelUserLabel = null;
        GuardedAction<java.lang.Object> studyViewModelMineClick = null;
        GuardedAction<java.lang.Object> studyViewModelRefreshCommand = null;
        com.obdera.zxbclassmobile.study.studycenter.entites.EmptyViewInfo studyViewModelEmptyViewInfo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStudyViewModelLoading = false;
        GuardedAction<java.lang.Object> studyViewModelPlanClick = null;
        boolean studyViewModelEmptyViewInfoShow = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStudyViewModelFlag = false;
        int androidxDatabindingViewDataBindingSafeUnboxStudyViewModelCount = 0;
        java.lang.String studyViewModelEmptyViewInfoEmptyButtonText = null;
        com.obdera.zxbclassmobile.study.studycenter.StudyCenterViewModel studyViewModel = this.mStudyViewModel;
        int studyViewModelEmptyViewInfoEmptyImageSrc = 0;
        androidx.databinding.ObservableField<java.lang.String> studyViewModelEnergyAndroidxDatabindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.Boolean> studyViewModelLoadingAndroidxDatabindingObservableFieldBoolean = null;
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.studycenter.entites.EmptyViewInfo> studyViewModelEmptyViewInfoAndroidxDatabindingObservableFieldComCdelZxbclassmobileStudyStudycenterEntitesEmptyViewInfo = null;
        androidx.databinding.ObservableField<java.lang.String> studyViewModelUserLabelAndroidxDatabindingObservableFieldJavaLangString = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxStudyViewModelLoadingBooleanBoxed0 = null;
        androidx.databinding.ObservableField<java.lang.Integer> studyViewModelCountAndroidxDatabindingObservableFieldInteger = null;
        java.lang.String studyViewModelEmptyViewInfoEmptyInofo = null;
        androidx.databinding.ObservableField<java.lang.Boolean> studyViewModelFlagAndroidxDatabindingObservableFieldBoolean = null;

        // 0xff covers bits 0 to 7; if none is set, no value is read and no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc0 holds only the model and invalidation bits, so the mine, plan and refresh
            // actions are read only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (studyViewModel != null) {
                    // read studyViewModel.mineClick
                    studyViewModelMineClick = studyViewModel.getMineClick();
                    // read studyViewModel.planClick
                    studyViewModelPlanClick = studyViewModel.getPlanClick();
                    // read studyViewModel.refreshCommand
                    studyViewModelRefreshCommand = studyViewModel.getLoadData();
                }
            }
            // A loading change alone gives flags 0x1: 0x1 & 0xc1 is non-zero, so only this group
            // and the list visibility below run, while 0x1 & 0xc0 is zero and the actions are left
            // as they are.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (studyViewModel != null) {
                    // read studyViewModel.loading
                    studyViewModelLoadingAndroidxDatabindingObservableFieldBoolean = studyViewModel.getLoadingVisible();
                }
                // Registers the loading field under id 0, replacing the previous one; null drops
                // it.
                updateRegistration(0, studyViewModelLoadingAndroidxDatabindingObservableFieldBoolean);


                if (studyViewModelLoadingAndroidxDatabindingObservableFieldBoolean != null) {
                    // read studyViewModel.loading.get()
                    androidxDatabindingViewDataBindingSafeUnboxStudyViewModelLoadingBooleanBoxed0 = studyViewModelLoadingAndroidxDatabindingObservableFieldBoolean.get();
                }
                // safeUnbox turns null into false, so a missing value counts as not loading and
                // leaves the list visible.
                androidxDatabindingViewDataBindingSafeUnboxStudyViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxStudyViewModelLoadingBooleanBoxed0);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (studyViewModel != null) {
                    // read studyViewModel.count
                    studyViewModelCountAndroidxDatabindingObservableFieldInteger = studyViewModel.getPageIndex();
                }
                // Local id 1 watches the page-index field; the unbox below maps null to 0.
                updateRegistration(1, studyViewModelCountAndroidxDatabindingObservableFieldInteger);


                // read ViewDataBinding.safeUnbox(studyViewModel.count.get())
                androidxDatabindingViewDataBindingSafeUnboxStudyViewModelCount = androidx.databinding.ViewDataBinding.safeUnbox(studyViewModelCountAndroidxDatabindingObservableFieldInteger != null ? studyViewModelCountAndroidxDatabindingObservableFieldInteger.get() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (studyViewModel != null) {
                    // read studyViewModel.energy
                    studyViewModelEnergyAndroidxDatabindingObservableFieldJavaLangString = studyViewModel.getEnergy();
                }
                // Local id 2 watches the energy field whose string becomes the title text.
                updateRegistration(2, studyViewModelEnergyAndroidxDatabindingObservableFieldJavaLangString);


                if (studyViewModelEnergyAndroidxDatabindingObservableFieldJavaLangString != null) {
                    // read studyViewModel.energy.get()
                    studyViewModelEnergy = studyViewModelEnergyAndroidxDatabindingObservableFieldJavaLangString.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (studyViewModel != null) {
                    // read studyViewModel.flag
                    studyViewModelFlagAndroidxDatabindingObservableFieldBoolean = studyViewModel.getRefreshing();
                }
                // Local id 3 watches the refreshing field; a null value unboxes to false.
                updateRegistration(3, studyViewModelFlagAndroidxDatabindingObservableFieldBoolean);


                // read ViewDataBinding.safeUnbox(studyViewModel.flag.get())
                androidxDatabindingViewDataBindingSafeUnboxStudyViewModelFlag = androidx.databinding.ViewDataBinding.safeUnbox(studyViewModelFlagAndroidxDatabindingObservableFieldBoolean != null ? studyViewModelFlagAndroidxDatabindingObservableFieldBoolean.get() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (studyViewModel != null) {
                    // read studyViewModel.userLabel
                    studyViewModelUserLabelAndroidxDatabindingObservableFieldJavaLangString = studyViewModel.getUserLabel();
                }
                // Local id 4 watches the user-label field; its string is later passed to
                // loadCircleImage, null included.
                updateRegistration(4, studyViewModelUserLabelAndroidxDatabindingObservableFieldJavaLangString);


                if (studyViewModelUserLabelAndroidxDatabindingObservableFieldJavaLangString != null) {
                    // read studyViewModel.userLabel.get()
                    studyViewModelUserLabel = studyViewModelUserLabelAndroidxDatabindingObservableFieldJavaLangString.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (studyViewModel != null) {
                    // read studyViewModel.emptyViewInfo
                    studyViewModelEmptyViewInfoAndroidxDatabindingObservableFieldComCdelZxbclassmobileStudyStudycenterEntitesEmptyViewInfo = studyViewModel.getEmptyViewInfo();
                }
                // Local id 5 watches the empty-view holder; with a null holder or value, the five
                // empty-view values stay false, null and 0.
                updateRegistration(5, studyViewModelEmptyViewInfoAndroidxDatabindingObservableFieldComCdelZxbclassmobileStudyStudycenterEntitesEmptyViewInfo);


                if (studyViewModelEmptyViewInfoAndroidxDatabindingObservableFieldComCdelZxbclassmobileStudyStudycenterEntitesEmptyViewInfo != null) {
                    // read studyViewModel.emptyViewInfo.get()
                    studyViewModelEmptyViewInfo = studyViewModelEmptyViewInfoAndroidxDatabindingObservableFieldComCdelZxbclassmobileStudyStudycenterEntitesEmptyViewInfo.get();
                }


                // The five values are read together so they all come from one EmptyViewInfo
                // object.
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
        if ((dirtyFlags & 0xe0L) != 0) {

            // The empty-view values go in a single call whenever the info object, the model or the
            // whole binding changes.
            ViewBindings.setEmptyTip(this.emptyView, studyViewModelEmptyViewInfoEmptyInofo, studyViewModelEmptyViewInfoEmptyButtonText, studyViewModelEmptyViewInfoEmptyImageSrc, studyViewModelEmptyViewInfoShow, studyViewModelEmptyViewInfoListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The avatar image is reloaded only when the label changes, the model is replaced or
            // everything is invalidated.
            ViewBindings.loadCircleImage(this.imageView, studyViewModelUserLabel);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Mine goes to the avatar image and plan to the second image; the false argument is
            // passed unchanged to bindClick.
            ClickUtils.bindClick(this.imageView, studyViewModelMineClick, false);
            ClickUtils.bindClick(this.imageView2, studyViewModelPlanClick, false);
            // The second listener argument is null, so only the command from getLoadData is
            // supplied.
            ViewBindings.setRefreshListeners(this.refreshLayout, studyViewModelRefreshCommand, (GuardedAction) null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The page count and the refreshing flag drive separate calls on the refresh layout,
            // each gated by its own bit plus 0xc0.
            ViewBindings.finishRefreshDelay(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxStudyViewModelCount);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            ViewBindings.finishRefresh(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxStudyViewModelFlag);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Only the list's visibility follows loading here: true loading hides the list by
            // passing false, and a null value passes true.
            ClickUtils.setVisible(this.recyclerView, java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxStudyViewModelLoading));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Runs for an energy change, a new model or full invalidation; a null string is passed
            // through.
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
        flag 4 (0x10L): studyViewModel.userLabel
        flag 5 (0x20L): studyViewModel.emptyViewInfo
        flag 6 (0x40L): studyViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
