/*
 * Binds the camera-record layout to a CamearRecordViewModel, giving its back, record and finish
 * commands to three clickable views. The constructor maps the views and calls invalidateAll for a
 * first pass. setViewModel sets bit 0x1 and requests a rebind. executeBindings takes and clears
 * the dirty bits under the lock, reads the three commands and passes each with its view to
 * ClickUtils.bindClick. Bit 0x2 means full invalidation.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

public class CameraRecordActivityBindingImpl extends CameraRecordActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three id-only views sit at slots 4 to 6 after the four tag-located views at 0 to 3, so
     * mapBindings is asked for 7 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_titlebar, 4);
        sViewsWithIds.put(R.id.iv_carmer_photo, 5);
        sViewsWithIds.put(R.id.tv_homework_tip_title, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageButton mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public CameraRecordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CameraRecordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No title text view exists in this layout, so that base argument is null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) null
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
        // Schedules the first pass so the click bindings are applied even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still falls within the 0x3 mask, forcing every binding to be redone.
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
        // Id 40 is the only variable this layout accepts; other ids return false.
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
        // Listeners hear of the new model before the rebind is scheduled; null is accepted.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observables, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing in the same locked step keeps a setter racing with this pass from losing
            // its bit.
            mDirtyFlags = 0;
        }
        java.lang.Object viewModelBackCommandCmd = null;
        java.lang.Object viewModelFinishCommandCmd = null;
        com.obdera.zxbclassmobile.study.cameraorrecord.viewmodel.CamearRecordViewModel viewModel = mViewModel;
        java.lang.Object viewModelRecordCommandCmd = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // If the model is null the commands stay null and bindClick still receives them. For
            // instance, setViewModel(null) leaves the flags at 0x1, which passes 0x3.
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
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView3, (com.pritaren.commonlib.binding.GuardedAction<java.lang.Object>)viewModelFinishCommandCmd, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
