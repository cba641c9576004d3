/*
 * Binds the Sw600dp homework layout to a CamearHomeViewModel, giving the back, camera and album
 * commands to three clickable views. The flow matches the default homework binding: the
 * constructor maps views and calls invalidateAll, setViewModel sets bit 0x1 and requests a rebind,
 * and executeBindings clears the bits under the lock and passes each view with its command to
 * ClickUtils.bindClick. Here the album command goes to the inherited cameraHomeworkTvTitle view
 * rather than a private one.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

public class CameraHomeworkActivityBindingSw600dpImpl extends CameraHomeworkActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title bar needs an id lookup, at slot 4; slots 0 to 3 come from layout tags, giving
     * 5 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_titlebar, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageButton mboundView1;
    private final android.widget.TextView mboundView2;

    public CameraHomeworkActivityBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CameraHomeworkActivityBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout lacks the photo view and two of the text views, so null goes up in their
        // places and the slot-3 view fills the fourth argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) null
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) null
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The view that receives the album command is untagged through the inherited
        // cameraHomeworkTvTitle field.
        this.cameraHomeworkTvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation: 0x2 passes the 0x3 mask, so the next pass rebinds all three
                // views.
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
        // Id 40 is routed to setViewModel; any other id is refused with false.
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
        // Listeners are told of the change before the rebind is requested.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field-change callbacks never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under the lock, so bits set by a concurrent setter survive
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.obdera.zxbclassmobile.study.cameraorrecord.viewmodel.CamearHomeViewModel viewModel = mViewModel;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelAlbumCommandCmd = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelCameraCommandCmd = null;
        java.lang.Object viewModelBackCommandCmd = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves all three commands null, and they are still bound. For example,
            // the flags 0x1 from setViewModel(null) pass the 0x3 test.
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
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.cameraHomeworkTvTitle, (com.pritaren.commonlib.binding.GuardedAction<java.lang.Object>)viewModelAlbumCommandCmd, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
