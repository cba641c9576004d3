/*
 * Binds a positive-energy list item to a PositiveEnergyItemViewModel. A single observable field
 * holding an EnergyBean supplies a name, a creation time and a number, and the number is formatted
 * through a string resource into energyText. Bits 0x1 (energy field changed), 0x2 (new view model)
 * and 0x4 (full refresh) all lead to the same full refresh, so any of them rewrites all three text
 * views.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.mine.positivepower.PositiveEnergyItemViewModel;
import com.obdera.zxbclassmobile.mine.positivepower.entities.PositiveEnergyBean;

public class ItemPositiveEnergyBindingImpl extends ItemPositiveEnergyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mboundView0;
    private final AppCompatTextView mboundView1;
    private final AppCompatTextView mboundView2;

    /**
     * Holds the pending bits 0x1 energy field changed, 0x2 view model replaced, 0x4 full refresh.
     * It starts as all ones until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemPositiveEnergyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPositiveEnergyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot for the energy field and passes view 3 to the base class as
        // energyText.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.energyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 23 is the only variable accepted here; any other id returns false and changes
        // nothing.
        if (23 == variableId) {
            setViewModel((PositiveEnergyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PositiveEnergyItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnergy((ObservableField<PositiveEnergyBean.EnergyBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnergy(ObservableField<PositiveEnergyBean.EnergyBean> ViewModelEnergy, int fieldId) {
        switch (fieldId) {
            // Marks bit 0x1 only for fieldId 0, the whole-value change reported when the field is
            // set; other ids schedule nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringFormatStrStrEnergyNumFormatViewModelEnergyGetNum = null;
        String viewModelEnergyGetCreateTime = null;
        String viewModelEnergyGetName = null;
        String viewModelEnergyGetNum = null;
        PositiveEnergyItemViewModel viewModel = this.viewModel;
        ObservableField<PositiveEnergyBean.EnergyBean> viewModelEnergy = null;
        PositiveEnergyBean.EnergyBean viewModelEnergyGet = null;

        // 0x7 covers every bit, so any change re-reads the whole bean. All three views come from
        // one field, so no finer split is made.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelEnergy = viewModel.getEnergy();
                }
                updateRegistration(0, viewModelEnergy);

                if (viewModelEnergy != null) {
                    viewModelEnergyGet = viewModelEnergy.get();
                }

                // A null model, field or bean leaves all three strings null, and the format
                // resource is still filled with the null number instead of being skipped.
                if (viewModelEnergyGet != null) {
                    viewModelEnergyGetCreateTime = viewModelEnergyGet.getCreateTime();
                    viewModelEnergyGetNum = viewModelEnergyGet.getNum();
                    viewModelEnergyGetName = viewModelEnergyGet.getName();
                }

                // formatted energy count
                stringFormatStrStrEnergyNumFormatViewModelEnergyGetNum = energyText.getResources().getString(R.string.str_energy_num_format, viewModelEnergyGetNum);
        }
        // Uses the same mask as the read block, so the views are written exactly when their values
        // were recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.setText(this.mboundView1, viewModelEnergyGetName);
            ViewBindings.setText(this.mboundView2, viewModelEnergyGetCreateTime);
            ViewBindings.setText(this.energyText, stringFormatStrStrEnergyNumFormatViewModelEnergyGetNum);
        }
    }
}
