/*
 * Binds the Sw600dp camera-record layout to a CamearRecordViewModel across four clickable views.
 * The back command goes on the image button, the record command on two text views and the finish
 * command on the inherited titleText view. The constructor maps and untags the views and calls
 * invalidateAll. setViewModel sets bit 0x1 and requests a rebind. executeBindings clears the dirty
 * bits under the lock and hands each view and command to ClickUtils.bindClick.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

public class CameraRecordActivityBindingSw600dpImpl extends CameraRecordActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title bar is found by id, at slot 5, after the five tag-located views at 0 to 4,
     * hence 6 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_titlebar, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageButton mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public CameraRecordActivityBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CameraRecordActivityBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The photo and tip views are absent here and passed as null; slot 4 fills the titleText
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) null
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The base constructor stores the slot-4 view in titleText, so its tag is cleared through
        // that field.
        this.titleText.setTag(null);
        setRootTag(root);
        // Queues the first full pass so every click binding is set even without a view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so all four views are rebound on the next pass.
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
        // Only id 40 is accepted; any other id yields false.
        if (40 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.cameraorrecord.viewmodel.CamearRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.study.cameraorrecord.viewmodel.CamearRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notification precedes the rebind request; a null model is allowed.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen together under the lock, so a concurrent setter's bit
            // is kept for another pass.
            mDirtyFlags = 0;
        }
        java.lang.Object viewModelBackCommandCmd = null;
        java.lang.Object viewModelFinishCommandCmd = null;
        com.obdera.zxbclassmobile.study.cameraorrecord.viewmodel.CamearRecordViewModel viewModel = mViewModel;
        java.lang.Object viewModelRecordCommandCmd = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every command stays null and is still bound. setViewModel(null)
            // leaves 0x1, which passes 0x3.
            if (viewModel != null) {
                // read viewModel.backCommand
                viewModelBackCommandCmd = viewModel.backCommand;
                // read viewModel.getFinishCommand()
                viewModelFinishCommandCmd = viewModel.getFinishCommand();
                // read viewModel.getRecordCommand()
                viewModelRecordCommandCmd = viewModel.getRecordCommand();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView1, (com.pritaren.commonlib.binding.GuardedAction<java.lang.Object>)viewModelBackCommandCmd, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView2, (com.pritaren.commonlib.binding.GuardedAction<java.lang.Object>)viewModelRecordCommandCmd, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView3, (com.pritaren.commonlib.binding.GuardedAction<java.lang.Object>)viewModelRecordCommandCmd, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.titleText, (com.pritaren.commonlib.binding.GuardedAction<java.lang.Object>)viewModelFinishCommandCmd, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
