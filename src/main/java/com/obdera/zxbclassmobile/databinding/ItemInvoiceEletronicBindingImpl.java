/*
 * Keeps an invoice-title form in step with an InvoiceTitleViewModel in both directions. Setting
 * the view model, or a change in any of its six watched ObservableFields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads only the values whose bits are set
 * and pushes them into the views through ClickUtils, CourseViewUtils and TextViewBindingAdapter.
 * The six ClearableEditText inputs also flow back: a text watcher attached on the full pass calls
 * one InverseBindingListener per field, which copies the text into the InvoiceBean held by the
 * view model's invoice field. mDirtyFlags is read and changed inside blocks synchronized on the
 * binding.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pritaren.commonlib.binding.GuardedAction;

public class ItemInvoiceEletronicBindingImpl extends ItemInvoiceEletronicBinding {

    /**
     * Both tables are null because this layout has no included layouts and no views picked out by
     * id alone, so mapBindings locates all 21 views from their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Runs when etRegAdr's text changes, through the watcher attached in executeBindings on the
     * full pass. It reads the current text, then follows the view model, its invoice field and the
     * bean that field holds. If any link is null the edit is dropped; otherwise the text is stored
     * with setRegadr.
     */
    private InverseBindingListener regAdrListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceElectronicViewModel.invoice.regadr
            String regadr = TextViewBindingAdapter.getTextString(etRegAdr);
            // invoiceElectronicViewModel != null
            boolean invoiceElectronicViewModelJavaLangObjectNull = false;
            // invoiceElectronicViewModel
            com.obdera.zxbclassmobile.course.invoice.InvoiceTitleViewModel invoiceElectronicViewModel = mInvoiceElectronicViewModel;
            // invoiceElectronicViewModel.invoice != null
            boolean invoiceElectronicViewModelInvoiceJavaLangObjectNull = false;
            // invoiceElectronicViewModel.invoice
            androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.InvoiceBean> invoiceElectronicViewModelInvoice = null;
            // invoiceElectronicViewModel.invoice.get()
            com.obdera.zxbclassmobile.course.entities.InvoiceBean invoiceElectronicViewModelInvoiceGet = null;

            // The view model is read from the field at call time, so an edit goes to whichever
            // model was set last, even before the rebind for that model has run.
            invoiceElectronicViewModelJavaLangObjectNull = (invoiceElectronicViewModel) != (null);
            if (invoiceElectronicViewModelJavaLangObjectNull) {

                invoiceElectronicViewModelInvoice = invoiceElectronicViewModel.getInvoice();

                invoiceElectronicViewModelInvoiceJavaLangObjectNull = (invoiceElectronicViewModelInvoice) != (null);
                if (invoiceElectronicViewModelInvoiceJavaLangObjectNull) {

                    invoiceElectronicViewModelInvoiceGet = invoiceElectronicViewModelInvoice.get();

                    // The bean is changed in place through its setter and the invoice
                    // ObservableField is not set, so the edit raises no dirty bit in this binding
                    // and is not pushed back to the views.
                    if (invoiceElectronicViewModelInvoiceGet != null) {
                        // invoiceElectronicViewModel.invoice.regadr = regadr
                        ((invoiceElectronicViewModelInvoiceGet)).setRegadr(((java.lang.String) (regadr)));
                    }
                }
            }
        }
    };
    /**
     * Same chain as regAdrListener, for etRegTel: the text reaches the bean through setRegtel, or
     * is dropped when the view model, its invoice field or the bean is null.
     */
    private InverseBindingListener regTelListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceElectronicViewModel.invoice.regtel
            String regtel = TextViewBindingAdapter.getTextString(etRegTel);
            // invoiceElectronicViewModel != null
            boolean invoiceElectronicViewModelJavaLangObjectNull = false;
            // invoiceElectronicViewModel.invoice != null
            boolean invoiceElectronicViewModelInvoiceJavaLangObjectNull = false;
            // invoiceElectronicViewModel
            com.obdera.zxbclassmobile.course.invoice.InvoiceTitleViewModel invoiceElectronicViewModel = mInvoiceElectronicViewModel;
            // invoiceElectronicViewModel.invoice
            androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.InvoiceBean> invoiceElectronicViewModelInvoice = null;
            // invoiceElectronicViewModel.invoice.get()
            com.obdera.zxbclassmobile.course.entities.InvoiceBean invoiceElectronicViewModelInvoiceGet = null;

            invoiceElectronicViewModelJavaLangObjectNull = (invoiceElectronicViewModel) != (null);
            if (invoiceElectronicViewModelJavaLangObjectNull) {

                invoiceElectronicViewModelInvoice = invoiceElectronicViewModel.getInvoice();

                invoiceElectronicViewModelInvoiceJavaLangObjectNull = (invoiceElectronicViewModelInvoice) != (null);
                if (invoiceElectronicViewModelInvoiceJavaLangObjectNull) {

                    invoiceElectronicViewModelInvoiceGet = invoiceElectronicViewModelInvoice.get();

                    if (invoiceElectronicViewModelInvoiceGet != null) {
                        // invoiceElectronicViewModel.invoice.regtel = regtel
                        ((invoiceElectronicViewModelInvoiceGet)).setRegtel(((java.lang.String) (regtel)));
                    }
                }
            }
        }
    };
    /**
     * Same chain as regAdrListener, for etRegBank: the text is stored with setRegbank unless a
     * link in the chain is null.
     */
    private InverseBindingListener regBankListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceElectronicViewModel.invoice.regbank
            String regbank = TextViewBindingAdapter.getTextString(etRegBank);
            // invoiceElectronicViewModel != null
            boolean invoiceElectronicViewModelJavaLangObjectNull = false;
            // invoiceElectronicViewModel
            com.obdera.zxbclassmobile.course.invoice.InvoiceTitleViewModel invoiceElectronicViewModel = mInvoiceElectronicViewModel;
            // invoiceElectronicViewModel.invoice != null
            boolean invoiceElectronicViewModelInvoiceJavaLangObjectNull = false;
            // invoiceElectronicViewModel.invoice
            androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.InvoiceBean> invoiceElectronicViewModelInvoice = null;
            // invoiceElectronicViewModel.invoice.get()
            com.obdera.zxbclassmobile.course.entities.InvoiceBean invoiceElectronicViewModelInvoiceGet = null;

            invoiceElectronicViewModelJavaLangObjectNull = (invoiceElectronicViewModel) != (null);
            if (invoiceElectronicViewModelJavaLangObjectNull) {

                invoiceElectronicViewModelInvoice = invoiceElectronicViewModel.getInvoice();

                invoiceElectronicViewModelInvoiceJavaLangObjectNull = (invoiceElectronicViewModelInvoice) != (null);
                if (invoiceElectronicViewModelInvoiceJavaLangObjectNull) {

                    invoiceElectronicViewModelInvoiceGet = invoiceElectronicViewModelInvoice.get();

                    if (invoiceElectronicViewModelInvoiceGet != null) {
                        // invoiceElectronicViewModel.invoice.regbank = regbank
                        ((invoiceElectronicViewModelInvoiceGet)).setRegbank(((java.lang.String) (regbank)));
                    }
                }
            }
        }
    };
    /**
     * Same chain as regAdrListener, for etRegBankNo: the text is stored with setRegbankno unless a
     * link in the chain is null.
     */
    private InverseBindingListener regBankNoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceElectronicViewModel.invoice.regbankno
            String regbankno = TextViewBindingAdapter.getTextString(etRegBankNo);
            // invoiceElectronicViewModel
            com.obdera.zxbclassmobile.course.invoice.InvoiceTitleViewModel invoiceElectronicViewModel = mInvoiceElectronicViewModel;
            // invoiceElectronicViewModel != null
            boolean invoiceElectronicViewModelJavaLangObjectNull = false;
            // invoiceElectronicViewModel.invoice.get()
            com.obdera.zxbclassmobile.course.entities.InvoiceBean invoiceElectronicViewModelInvoiceGet = null;
            // invoiceElectronicViewModel.invoice != null
            boolean invoiceElectronicViewModelInvoiceJavaLangObjectNull = false;
            // invoiceElectronicViewModel.invoice
            androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.InvoiceBean> invoiceElectronicViewModelInvoice = null;

            invoiceElectronicViewModelJavaLangObjectNull = (invoiceElectronicViewModel) != (null);
            if (invoiceElectronicViewModelJavaLangObjectNull) {

                invoiceElectronicViewModelInvoice = invoiceElectronicViewModel.getInvoice();

                invoiceElectronicViewModelInvoiceJavaLangObjectNull = (invoiceElectronicViewModelInvoice) != (null);
                if (invoiceElectronicViewModelInvoiceJavaLangObjectNull) {

                    invoiceElectronicViewModelInvoiceGet = invoiceElectronicViewModelInvoice.get();

                    if (invoiceElectronicViewModelInvoiceGet != null) {
                        // invoiceElectronicViewModel.invoice.regbankno = regbankno
                        ((invoiceElectronicViewModelInvoiceGet)).setRegbankno(((java.lang.String) (regbankno)));
                    }
                }
            }
        }
    };
    /**
     * Same chain as regAdrListener, for etName: the text is stored with setName unless a link in
     * the chain is null.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceElectronicViewModel.invoice.name
            String name = TextViewBindingAdapter.getTextString(etName);
            // invoiceElectronicViewModel != null
            boolean invoiceElectronicViewModelJavaLangObjectNull = false;
            // invoiceElectronicViewModel.invoice.get()
            com.obdera.zxbclassmobile.course.entities.InvoiceBean invoiceElectronicViewModelInvoiceGet = null;
            // invoiceElectronicViewModel.invoice != null
            boolean invoiceElectronicViewModelInvoiceJavaLangObjectNull = false;
            // invoiceElectronicViewModel.invoice
            androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.InvoiceBean> invoiceElectronicViewModelInvoice = null;
            // invoiceElectronicViewModel
            com.obdera.zxbclassmobile.course.invoice.InvoiceTitleViewModel invoiceElectronicViewModel = mInvoiceElectronicViewModel;

            invoiceElectronicViewModelJavaLangObjectNull = (invoiceElectronicViewModel) != (null);
            if (invoiceElectronicViewModelJavaLangObjectNull) {

                invoiceElectronicViewModelInvoice = invoiceElectronicViewModel.getInvoice();

                invoiceElectronicViewModelInvoiceJavaLangObjectNull = (invoiceElectronicViewModelInvoice) != (null);
                if (invoiceElectronicViewModelInvoiceJavaLangObjectNull) {

                    invoiceElectronicViewModelInvoiceGet = invoiceElectronicViewModelInvoice.get();

                    if (invoiceElectronicViewModelInvoiceGet != null) {
                        // invoiceElectronicViewModel.invoice.name = name
                        ((invoiceElectronicViewModelInvoiceGet)).setName(((java.lang.String) (name)));
                    }
                }
            }
        }
    };
    /**
     * Same chain as regAdrListener, for etTaxNm: the text is stored with setTaxnm unless a link in
     * the chain is null.
     */
    private InverseBindingListener taxNmListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceElectronicViewModel.invoice.taxnm
            String taxnm = TextViewBindingAdapter.getTextString(etTaxNm);
            // invoiceElectronicViewModel != null
            boolean invoiceElectronicViewModelJavaLangObjectNull = false;
            // invoiceElectronicViewModel.invoice != null
            boolean invoiceElectronicViewModelInvoiceJavaLangObjectNull = false;
            // invoiceElectronicViewModel
            com.obdera.zxbclassmobile.course.invoice.InvoiceTitleViewModel invoiceElectronicViewModel = mInvoiceElectronicViewModel;
            // invoiceElectronicViewModel.invoice
            androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.InvoiceBean> invoiceElectronicViewModelInvoice = null;
            // invoiceElectronicViewModel.invoice.get()
            com.obdera.zxbclassmobile.course.entities.InvoiceBean invoiceElectronicViewModelInvoiceGet = null;

            invoiceElectronicViewModelJavaLangObjectNull = (invoiceElectronicViewModel) != (null);
            if (invoiceElectronicViewModelJavaLangObjectNull) {

                invoiceElectronicViewModelInvoice = invoiceElectronicViewModel.getInvoice();

                invoiceElectronicViewModelInvoiceJavaLangObjectNull = (invoiceElectronicViewModelInvoice) != (null);
                if (invoiceElectronicViewModelInvoiceJavaLangObjectNull) {

                    invoiceElectronicViewModelInvoiceGet = invoiceElectronicViewModelInvoice.get();

                    if (invoiceElectronicViewModelInvoiceGet != null) {
                        // invoiceElectronicViewModel.invoice.taxnm = taxnm
                        ((invoiceElectronicViewModelInvoiceGet)).setTaxnm(((java.lang.String) (taxnm)));
                    }
                }
            }
        }
    };
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconFirst;
    @NonNull
    private final android.widget.RelativeLayout layoutSecond;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconSecond;
    @NonNull
    private final android.widget.LinearLayout layoutThird;
    /**
     * Each of the six ClearableEditText fields is paired with one InverseBindingListener above and
     * one bean getter in executeBindings. Those six fields are the only views edited in both
     * directions.
     */
    @NonNull
    private final com.pritaren.commonlib.view.ClearableEditText etRegAdr;
    @NonNull
    private final android.widget.LinearLayout layoutRegTel;
    @NonNull
    private final com.pritaren.commonlib.view.ClearableEditText etRegTel;
    @NonNull
    private final android.widget.LinearLayout layoutRegBank;
    @NonNull
    private final com.pritaren.commonlib.view.ClearableEditText etRegBank;
    @NonNull
    private final android.widget.LinearLayout layoutRegBankNo;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconRegBankNo;
    @NonNull
    private final com.pritaren.commonlib.view.ClearableEditText etRegBankNo;
    @NonNull
    private final android.widget.LinearLayout layoutName;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconName;
    @NonNull
    private final com.pritaren.commonlib.view.ClearableEditText etName;
    @NonNull
    private final com.pritaren.commonlib.view.ClearableEditText etTaxNm;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconTaxNm;
    @NonNull
    private final android.widget.LinearLayout layoutTaxNm;
    /**
     * Pending-change bits: 0x1 titleOneSelected, 0x2 checked, 0x4 titleTwoSelected, 0x8
     * contentTwoSelected, 0x10 invoice and 0x20 contentOneSelected, which match registration slots
     * 0 to 5. 0x40 marks a new view model and 0x80 a full rebind. The field starts with every bit
     * set, and the constructor narrows it to 0x80 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the root's tagged views into a 21-slot array. The private constructor casts and keeps
     * each index from 0 to 20.
     */
    public ItemInvoiceEletronicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ItemInvoiceEletronicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots and matches cases 0 to 5 in onFieldChange.
        // bindings[1] and bindings[7] go to the superclass and are read back below as leftLayout
        // and rightLayout.
        super(bindingComponent, root, 6
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
        );
        // Each mapped view's tag is cleared once the view has been taken from the array. The casts
        // must match the view types in the layout, or construction throws ClassCastException.
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.iconFirst = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.iconFirst.setTag(null);
        this.layoutSecond = (android.widget.RelativeLayout) bindings[11];
        this.layoutSecond.setTag(null);
        this.iconSecond = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.iconSecond.setTag(null);
        this.layoutThird = (android.widget.LinearLayout) bindings[13];
        this.layoutThird.setTag(null);
        this.etRegAdr = (com.pritaren.commonlib.view.ClearableEditText) bindings[14];
        this.etRegAdr.setTag(null);
        this.layoutRegTel = (android.widget.LinearLayout) bindings[15];
        this.layoutRegTel.setTag(null);
        this.etRegTel = (com.pritaren.commonlib.view.ClearableEditText) bindings[16];
        this.etRegTel.setTag(null);
        this.layoutRegBank = (android.widget.LinearLayout) bindings[17];
        this.layoutRegBank.setTag(null);
        this.etRegBank = (com.pritaren.commonlib.view.ClearableEditText) bindings[18];
        this.etRegBank.setTag(null);
        this.layoutRegBankNo = (android.widget.LinearLayout) bindings[19];
        this.layoutRegBankNo.setTag(null);
        this.iconRegBankNo = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.iconRegBankNo.setTag(null);
        this.etRegBankNo = (com.pritaren.commonlib.view.ClearableEditText) bindings[20];
        this.etRegBankNo.setTag(null);
        this.layoutName = (android.widget.LinearLayout) bindings[3];
        this.layoutName.setTag(null);
        this.iconName = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.iconName.setTag(null);
        this.etName = (com.pritaren.commonlib.view.ClearableEditText) bindings[5];
        this.etName.setTag(null);
        this.etTaxNm = (com.pritaren.commonlib.view.ClearableEditText) bindings[6];
        this.etTaxNm.setTag(null);
        this.iconTaxNm = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.iconTaxNm.setTag(null);
        this.layoutTaxNm = (android.widget.LinearLayout) bindings[9];
        this.layoutTaxNm.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll then queues the first
        // executeBindings with the full-rebind bit set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x80 alone is enough because every block in executeBindings tests a mask
            // that includes it. All values are re-read and the text watchers are attached again.
            mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings rather than running the bindings inline here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do; executeBindings zeroes
            // the flags when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted and routed to setViewModel. Any other id returns false
        // and changes nothing, and a value of another type makes the cast throw
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.course.invoice.InvoiceTitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obdera.zxbclassmobile.course.invoice.InvoiceTitleViewModel ViewModel) {
        // The reference changes at once, so the inverse listeners use the new model immediately.
        // The views catch up only on the next executeBindings, which also moves the six observable
        // registrations to the new model's fields.
        this.mInvoiceElectronicViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is part of every value-reading mask in executeBindings, so all fields and
            // commands are re-read. The text watchers, tied to 0x80 alone, are not attached again.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners on this binding that variable 2 changed, then asks for a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Each case casts
        // the sender back to the ObservableField registered in that slot, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onBit0Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onBit1Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onBit2Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onBit3Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onInvoiceChanged((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.InvoiceBean>) object, fieldId);
            case 5:
                return onBit5Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onBit0Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTitleOneSelected, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableField reports from set(), raises
        // the bit. Returning true tells ViewDataBinding to schedule a rebind; any other fieldId is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the checked field, raises 0x2. That bit drives iconSecond and the four layouts shown
     * or hidden by checked.
     */
    private boolean onBit1Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, titleTwoSelected, raises 0x4, which is read only for iconRegBankNo.
     */
    private boolean onBit2Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTitleTwoSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, contentTwoSelected, raises 0x8, which is read only for iconTaxNm.
     */
    private boolean onBit3Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentTwoSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 watches only the invoice ObservableField. Replacing the bean raises 0x10 and re-reads
     * all six strings, but setters called on the held bean raise nothing here.
     */
    private boolean onInvoiceChanged(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.InvoiceBean> ViewModelInvoice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, contentOneSelected, raises 0x20, which is read only for iconFirst.
     */
    private boolean onBit5Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentOneSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives during the pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.invoice.regbankno
        java.lang.String viewModelInvoiceRegbankno = null;
        // viewModel.titleOneSelected
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTitleOneSelected = null;
        // viewModel.checked
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelChecked = null;
        // viewModel.titleTwoSelected
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTitleTwoSelected = null;
        // viewModel.contentTwoSelected.get()
        java.lang.Boolean viewModelContentTwoSelectedGet = null;
        // viewModel.invoice.regtel
        java.lang.String viewModelInvoiceRegtel = null;
        // viewModel.contentOneSelected
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelContentOneSelected = null;
        // viewModel.titleOneSelected.get()
        java.lang.Boolean viewModelTitleOneSelectedGet = null;
        // viewModel.invoice
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.InvoiceBean> viewModelInvoice = null;
        // viewModel.titleTwoSelected.get()
        java.lang.Boolean viewModelTitleTwoSelectedGet = null;
        // viewModel.contentOneCommand
        GuardedAction<Object> viewModelContentOneCommand = null;
        // viewModel.checked.get()
        java.lang.Boolean viewModelCheckedGet = null;
        // viewModel.invoice.regbank
        java.lang.String viewModelInvoiceRegbank = null;
        // viewModel.titleTwoCommand
        GuardedAction<Object> viewModelTitleTwoCommand = null;
        // viewModel.titleOneCommand
        GuardedAction<Object> viewModelTitleOneCommand = null;
        // viewModel.invoice.regadr
        java.lang.String viewModelInvoiceRegadr = null;
        // viewModel.contentTwoCommand
        GuardedAction<Object> viewModelContentTwoCommand = null;
        // viewModel.contentTwoSelected
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelContentTwoSelected = null;
        // viewModel.invoice.get()
        com.obdera.zxbclassmobile.course.entities.InvoiceBean viewModelInvoiceGet = null;
        // viewModel.toggleCommand
        GuardedAction<Object> viewModelToggleCommand = null;
        // viewModel.contentOneSelected.get()
        java.lang.Boolean viewModelContentOneSelectedGet = null;
        // viewModel.invoice.name
        java.lang.String viewModelInvoiceName = null;
        // viewModel.invoice.taxnm
        java.lang.String viewModelInvoiceTaxnm = null;
        // viewModel.contentOneSelected.get()
        boolean viewModelContentOneSelectedGetBoolean = false;
        // viewModel.checked.get()
        boolean viewModelCheckedGetBoolean = false;
        // viewModel.contentTwoSelected.get()
        boolean viewModelContentTwoSelectedGetBoolean = false;
        // viewModel.titleOneSelected.get()
        boolean viewModelTitleOneSelectedGetBoolean = false;
        // viewModel.titleTwoSelected.get()
        boolean viewModelTitleTwoSelectedGetBoolean = false;
        // viewModel
        com.obdera.zxbclassmobile.course.invoice.InvoiceTitleViewModel viewModel = mInvoiceElectronicViewModel;

        // 0xff covers all eight bits, so these reads run whenever anything is pending; when
        // dirtyFlags is 0 nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 stands for a full rebind, a new model or titleOneSelected. Example:
            // titleOneSelected.set(true) leaves dirtyFlags at 0x1. Since 0x1 & 0xc1 is nonzero,
            // this block runs, while 0x1 & 0xc0 is 0, so afterwards only iconName and etTaxNm are
            // updated.
            if ((dirtyFlags & 0xc1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.titleOneSelected
                    viewModelTitleOneSelected = viewModel.getTitleOneSelected();
                }
                // Slot 0 is moved to the current field before its value is read. With a null view
                // model, null is registered, which drops the listener on the previous field.
                updateRegistration(0, viewModelTitleOneSelected);


                // safeUnbox below turns a null Boolean into false, so a missing model or field
                // shows as unselected.
                if (viewModelTitleOneSelected != null) {
                    // read viewModel.titleOneSelected.get()
                    viewModelTitleOneSelectedGet = viewModelTitleOneSelected.get();
                }

                // read viewModel.titleOneSelected.get()
                viewModelTitleOneSelectedGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleOneSelectedGet);
            }
            // The five GuardedAction commands are plain getter reads and are not observed. They
            // refresh only when 0x40 or 0x80 is set, so a command the model replaces later is
            // picked up only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0xc0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.contentTwoCommand
                    viewModelContentTwoCommand = viewModel.getContentTwoCommand();
                    // read viewModel.contentOneCommand
                    viewModelContentOneCommand = viewModel.getContentOneCommand();
                    // read viewModel.toggleCommand
                    viewModelToggleCommand = viewModel.getToggleCommand();
                    // read viewModel.titleOneCommand
                    viewModelTitleOneCommand = viewModel.getTitleOneCommand();
                    // read viewModel.titleTwoCommand
                    viewModelTitleTwoCommand = viewModel.getTitleTwoCommand();
                }
            }
            // The boxed checked value is kept as well as the unboxed one, because setVisible below
            // receives the Boolean itself, which can be null.
            if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
                updateRegistration(1, viewModelChecked);


                if (viewModelChecked != null) {
                    // read viewModel.checked.get()
                    viewModelCheckedGet = viewModelChecked.get();
                }

                // read viewModel.checked.get()
                viewModelCheckedGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGet);
            }
            // Slot 2, titleTwoSelected, feeds only iconRegBankNo.
            if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.titleTwoSelected
                    viewModelTitleTwoSelected = viewModel.getTitleTwoSelected();
                }
                updateRegistration(2, viewModelTitleTwoSelected);


                if (viewModelTitleTwoSelected != null) {
                    // read viewModel.titleTwoSelected.get()
                    viewModelTitleTwoSelectedGet = viewModelTitleTwoSelected.get();
                }

                // read viewModel.titleTwoSelected.get()
                viewModelTitleTwoSelectedGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleTwoSelectedGet);
            }
            // Slot 3, contentTwoSelected, feeds only iconTaxNm.
            if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.contentTwoSelected
                    viewModelContentTwoSelected = viewModel.getContentTwoSelected();
                }
                updateRegistration(3, viewModelContentTwoSelected);


                if (viewModelContentTwoSelected != null) {
                    // read viewModel.contentTwoSelected.get()
                    viewModelContentTwoSelectedGet = viewModelContentTwoSelected.get();
                }

                // read viewModel.contentTwoSelected.get()
                viewModelContentTwoSelectedGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentTwoSelectedGet);
            }
            // 0xd0 stands for a full rebind, a new model or a replaced invoice bean.
            if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.invoice
                    viewModelInvoice = viewModel.getInvoice();
                }
                updateRegistration(4, viewModelInvoice);


                if (viewModelInvoice != null) {
                    // read viewModel.invoice.get()
                    viewModelInvoiceGet = viewModelInvoice.get();
                }

                // With no bean, all six strings stay null and the text fields below are given
                // null.
                if (viewModelInvoiceGet != null) {
                    // read viewModel.invoice.get().regbank
                    viewModelInvoiceRegbank = viewModelInvoiceGet.getRegbank();
                    // read viewModel.invoice.get().regtel
                    viewModelInvoiceRegtel = viewModelInvoiceGet.getRegtel();
                    // read viewModel.invoice.get().regadr
                    viewModelInvoiceRegadr = viewModelInvoiceGet.getRegadr();
                    // read viewModel.invoice.get().taxnm
                    viewModelInvoiceTaxnm = viewModelInvoiceGet.getTaxnm();
                    // read viewModel.invoice.get().name
                    viewModelInvoiceName = viewModelInvoiceGet.getName();
                    // read viewModel.invoice.get().regbankno
                    viewModelInvoiceRegbankno = viewModelInvoiceGet.getRegbankno();
                }
            }
            // Slot 5, contentOneSelected, feeds only iconFirst.
            if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.contentOneSelected
                    viewModelContentOneSelected = viewModel.getContentOneSelected();
                }
                updateRegistration(5, viewModelContentOneSelected);


                if (viewModelContentOneSelected != null) {
                    // read viewModel.contentOneSelected.get()
                    viewModelContentOneSelectedGet = viewModelContentOneSelected.get();
                }

                // read viewModel.contentOneSelected.get()
                viewModelContentOneSelectedGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentOneSelectedGet);
            }
        }
        // The commands come from the 0xc0 read block. With a null view model, each command passed
        // here is null.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.leftLayout, viewModelTitleTwoCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.rightLayout, viewModelContentTwoCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.layoutSecond, viewModelToggleCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.layoutName, viewModelTitleOneCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.layoutTaxNm, viewModelContentOneCommand, false);
        }
        // contentOneSelected, unboxed with null read as false, drives iconFirst.
        if ((dirtyFlags & 0xe0L) != 0) {

            com.obdera.zxbclassmobile.course.CourseViewUtils.setSelectedIcon(this.iconFirst, viewModelContentOneSelectedGetBoolean);
        }
        // One checked value drives two things. iconSecond gets the unboxed boolean, and
        // layoutThird, layoutRegTel, layoutRegBank and layoutRegBankNo get the boxed Boolean,
        // which is null when the model or field is missing.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.obdera.zxbclassmobile.course.CourseViewUtils.setExpandIcon(this.iconSecond, viewModelCheckedGetBoolean);
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.layoutThird, viewModelCheckedGet);
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.layoutRegTel, viewModelCheckedGet);
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.layoutRegBank, viewModelCheckedGet);
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.layoutRegBankNo, viewModelCheckedGet);
        }
        // TextViewBindingAdapter.setText leaves a view alone when its text already has the same
        // contents. Pushing back a value the user just typed therefore does not reset the field.
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.etRegAdr, viewModelInvoiceRegadr);
            TextViewBindingAdapter.setText(this.etRegTel, viewModelInvoiceRegtel);
            TextViewBindingAdapter.setText(this.etRegBank, viewModelInvoiceRegbank);
            TextViewBindingAdapter.setText(this.etRegBankNo, viewModelInvoiceRegbankno);
            TextViewBindingAdapter.setText(this.etName, viewModelInvoiceName);
            TextViewBindingAdapter.setText(this.etTaxNm, viewModelInvoiceTaxnm);
        }
        // Only the full-rebind bit attaches the watchers: on the pass after the constructor and
        // after each invalidateAll, not after setViewModel. The three plain hooks are null, so
        // each watcher only fires its field's inverse listener.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegAdr, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regAdrListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegTel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regTelListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegBank, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regBankListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegBankNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regBankNoListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTaxNm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, taxNmListener);
        }
        // titleTwoSelected, unboxed with null read as false, drives iconRegBankNo.
        if ((dirtyFlags & 0xc4L) != 0) {

            com.obdera.zxbclassmobile.course.CourseViewUtils.setSelectedIcon(this.iconRegBankNo, viewModelTitleTwoSelectedGetBoolean);
        }
        // titleOneSelected drives iconName. Its boxed value, possibly null, is passed to
        // setVisible for etTaxNm.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.obdera.zxbclassmobile.course.CourseViewUtils.setSelectedIcon(this.iconName, viewModelTitleOneSelectedGetBoolean);
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.etTaxNm, viewModelTitleOneSelectedGet);
        }
        // contentTwoSelected, unboxed with null read as false, drives iconTaxNm.
        if ((dirtyFlags & 0xc8L) != 0) {

            com.obdera.zxbclassmobile.course.CourseViewUtils.setSelectedIcon(this.iconTaxNm, viewModelContentTwoSelectedGetBoolean);
        }
    }
}
