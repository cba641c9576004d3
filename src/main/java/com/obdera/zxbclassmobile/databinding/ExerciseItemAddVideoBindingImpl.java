/*
 * Binds an add-video list item. The cover ImageView shows the path of the CameraRecordInfo held in
 * the view model's observable media field. The cover and the play icon both get the view model's
 * click command. setViewModel sets bit 0x2, a change of the media field sets 0x1 and invalidateAll
 * sets 0x4. executeBindings takes and clears these bits under the lock; it reloads the cover on
 * any bit but rebinds the clicks only on 0x2 or 0x4.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ExerciseItemAddVideoBindingImpl extends ExerciseItemAddVideoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout videoContainer;
    private final android.widget.ImageView coverImage;
    private final android.widget.ImageView playIcon;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    public ExerciseItemAddVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: the root RelativeLayout, the cover image and the play icon, in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExerciseItemAddVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, used for the media field.
        super(bindingComponent, root, 1
            );
        this.videoContainer = (android.widget.RelativeLayout) bindings[0];
        this.videoContainer.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.playIcon = (android.widget.ImageView) bindings[2];
        this.playIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x7 and the 0x6 masks, forcing the cover and both click
                // bindings to refresh.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 41 is accepted; other ids return false without touching state.
        if (41 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.studysdk.viewmodel.AddVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.study.studysdk.viewmodel.AddVideoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the cover and both click bindings on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.cameraorrecord.CameraRecordInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onVideoChanged(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.cameraorrecord.CameraRecordInfo> ViewModelMediaInfo, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1; other ids report no change.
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
            // Snapshot and reset under the lock; bits set after this point cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMediaInfoPath = null;
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.cameraorrecord.CameraRecordInfo> viewModelMedia = null;
        com.obdera.zxbclassmobile.study.studysdk.viewmodel.AddVideoViewModel viewModel = mViewModel;
        com.pritaren.commonlib.binding.GuardedAction<Object> viewModelClickCommand = null;
        com.obdera.zxbclassmobile.study.cameraorrecord.CameraRecordInfo viewModelMediaInfo = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.media
                    viewModelMedia = viewModel.getMedia();
                }

                // Registers the current media field as local field 0 so its changes return through
                // onVideoChanged; a new view model moves the registration to its own field.
                updateRegistration(0, viewModelMedia);


                if (viewModelMedia != null) {
                    // read viewModel.media.get()
                    viewModelMediaInfo = viewModelMedia.get();
                }


                // The path stays null when the view model, the media field or its value is null,
                // and loadImage then receives null.
                if (viewModelMediaInfo != null) {
                    // read viewModel.media.get().path
                    viewModelMediaInfoPath = viewModelMediaInfo.getPath();
                }
                // Example: a media-only change (0x1) fails the 0x6 test, so the command stays null
                // and the click binding below is skipped rather than cleared.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.getClickCommand();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.loadImage(this.coverImage, viewModelMediaInfoPath, 0, 0, 0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.coverImage, viewModelClickCommand, false);
            // The play icon receives the same command as the cover.
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.playIcon, viewModelClickCommand, false);
        }
    }
}
