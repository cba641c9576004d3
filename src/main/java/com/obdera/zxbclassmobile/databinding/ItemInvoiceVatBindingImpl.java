/*
 * Binds an invoice-entry item layout to an InvoiceAddressViewModel in both directions. Six
 * ClearableEditText fields show the fields of the view model's InvoiceBean, and inverse listeners
 * push user edits back into that bean. Two text views, two containers whose visibility switches,
 * and two clickable areas follow the view model's other values. Setters and observable-field
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose bits are set. Bit 0x10 (new view model) or
 * 0x20 (full refresh) refreshes every group, but the text watchers are attached only on 0x20.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.course.entities.InvoiceBean;
import com.obdera.zxbclassmobile.course.invoice.InvoiceAddressViewModel;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;
import com.pritaren.commonlib.view.ClearableEditText;

public class ItemInvoiceVatBindingImpl extends ItemInvoiceVatBinding  {

    /**
     * No included layouts and no id-only views exist, so mapBindings fills the 12-slot array with
     * tagged views alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The views are named by their slot in the bindings array. Slots 1 to 6 are the editable
     * invoice fields and slot 11 shows the address detail text. Slots 7 and 8 swap visibility on
     * the address-missing flag, and slots 7 and 9 run the address command.
     */
    private final LinearLayout mboundView0;
    private final ClearableEditText mboundView1;
    private final AppCompatTextView mboundView11;
    private final ClearableEditText mboundView2;
    private final ClearableEditText mboundView3;
    private final ClearableEditText mboundView4;
    private final ClearableEditText mboundView5;
    private final ClearableEditText mboundView6;
    private final RelativeLayout mboundView7;
    private final LinearLayout mboundView8;
    private final RelativeLayout mboundView9;
    // Each listener writes the edited text back into the invoice held by the view model
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit field's current text as a String. Because of the three null checks
            // below, an edit made while there is no view model, invoice field or bean is dropped
            // instead of stored.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            InvoiceAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<InvoiceBean> viewModelInvoice = viewModel.getInvoice();
                if (viewModelInvoice != null) {
                    InvoiceBean viewModelInvoiceGet = viewModelInvoice.get();
                    if (viewModelInvoiceGet != null) {
                        viewModelInvoiceGet.setName(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Uses the same read, check and write steps as nameListener; only the source view (slot 2) and
     * the bean setter (setTaxnm) differ.
     */
    private InverseBindingListener taxNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            InvoiceAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<InvoiceBean> viewModelInvoice = viewModel.getInvoice();
                if (viewModelInvoice != null) {
                    InvoiceBean viewModelInvoiceGet = viewModelInvoice.get();
                    if (viewModelInvoiceGet != null) {
                        viewModelInvoiceGet.setTaxnm(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Uses the same steps as nameListener, reading slot 3 and writing through setRegadr.
     */
    private InverseBindingListener regAddrListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            InvoiceAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<InvoiceBean> viewModelInvoice = viewModel.getInvoice();
                if (viewModelInvoice != null) {
                    InvoiceBean viewModelInvoiceGet = viewModelInvoice.get();
                    if (viewModelInvoiceGet != null) {
                        viewModelInvoiceGet.setRegadr(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Uses the same steps as nameListener, reading slot 4 and writing through setRegtel.
     */
    private InverseBindingListener regTelListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            InvoiceAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<InvoiceBean> viewModelInvoice = viewModel.getInvoice();
                if (viewModelInvoice != null) {
                    InvoiceBean viewModelInvoiceGet = viewModelInvoice.get();
                    if (viewModelInvoiceGet != null) {
                        viewModelInvoiceGet.setRegtel(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Uses the same steps as nameListener, reading slot 5 and writing through setRegbank.
     */
    private InverseBindingListener regBankListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            InvoiceAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<InvoiceBean> viewModelInvoice = viewModel.getInvoice();
                if (viewModelInvoice != null) {
                    InvoiceBean viewModelInvoiceGet = viewModelInvoice.get();
                    if (viewModelInvoiceGet != null) {
                        viewModelInvoiceGet.setRegbank(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Uses the same steps as nameListener, reading slot 6 and writing through setRegbankno.
     */
    private InverseBindingListener regBankNoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            InvoiceAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<InvoiceBean> viewModelInvoice = viewModel.getInvoice();
                if (viewModelInvoice != null) {
                    InvoiceBean viewModelInvoiceGet = viewModelInvoice.get();
                    if (viewModelInvoiceGet != null) {
                        viewModelInvoiceGet.setRegbankno(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Holds the pending-change bits: 0x1 receiverInfo, 0x2 addressDetail, 0x4 invoice, 0x8
     * addressMissing, 0x10 view model replaced, 0x20 full refresh. It starts as all ones, but the
     * constructor's invalidateAll replaces that with 0x20. Every read and write of it happens
     * inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemInvoiceVatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 12-entry array with the tagged views, which
        // the private constructor below unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceVatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the number of observable slots, matching slots 0 to 3 registered in
        // executeBindings, and hands view 10 to the base class as textVat.
        super(bindingComponent, root, 4
            , (AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find each view, before the root is tagged
        // with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ClearableEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (ClearableEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ClearableEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ClearableEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ClearableEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ClearableEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.textVat.setTag(null);
        setRootTag(root);
        // Queues the first full bind; no view shows model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x20 alone is enough because every mask in
                // executeBindings includes it, so one full refresh updates all views and
                // reattaches the text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from any setter or field change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 63 is the only variable this binding accepts; any other id leaves the binding
        // unchanged and returns false.
        if (63 == variableId) {
            setViewModel((InvoiceAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(InvoiceAddressViewModel viewModel) {
        // The model is stored before bit 0x10 is set so that the next executeBindings reads the
        // new one. 0x10 appears in every data mask, so all groups re-read. For example, dirty 0x10
        // & 0x31 is non-zero, so textVat refreshes.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // getReceiverInfo, 1 getAddressDetail, 2 getInvoice, 3 getAddressMissing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHeading((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelInvoice((ObservableField<InvoiceBean>) object, fieldId);
            case 3 :
                return onChangeViewModelAddressMissing((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for fieldId 0, the whole-value change that an ObservableField reports
     * when set; other ids return false and schedule nothing. The three handlers below follow the
     * same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelLabel(ObservableField<String> ViewModelLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHeading(ObservableField<String> ViewModelHeading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInvoice(ObservableField<InvoiceBean> ViewModelInvoice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAddressMissing(ObservableField<Boolean> ViewModelAddressMissing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelInvoiceGetName = null;
        String viewModelInvoiceGetTaxnm = null;
        String viewModelHeadingGet = null;
        String viewModelInvoiceGetRegadr = null;
        Boolean viewModelAddressMissingGet = null;
        String viewModelInvoiceGetRegbankno = null;
        String viewModelInvoiceGetRegtel = null;
        ObservableField<String> viewModelLabel = null;
        boolean notViewModelAddressMissingGet = false;
        String viewModelInvoiceGetRegbank = null;
        ObservableField<Boolean> viewModelAddressMissing = null;
        GuardedAction<Object> viewModelAddressCommand = null;
        InvoiceAddressViewModel viewModel = mViewModel;
        ObservableField<String> viewModelHeading = null;
        ObservableField<InvoiceBean> viewModelInvoice = null;
        InvoiceBean viewModelInvoiceGet = null;
        String viewModelLabelGet = null;

        // 0x3f covers all six bits. When no bit is set, every value stays null, and every view
        // branch below is also skipped.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Bits 0x1, 0x10 or 0x20 re-read the receiver info. With a null model, slot 0 is
                // registered with null and textVat is given null text.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            viewModelLabel = viewModel.getReceiverInfo();
                        }
                        // Registering slot 0 again on each pass keeps the binding listening to
                        // whichever field object the current model returns, so its later changes
                        // reach onFieldChange as slot 0.
                        updateRegistration(0, viewModelLabel);

                        if (viewModelLabel != null) {
                            viewModelLabelGet = viewModelLabel.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            viewModelHeading = viewModel.getAddressDetail();
                        }
                        updateRegistration(1, viewModelHeading);

                        if (viewModelHeading != null) {
                            viewModelHeadingGet = viewModelHeading.get();
                        }
                }
                // Reads all six InvoiceBean fields together. A null model, invoice field or bean
                // leaves all six null, and the edit fields are then set to null text.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            viewModelInvoice = viewModel.getInvoice();
                        }
                        updateRegistration(2, viewModelInvoice);

                        if (viewModelInvoice != null) {
                            viewModelInvoiceGet = viewModelInvoice.get();
                        }

                        if (viewModelInvoiceGet != null) {
                            viewModelInvoiceGetName = viewModelInvoiceGet.getName();
                            viewModelInvoiceGetRegtel = viewModelInvoiceGet.getRegtel();
                            viewModelInvoiceGetTaxnm = viewModelInvoiceGet.getTaxnm();
                            viewModelInvoiceGetRegbankno = viewModelInvoiceGet.getRegbankno();
                            viewModelInvoiceGetRegadr = viewModelInvoiceGet.getRegadr();
                            viewModelInvoiceGetRegbank = viewModelInvoiceGet.getRegbank();
                        }
                }

                // The address command is read directly, not through an observable, so only a new
                // model or a full refresh (0x30) re-reads it.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    viewModelAddressCommand = viewModel.getAddressCommand();
                }

                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            viewModelAddressMissing = viewModel.getAddressMissing();
                        }
                        updateRegistration(3, viewModelAddressMissing);

                        if (viewModelAddressMissing != null) {
                            viewModelAddressMissingGet = viewModelAddressMissing.get();
                        }

                        // safeUnbox turns a null flag into false, so an unknown state counts as
                        // not missing. For example, null becomes false, which makes
                        // notViewModelAddressMissingGet true.
                        notViewModelAddressMissingGet = !ViewDataBinding.safeUnbox(viewModelAddressMissingGet);
                }
        }

        // Runs whenever the invoice was re-read, so a new view model or bean overwrites whatever
        // text is in all six fields.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelInvoiceGetName);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelInvoiceGetTaxnm);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelInvoiceGetRegadr);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelInvoiceGetRegtel);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelInvoiceGetRegbank);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelInvoiceGetRegbankno);
        }
        // Watchers are attached only on a full refresh, not on each model change. The listeners
        // look up mViewModel at edit time, so a later setViewModel needs no reattach.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, taxNameListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, regAddrListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, regTelListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, regBankListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, regBankNoListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindings.setText(this.mboundView11, viewModelHeadingGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // View 7 is given the raw flag and view 8 its negation, so the two switch in opposite
            // directions when the flag changes.
            ClickUtils.setVisible(this.mboundView7, viewModelAddressMissingGet);
            ClickUtils.setVisible(this.mboundView8, Boolean.valueOf(notViewModelAddressMissingGet));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Views 7 and 9 are both bound to the same address command.
            ClickUtils.bindClick(this.mboundView7, viewModelAddressCommand, false);
            ClickUtils.bindClick(this.mboundView9, viewModelAddressCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // textVat displays the value read from getReceiverInfo.
            ViewBindings.setText(this.textVat, viewModelLabelGet);
        }
    }
}
