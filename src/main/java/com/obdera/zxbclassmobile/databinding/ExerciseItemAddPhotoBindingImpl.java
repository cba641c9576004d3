/*
 * Binds an add-photo list item: an AddPhotoViewModel supplies an image path through its tab
 * model's observable mediaPath field, and that image is loaded full width into the ImageView. The
 * same ImageView also gets the view model's click command. Setting the view model, a change to
 * mediaPath, or invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits and clears them under the lock, then refreshes only the views the bits
 * touch. The bits are 0x1 for a mediaPath change, 0x2 for a replaced view model and 0x4 for full
 * invalidation.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ExerciseItemAddPhotoBindingImpl extends ExerciseItemAddPhotoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout photoContainer;
    private final android.widget.ImageView photoImage;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4, so the
     * first executeBindings does a full bind.
     */
    private long mDirtyFlags = -1L;
    public ExerciseItemAddPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two views are mapped from the layout; the private constructor casts bindings[0] to the
        // root LinearLayout and bindings[1] to the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ExerciseItemAddPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field (id 0), later registered to the mediaPath field.
        super(bindingComponent, root, 1
            );
        this.photoContainer = (android.widget.LinearLayout) bindings[0];
        this.photoContainer.setTag(null);
        this.photoImage = (android.widget.ImageView) bindings[1];
        this.photoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 alone matches both masks in executeBindings (0x7
                // and 0x6), so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 36 is the only variable id accepted; any other id returns false so the caller knows
        // nothing was set.
        if (36 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.studysdk.viewmodel.AddPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.study.studysdk.viewmodel.AddPhotoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings refresh both the image and the click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id reports no change.
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTabModelMediaPath, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; other property ids reported by the field
            // are ignored.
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
        synchronized(this) {
            // Copy and clear under the lock, so a change arriving while binding sets fresh bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTabModelMediaPathGet = null;
        com.obdera.zxbclassmobile.study.studysdk.viewmodel.AddPhotoViewModel viewModel = mViewModel;
        com.pritaren.commonlib.binding.GuardedAction viewModelClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTabModelMediaPath = null;
        com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseTabContentViewModel viewModelTabModel = null;

        // 0x7 covers all three bits, so any pending change re-reads the view model chain.
        if ((dirtyFlags & 0x7L) != 0) {

                // The click command is read only when the view model changed or everything was
                // invalidated (0x6); a mediaPath-only change (0x1) leaves it null and unused.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.getClickCommand();
                }
                if (viewModel != null) {
                    // read viewModel.tabModel
                    viewModelTabModel = viewModel.getViewModel();
                }
                if (viewModelTabModel != null) {
                    // read viewModel.tabModel.mediaPath
                    viewModelTabModelMediaPath = viewModelTabModel.getMediaPath();
                }

                // Registers the current mediaPath field as local field 0, so later changes on it
                // come back through onFieldChange as bit 0x1; a broken chain registers null.
                updateRegistration(0, viewModelTabModelMediaPath);


                if (viewModelTabModelMediaPath != null) {
                    // read viewModel.tabModel.mediaPath.get()
                    viewModelTabModelMediaPathGet = viewModelTabModelMediaPath.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives a null path when the view model, its tab model or the mediaPath field is
            // missing.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.loadFullWidthImage(this.photoImage, viewModelTabModelMediaPathGet);
        }
        // Example: flags of 0x1 skip this block, so the existing click binding stays while only
        // the image reloads.
        if ((dirtyFlags & 0x6L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.photoImage, viewModelClickCommand, false);
        }
    }
}
