/*
 * Concrete binding for the positive-energy head item. It locates five views and tracks pending
 * work in a dirty bitmask guarded by the instance lock. Setting the view model, or changing the
 * observed bean field, sets a bit and requests a rebind. executeBindings then snapshots and clears
 * the mask and re-registers the field listener. It pulls the bean out of the view model and pushes
 * the avatar URL, user name and energy value into the views together.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.mine.positivepower.PositiveEnergyHeadViewModel;
import com.obdera.zxbclassmobile.mine.positivepower.entities.PositiveEnergyBean;
import com.pritaren.commonlib.view.connerlayout.RoundImageView;

public class ItemPositiveEnergyHeadBindingImpl extends ItemPositiveEnergyHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bit 0: observed bean field, bit 1: view model, bit 2: invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_energy_desc, 4);
    }

    public ItemPositiveEnergyHeadBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 5 sizes the bindings array to indexes 0 through 4, and only index 4 is filled
        // from the id table.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemPositiveEnergyHeadBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves a single observable slot, the bean field registered as
        // id 0 in executeBindings.
        super(bindingComponent, root, 1, (RoundImageView) bindings[1],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        this.avatarImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.energyValueText.setTag(null);
        setRootTag(root);
        // Forces a first full bind, replacing the initial -1 mask with only the invalidate-all
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because bit 2 alone already makes executeBindings
            // refresh every view.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 73 is the binding id of the view model variable
        if (73 == variableId) {
            setViewModel((PositiveEnergyHeadViewModel) variable);
            return variableSet;
        } else {
            // Returning false tells the caller that this id is not a variable of this layout.
            return false;
        }
    }

    public void setViewModel(@Nullable PositiveEnergyHeadViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Observers of this binding hear of the change before the rebind is scheduled. A null view
        // model is accepted and clears all three views on the next pass.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnergyFieldChanged((ObservableField<PositiveEnergyBean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onEnergyFieldChanged(ObservableField<PositiveEnergyBean> field, int fieldId) {
        // 0: the whole field changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            // Returning true asks the framework to schedule a rebind; other property ids of the
            // field are ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The mask is snapshotted and reset under the lock, so a change arriving mid-bind sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0L;
        }
        int viewModelEnergyEnergy = 0;
        String viewModelEnergyIconUrl = null;
        PositiveEnergyHeadViewModel viewModel = this.viewModel;
        String viewModelEnergyUserName = null;
        ObservableField<PositiveEnergyBean> viewModelEnergy = null;

        // Mask 7 covers all three bits, so any pending change re-reads the whole bean.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelEnergy = viewModel.getPositiveEnergy();
            }
            // This runs even when the view model is null, so the listener follows the current
            // field, or is dropped when there is none, before its value is read.
            updateRegistration(0, viewModelEnergy);
            PositiveEnergyBean viewModelEnergyGet = viewModelEnergy != null ? viewModelEnergy.get()
                    : null;

            if (viewModelEnergyGet != null) {
                viewModelEnergyEnergy = viewModelEnergyGet.getEnergy();
                viewModelEnergyIconUrl = viewModelEnergyGet.getIconUrl();
                viewModelEnergyUserName = viewModelEnergyGet.getUserName();
            }
        }
        // With a null view model or a null bean, the views receive a null URL, a null name and
        // energy 0.
        if ((dirtyFlags & 7) != 0) {
            ViewBindings.loadCircleImage(this.avatarImage, viewModelEnergyIconUrl);
            ViewBindings.setText(this.mboundView2, viewModelEnergyUserName);
            ViewBindings.setIntText(this.energyValueText, viewModelEnergyEnergy);
        }
    }
}
