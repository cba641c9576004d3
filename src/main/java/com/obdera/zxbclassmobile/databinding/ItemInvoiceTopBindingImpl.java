/*
 * Binds a three-choice selector to an InvoiceTypeViewModel. Each choice has a clickable row wired
 * to a select command and an icon driven by one observed Boolean field. A change in those fields,
 * or a new view model, sets bits in mDirtyFlags and requests a rebind, after which executeBindings
 * re-reads only what the bits cover. The binding shows state and forwards clicks but writes
 * nothing back to the view model.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritaren.commonlib.binding.GuardedAction;

public class ItemInvoiceTopBindingImpl extends ItemInvoiceTopBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings fills all seven slots
     * from binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout layoutFirst;
    @NonNull
    private final android.widget.LinearLayout layoutSecond;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconFirst;
    @NonNull
    private final android.widget.LinearLayout layoutThird;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconSecond;
    @NonNull
    private final android.widget.LinearLayout layoutFourth;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconThird;
    /**
     * Bits: 0x1 personalSelected, 0x2 companySelected and 0x4 noneSelected, which match
     * registration slots 0 to 2. 0x8 marks a new view model and 0x10 a full rebind. The initial
     * all-ones value is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemInvoiceTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemInvoiceTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots and matches cases 0 to 2 in onFieldChange.
        // layoutFirst, from bindings[0], is kept but never bound to a value or command.
        super(bindingComponent, root, 3
        );
        this.layoutFirst = (android.widget.LinearLayout) bindings[0];
        this.layoutFirst.setTag(null);
        this.layoutSecond = (android.widget.LinearLayout) bindings[1];
        this.layoutSecond.setTag(null);
        this.iconFirst = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.iconFirst.setTag(null);
        this.layoutThird = (android.widget.LinearLayout) bindings[3];
        this.layoutThird.setTag(null);
        this.iconSecond = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.iconSecond.setTag(null);
        this.layoutFourth = (android.widget.LinearLayout) bindings[5];
        this.layoutFourth.setTag(null);
        this.iconThird = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.iconThird.setTag(null);
        // Views are untagged once taken from the array. setRootTag links the root to this binding,
        // and invalidateAll queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so this bit alone forces all three
            // states and all three commands to be re-read.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 62 is handled. Other ids return false with no effect, and a value that
        // is not an InvoiceTypeViewModel fails the cast.
        if (62 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.course.invoice.InvoiceTypeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obdera.zxbclassmobile.course.invoice.InvoiceTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is part of every inner mask, so a new model re-reads every field and command and
            // moves the three registrations to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onBit0Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onBit1Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onBit2Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onBit0Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPersonalSelected, int fieldId) {
        // Only fieldId 0, the notification an ObservableField sends from set(), raises the bit.
        // Returning true makes ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, companySelected, raises 0x2, which is read only for iconSecond.
     */
    private boolean onBit1Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCompanySelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, noneSelected, raises 0x4, which is read only for iconThird.
     */
    private boolean onBit2Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNoneSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied then cleared under the lock, so changes made during the pass set
        // new bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.personalSelected
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPersonalSelected = null;
        // viewModel.selectNoneCommand
        GuardedAction<Object> viewModelSelectNoneCommand = null;
        // viewModel.noneSelected
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNoneSelected = null;
        // viewModel.noneSelected.get()
        java.lang.Boolean viewModelNoneSelectedGet = null;
        // viewModel.personalSelected.get()
        java.lang.Boolean viewModelPersonalSelectedGet = null;
        // viewModel.companySelected.get()
        boolean viewModelCompanySelectedGetBoolean = false;
        // viewModel.companySelected
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCompanySelected = null;
        // viewModel
        com.obdera.zxbclassmobile.course.invoice.InvoiceTypeViewModel viewModel = mViewModel;
        // viewModel.personalSelected.get()
        boolean viewModelPersonalSelectedGetBoolean = false;
        // viewModel.selectCompanyCommand
        GuardedAction<Object> viewModelSelectCompanyCommand = null;
        // viewModel.noneSelected.get()
        boolean viewModelNoneSelectedGetBoolean = false;
        // viewModel.selectPersonalCommand
        GuardedAction<Object> viewModelSelectPersonalCommand = null;
        // viewModel.companySelected.get()
        java.lang.Boolean viewModelCompanySelectedGet = null;

        // 0x1f covers all five bits, so nothing is read when no bit is pending.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 stands for a full rebind, a new model or personalSelected. Example:
            // companySelected.set(true) leaves dirtyFlags at 0x2. Since 0x2 & 0x19 is 0, this
            // block is skipped, 0x2 & 0x1a runs the next one, and afterwards only iconSecond is
            // updated.
            if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.personalSelected
                    viewModelPersonalSelected = viewModel.getPersonalSelected();
                }
                // With a null view model, null is registered, which drops the listener on the
                // earlier personalSelected field.
                updateRegistration(0, viewModelPersonalSelected);


                // The boxed value may stay null; safeUnbox then yields false, so a missing field
                // shows as unselected.
                if (viewModelPersonalSelected != null) {
                    // read viewModel.personalSelected.get()
                    viewModelPersonalSelectedGet = viewModelPersonalSelected.get();
                }
                // read viewModel.personalSelected.get()
                viewModelPersonalSelectedGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPersonalSelectedGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.companySelected
                    viewModelCompanySelected = viewModel.getCompanySelected();
                }
                // Slot 1 moves to the current companySelected field, or is cleared when there is
                // no model.
                updateRegistration(1, viewModelCompanySelected);


                if (viewModelCompanySelected != null) {
                    // read viewModel.companySelected.get()
                    viewModelCompanySelectedGet = viewModelCompanySelected.get();
                }
                // read viewModel.companySelected.get()
                viewModelCompanySelectedGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCompanySelectedGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.noneSelected
                    viewModelNoneSelected = viewModel.getNoneSelected();
                }
                // Slot 2 moves to the current noneSelected field, or is cleared when there is no
                // model.
                updateRegistration(2, viewModelNoneSelected);


                if (viewModelNoneSelected != null) {
                    // read viewModel.noneSelected.get()
                    viewModelNoneSelectedGet = viewModelNoneSelected.get();
                }
                // read viewModel.noneSelected.get()
                viewModelNoneSelectedGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoneSelectedGet);
            }
            // The three select commands are read but not observed. They change here only with a
            // new model or a full rebind.
            if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectPersonalCommand
                    viewModelSelectPersonalCommand = viewModel.getSelectPersonalCommand();
                    // read viewModel.selectNoneCommand
                    viewModelSelectNoneCommand = viewModel.getSelectNoneCommand();
                    // read viewModel.selectCompanyCommand
                    viewModelSelectCompanyCommand = viewModel.getSelectCompanyCommand();
                }
            }
        }
        // Each command passed here is null when no view model is set.
        if ((dirtyFlags & 0x18L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.layoutSecond, viewModelSelectPersonalCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.layoutThird, viewModelSelectCompanyCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.layoutFourth, viewModelSelectNoneCommand, false);
        }
        // personalSelected, unboxed with null read as false, drives iconFirst.
        if ((dirtyFlags & 0x19L) != 0) {

            com.obdera.zxbclassmobile.course.CourseViewUtils.setSelectedIcon(this.iconFirst, viewModelPersonalSelectedGetBoolean);
        }
        // companySelected, unboxed with null read as false, drives iconSecond.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.obdera.zxbclassmobile.course.CourseViewUtils.setSelectedIcon(this.iconSecond, viewModelCompanySelectedGetBoolean);
        }
        // noneSelected, unboxed with null read as false, drives iconThird.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.obdera.zxbclassmobile.course.CourseViewUtils.setSelectedIcon(this.iconThird, viewModelNoneSelectedGetBoolean);
        }
    }
}
