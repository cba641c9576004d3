/*
 * Binds a DesPreviewStudyViewModel to a view tree. The constructor caches nine bound views and
 * hands the title bar to the base class, and executeBindings writes six observable fields and
 * three click handlers of the view model into the views. Each ObservableField callback sets one
 * bit of mDirtyFlags, setViewModel sets 0x40 and invalidateAll sets 0x80, and each then requests a
 * rebind. executeBindings snapshots and clears the mask under the object lock. It then rereads,
 * re-registers and rewrites only the values whose mask test passes.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import com.obdera.zxbclassmobile.R;

/**
 * All bound state is the base class's viewModel plus mDirtyFlags, and executeBindings reads both
 * of them.
 */
public class DesPreviewStudyActivityBindingImpl extends DesPreviewStudyActivityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only rl_titlebar is listed, at slot 9 of the bindings array; it has an id but no expression
     * and ends up in the base class's titleBar field.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_titlebar, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.ImageButton mboundView1;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @androidx.annotation.NonNull
    private final com.obdera.zxbclassmobile.app.widget.EmptyTipView mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView4;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView6;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView7;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView8;

    public DesPreviewStudyActivityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a ten-slot array: slots 0 to 8 are the views cached below and slot 9
        // is the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DesPreviewStudyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 reserves one listener slot for each observable field registered in executeBindings,
        // slots 0 to 5.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Clearing each tag after caching the view removes the lookup tag that mapBindings relied
        // on.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.obdera.zxbclassmobile.app.widget.EmptyTipView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Runs after field initialisers, so the all-ones start value of mDirtyFlags is replaced by
        // 0x80 and a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so this single bit forces a full
                // refresh on the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, including bits set by field callbacks
            // since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 40, the id setViewModel notifies with; other ids return false and leave
        // the binding unchanged, and a wrongly typed value throws ClassCastException.
        if (40 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.des.previewstudy.DesPreviewStudyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable com.obdera.zxbclassmobile.study.des.previewstudy.DesPreviewStudyViewModel ViewModel) {
        // Stored before the bit is set so the scheduled pass reads this object; null is allowed,
        // and the pass then keeps field values at their null or 0 defaults and unregisters every
        // field listener.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifying 40 lets property-change callbacks on this binding learn that the view model
        // changed.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Switches on the slot number handed to updateRegistration in executeBindings; a true
        // result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTipChanged((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener>) object, fieldId);
            case 4 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onFooterChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, registered on getEnergyType(); only property id 0, which ObservableField uses for
     * set(), sets bit 0x1, which restyles mboundView8.
     */
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEnergyType, int fieldId) {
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
    /**
     * Slot 1, registered on getNumText(); bit 0x2 refreshes mboundView6.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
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
    /**
     * Slot 2, registered on getLoadingField(); bit 0x4 refreshes the visibility of mboundView3 and
     * mboundView4.
     */
    private boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingField, int fieldId) {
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
    /**
     * Slot 3, registered on getEmptyTipField(); bit 0x8 rebinds the EmptyTipView listener.
     */
    private boolean onTipChanged(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener> ViewModelEmptyTipField, int fieldId) {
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
    /**
     * Slot 4, registered on getTitleField(); bit 0x10 refreshes mboundView2.
     */
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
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
    /**
     * Slot 5, registered on getTitleText(); bit 0x20 refreshes mboundView5.
     */
    private boolean onFooterChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelNumText, int fieldId) {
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
        // Taking and zeroing the flags together under the lock means a field change during this
        // pass sets a new bit and triggers another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of null, false and 0 are what the views receive when the view model or a field
        // is missing.
        java.lang.String viewModelTitle = null;
        java.lang.Boolean viewModelLoadingField = null;
        com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener viewModelEmptyTipFieldGet = null;
        int viewModelEnergyTypeGetViewDataBindingSafeUnboxViewModelEnergyTypeGet = 0;
        java.lang.String viewModelNumText = null;
        java.lang.String viewModelTitleText = null;
        boolean viewModelLoadingFieldGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText1 = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelRefreshCommandGet = null;
        com.obdera.zxbclassmobile.study.des.previewstudy.DesPreviewStudyViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener> viewModelEmptyTipField = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEnergyType1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNumText1 = null;
        java.lang.Integer viewModelEnergyTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingField1 = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelClickCommandGet = null;
        com.pritaren.commonlib.binding.GuardedAction viewModelReloadHandler = null;

        // Each inner test is one field bit plus 0xc0; for example, energyType changing (0x1) gives
        // 0x1 & 0xc1 != 0 and reruns only that block, while 0x40 or 0x80 reruns all of them.
        if ((dirtyFlags & 0xffL) != 0) {


            // The three handlers are read without any listener, so they change only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reloadHandler
                        viewModelReloadHandler = viewModel.reloadHandler;
                        // read viewModel.getRefreshCommand()
                        viewModelRefreshCommandGet = viewModel.getRefreshCommand();
                        // read viewModel.getClickCommand()
                        viewModelClickCommandGet = viewModel.getClickCommand();
                    }
            }
            // A null energy type, whether from a missing view model, field or value, unboxes
            // through safeUnbox to 0 before it reaches the styler.
            if ((dirtyFlags & 0xc1L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getEnergyType()
                            viewModelEnergyType1 = viewModel.getEnergyType();
                        }
                        // Moves the slot-0 listener to the field object returned now and off the
                        // previous one; passing null just unregisters.
                        updateRegistration(0, viewModelEnergyType1);
                        if (viewModelEnergyType1 != null) {
                            // read viewModel.getEnergyType().get()
                            viewModelEnergyTypeGet = viewModelEnergyType1.get();
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.getEnergyType().get())
                        viewModelEnergyTypeGetViewDataBindingSafeUnboxViewModelEnergyTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnergyTypeGet);
            }
            if ((dirtyFlags & 0xc2L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getNumText()
                            viewModelNumText1 = viewModel.getNumText();
                        }
                        updateRegistration(1, viewModelNumText1);
                        if (viewModelNumText1 != null) {
                            // read viewModel.getNumText().get()
                            viewModelNumText = viewModelNumText1.get();
                        }
            }
            // safeUnbox maps a null loading value to false, so its negation is then true.
            if ((dirtyFlags & 0xc4L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getLoadingField()
                            viewModelLoadingField1 = viewModel.getLoadingField();
                        }
                        updateRegistration(2, viewModelLoadingField1);
                        if (viewModelLoadingField1 != null) {
                            // read viewModel.getLoadingField().get()
                            viewModelLoadingField = viewModelLoadingField1.get();
                        }
                        // read !ViewModelLoadingFieldGet
                        viewModelLoadingFieldGetBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingField);
            }
            if ((dirtyFlags & 0xc8L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getEmptyTipField()
                            viewModelEmptyTipField = viewModel.getEmptyTipField();
                        }
                        updateRegistration(3, viewModelEmptyTipField);
                        if (viewModelEmptyTipField != null) {
                            // read viewModel.getEmptyTipField().get()
                            viewModelEmptyTipFieldGet = viewModelEmptyTipField.get();
                        }
            }
            if ((dirtyFlags & 0xd0L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getTitleField()
                            viewModelTitleField = viewModel.getTitleField();
                        }
                        updateRegistration(4, viewModelTitleField);
                        if (viewModelTitleField != null) {
                            // read viewModel.getTitleField().get()
                            viewModelTitle = viewModelTitleField.get();
                        }
            }
            if ((dirtyFlags & 0xe0L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getTitleText()
                            viewModelTitleText1 = viewModel.getTitleText();
                        }
                        updateRegistration(5, viewModelTitleText1);
                        if (viewModelTitleText1 != null) {
                            // read viewModel.getTitleText().get()
                            viewModelTitleText = viewModelTitleText1.get();
                        }
            }
        }
        // The reload handler goes on mboundView1, the refresh command on mboundView7 and the click
        // command on mboundView8, and each is rebound only when 0x40 or 0x80 is set.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView1, viewModelReloadHandler, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView7, viewModelRefreshCommandGet, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView8, viewModelClickCommandGet, false);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.mboundView2, viewModelTitle);
        }
        // mboundView3 takes the loading value as is and mboundView4 its negation; a null value
        // reaches mboundView3 as null while mboundView4 gets true.
        if ((dirtyFlags & 0xc4L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.mboundView3, viewModelLoadingField);
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.mboundView4, viewModelLoadingFieldGetBoolean);
        }
        // The same EmptyTipView also gets the emptyTipField listener, with the status argument
        // fixed to null.
        if ((dirtyFlags & 0xc8L) != 0) {

            com.obdera.zxbclassmobile.app.widget.EmptyTipView.bindEmptyView(this.mboundView3, viewModelEmptyTipFieldGet, (com.obdera.zxbclassmobile.app.widget.EmptyTipView.EmptyStatus) null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.mboundView5, viewModelTitleText);
        }
        // numText shares no bit with the energy type, so a change to it rewrites only the text of
        // mboundView6.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.mboundView6, viewModelNumText);
        }
        // mboundView8 is both the click-command target and the view styled here from the unboxed
        // energy type, so the two are refreshed under different bits.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.obdera.zxbclassmobile.study.studytab.linkstyle.StudyLinkStyler.applyPreLearnTextStyle(this.mboundView8, viewModelEnergyTypeGetViewDataBindingSafeUnboxViewModelEnergyTypeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.energyType
        flag 1 (0x2L): viewModel.numText
        flag 2 (0x4L): viewModel.loadingField
        flag 3 (0x8L): viewModel.emptyTipField
        flag 4 (0x10L): viewModel.titleField
        flag 5 (0x20L): viewModel.titleText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
