/*
 * Binds a FeedbackPicViewModel to a frame holding two images. Clicks on primaryImage run the
 * delete command, clicks on secondaryImage run the preview command, and secondaryImage shows the
 * file named by the model's observable path field. Bit 0x1 marks a path change, 0x2 a new model
 * and 0x4 a full invalidation started by the constructor. executeBindings takes the bits and
 * redoes only what they cover, so a path change reloads the image without rebinding the click
 * handlers.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.feedback.viewmodel.FeedbackPicViewModel;

public class ItemFeedbackPicBindingImpl extends ItemFeedbackPicBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemFeedbackPicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three bound views: the root frame at 0 and the two images at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFeedbackPicBindingImpl(DataBindingComponent bindingComponent,
                                       View root, Object[] bindings) {
        // Index 2 becomes primaryImage and index 1 secondaryImage; the 1 is the single observable
        // slot, used for the path field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
        );
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which both masks 0x6 and 0x7 include, so the next
            // pass redoes the click handlers and the image.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 54 is the only id accepted; others return false and leave the model unchanged.
        if (54 == variableId) {
            setFeedbackPicViewModel((FeedbackPicViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFeedbackPicViewModel(FeedbackPicViewModel FeedbackPicViewModel) {
        // Stored before bit 0x2 is set so the scheduled pass sees the new model.
        this.mFeedbackPicViewModel = FeedbackPicViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> FeedbackPicViewModelPathField, int fieldId) {
        // 0 marks a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under one lock so changes during the pass set new bits and cause
            // another rebind.
            mDirtyFlags = 0;
        }
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> feedbackPicViewModelDeleteCommand = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> feedbackPicViewModelPreviewCommand = null;
        com.obdera.zxbclassmobile.feedback.viewmodel.FeedbackPicViewModel feedbackPicViewModel = mFeedbackPicViewModel;
        androidx.databinding.ObservableField<java.lang.String> feedbackPicViewModelPathField = null;
        java.lang.String feedbackPicViewModelPathFieldText = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // 0x6 is the model bit 0x2 plus the full bit 0x4. Example: a path change alone
                // gives 0x1, and 0x1 & 0x6 is 0, so the commands stay null here and the click
                // block below is skipped too, leaving the old handlers in place.
                if ((dirtyFlags & 0x6L) != 0 && feedbackPicViewModel != null) {
                    // read feedbackPicViewModel.deleteCommand
                    feedbackPicViewModelDeleteCommand = feedbackPicViewModel.getDeleteCommand();
                    // read feedbackPicViewModel.previewCommand
                    feedbackPicViewModelPreviewCommand = feedbackPicViewModel.getPreviewCommand();
                }
                // The path field is read for any bit, so slot 0 always follows the current model's
                // field, or is cleared when there is no model.
                if (feedbackPicViewModel != null) {

                    // read feedbackPicViewModel.pathField
                    feedbackPicViewModelPathField = feedbackPicViewModel.getPathField();
                }
                updateRegistration(0, feedbackPicViewModelPathField);


                if (feedbackPicViewModelPathField != null) {
                    // read feedbackPicViewModel.pathField.get()
                    feedbackPicViewModelPathFieldText = feedbackPicViewModelPathField.get();
                }
        }
        // With a null model both commands are null and are passed to bindClick as null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.primaryImage, feedbackPicViewModelDeleteCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.secondaryImage, feedbackPicViewModelPreviewCommand, false);
        }
        // A null model or an unset path field passes null as the path.
        if ((dirtyFlags & 0x7L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.loadFileImage(this.secondaryImage, feedbackPicViewModelPathFieldText, 0);
        }
    }
}
