/*
 * Binds a camera-homework screen to a CamearHomeViewModel by giving three clickable views the
 * model's back, camera and album commands. The constructor maps the views and calls invalidateAll
 * to schedule the first executeBindings pass. After that, setViewModel sets a dirty bit and
 * requests another pass. executeBindings snapshots the bits under the object lock, reads the
 * commands and hands each view with its command to ClickUtils.bindClick. Bit 0x1 marks a new view
 * model and bit 0x2 a full invalidation.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

public class CameraHomeworkActivityBindingImpl extends CameraHomeworkActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions, keyed to their slot in the array mapBindings
     * fills. Slots 0 to 3 hold the views found by layout tags, so 8 slots are needed.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_titlebar, 4);
        sViewsWithIds.put(R.id.iv_carmer_photo, 5);
        sViewsWithIds.put(R.id.tv_homework_tip_title, 6);
        sViewsWithIds.put(R.id.tv_title_homework, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageButton mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public CameraHomeworkActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CameraHomeworkActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fourth view is passed as null because this layout has none in that slot, unlike the
        // Sw600dp variant.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs here so the first pass binds every view even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 lies inside the 0x3 mask that executeBindings
                // tests, so every binding is redone.
                mDirtyFlags = 0x2L;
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
        // Only id 40 belongs to this layout; other ids return false so the caller knows the
        // variable was not taken.
        if (40 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.cameraorrecord.viewmodel.CamearHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.study.cameraorrecord.viewmodel.CamearHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and only the setter marks
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together means a setViewModel call during the pass sets fresh
            // bits and schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.obdera.zxbclassmobile.study.cameraorrecord.viewmodel.CamearHomeViewModel viewModel = mViewModel;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelAlbumCommandCmd = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelCameraCommandCmd = null;
        java.lang.Object viewModelBackCommandCmd = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the commands stay null and are still passed on. After
            // setViewModel(null) the flags are 0x1, and 0x1 & 0x3 is nonzero, so all three views
            // are rebound with null.
            if (viewModel != null) {
                // read viewModel.getCameraCommand()
                viewModelCameraCommandCmd = viewModel.getCameraCommand();
                // read viewModel.backCommand
                viewModelBackCommandCmd = viewModel.backCommand;
                // read viewModel.getAlbumCommand()
                viewModelAlbumCommandCmd = viewModel.getAlbumCommand();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView1, (com.pritaren.commonlib.binding.GuardedAction<java.lang.Object>)viewModelBackCommandCmd, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView2, (com.pritaren.commonlib.binding.GuardedAction<java.lang.Object>)viewModelCameraCommandCmd, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView3, (com.pritaren.commonlib.binding.GuardedAction<java.lang.Object>)viewModelAlbumCommandCmd, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
