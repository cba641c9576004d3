/*
 * Binds a ConfirmOderViewModel to the order confirmation screen: back and submit buttons, a price
 * text, the order button text, a goods list, and an EmptyTipView driven by a visibility flag, a
 * page state and a refresh listener. Seven observable slots (0 to 6) each own one bit of
 * mDirtyFlags; 0x80 marks a new view model and 0x100 a full invalidate. A change only sets its bit
 * and requests a rebind. executeBindings then takes the bits, rereads the matching view model
 * members and pushes them to the views, showing the list and bottom bar opposite to the
 * EmptyTipView's flag.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

public class ActivityConfirmOrderBindingImpl extends ActivityConfirmOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is exposed without a binding expression. It takes slot 8, after the
        // bound views 0 to 7, so mapBindings sizes its array to 9.
        sViewsWithIds.put(R.id.rl_titlebar, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final com.obdera.zxbclassmobile.app.widget.EmptyTipView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityConfirmOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 7 observable slots. By position, index 5 is btnOrder, 2 is goodsList, 4 is
        // layoutBottom and 8 is the title bar.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Bound views that the base class does not expose are kept in private fields at indexes 0,
        // 1, 3, 6 and 7.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.obdera.zxbclassmobile.app.widget.EmptyTipView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.btnOrder.setTag(null);
        this.goodsList.setTag(null);
        this.layoutBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x100 bit is set, and every mask below includes it, so the first pass
                // runs every block. That includes the one-time list layout setup that depends on
                // 0x100 alone.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is left, that is, from a change until executeBindings clears
        // its copy.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the value was not taken.
        if (43 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.pay.vm.ConfirmOderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdera.zxbclassmobile.pay.vm.ConfirmOderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every mask except the bare 0x100 one, so swapping the view model
            // rereads every member but leaves the list layout as it was.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(43);
        // notifyPropertyChanged tells any observer of this binding that the view model property
        // changed; requestRebind then schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the first argument of the updateRegistration calls in executeBindings.
        // Slot 2 holds a listener field and slot 5 an observable list, not strings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPrice((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener>) object, fieldId);
            case 3 :
                return onChangeViewModelDiscount((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 6 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> P_FIELD, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change an ObservableField reports on set; any other id
            // returns false and marks nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> S_FIELD, int fieldId) {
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
    private boolean onChangeViewModelPrice(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener> P_FIELD, int fieldId) {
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
    private boolean onChangeViewModelDiscount(androidx.databinding.ObservableField<java.lang.Boolean> D_FIELD, int fieldId) {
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
    private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.Integer> C_FIELD, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> L_FIELD, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> E_FIELD, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during the pass
        // sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdera.zxbclassmobile.pay.vm.ConfirmOderViewModel viewModel = mViewModel;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelSubmitAction = null;
        com.pritaren.commonlib.binding.GuardedAction viewModelBackAction = null;
        java.lang.String viewModelPriceTextGet = null;
        java.lang.String viewModelOrderButtonTextGet = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelItemBinding = null;
        com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener viewModelEmptyClickListenerGet = null;
        java.lang.Boolean viewModelEmptyVisibleGet = null;
        boolean viewModelEmptyVisibleGetNot = false;
        int viewModelTipTypeGet = 0;
        boolean viewModelLoadingGet = false;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList viewModelItems = null;
        com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter viewModelAdapter = null;

        // 0x1ff covers all nine bits, so this guard only skips the reads on a pass where nothing
        // is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // backAction and the submit command are plain members that are not observed, so only a
            // new view model or an invalidate (0x180) refreshes them.
            if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSubmitAction()
                        viewModelSubmitAction = viewModel.getSubmitCommand();
                        // read viewModel.backAction
                        viewModelBackAction = viewModel.backAction;
                    }
            }
            // 0x181: the getRealPay field is reread when its own bit 0x1 or either outer bit is
            // set. A null field leaves the price text null.
            if ((dirtyFlags & 0x181L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelPriceText = null;
                    if (viewModel != null) {
                        // read viewModel.getPriceText()
                        viewModelPriceText = viewModel.getRealPay();
                    }
                    // Registering first means a later set on this field wakes the binding through
                    // onFieldChange. With a null view model, the null argument removes the old
                    // listener.
                    updateRegistration(0, viewModelPriceText);

                    if (viewModelPriceText != null) {
                        // read viewModel.getPriceText().get()
                        viewModelPriceTextGet = viewModelPriceText.get();
                    }
            }
            // 0x182: the getSummary field is reread here and later written into btnOrder.
            if ((dirtyFlags & 0x182L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelOrderButtonText = null;
                    if (viewModel != null) {
                        // read viewModel.getOrderButtonText()
                        viewModelOrderButtonText = viewModel.getSummary();
                    }
                    updateRegistration(1, viewModelOrderButtonText);

                    if (viewModelOrderButtonText != null) {
                        // read viewModel.getOrderButtonText().get()
                        viewModelOrderButtonTextGet = viewModelOrderButtonText.get();
                    }
            }
            // The item binding, adapter and items are read together, but only the items list is
            // registered (slot 5). Replacing the adapter or the item binding without a new view
            // model therefore does not trigger a rebind.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getItemBinding()
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.getAdapter()
                        viewModelAdapter = viewModel.getAdapter();
                        // read viewModel.getItems()
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(5, viewModelItems);
            }
            // 0x184: the refresh listener is itself an observable field, so setting a new listener
            // reruns bindEmptyView with it.
            if ((dirtyFlags & 0x184L) != 0) {
                    androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener> viewModelEmptyClickListener = null;
                    if (viewModel != null) {
                        // read viewModel.getEmptyClickListener()
                        viewModelEmptyClickListener = viewModel.getRefreshListener();
                    }
                    updateRegistration(2, viewModelEmptyClickListener);

                    if (viewModelEmptyClickListener != null) {
                        // read viewModel.getEmptyClickListener().get()
                        viewModelEmptyClickListenerGet = viewModelEmptyClickListener.get();
                    }
            }
            // 0x188: getLoadingVisible drives visibility. For example, when it holds true, the
            // negation is false, so goodsList and layoutBottom receive false. A null field or null
            // value unboxes to false, so the list and the bar are shown.
            if ((dirtyFlags & 0x188L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyVisible = null;
                    if (viewModel != null) {
                        // read viewModel.getEmptyVisible()
                        viewModelEmptyVisible = viewModel.getLoadingVisible();
                    }
                    updateRegistration(3, viewModelEmptyVisible);

                    if (viewModelEmptyVisible != null) {
                        // read viewModel.getEmptyVisible().get()
                        viewModelEmptyVisibleGet = viewModelEmptyVisible.get();
                    }
                    // the list and the bottom bar show whenever the empty view does not
                    viewModelEmptyVisibleGetNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisibleGet);
            }
            // 0x190: the page state unboxes to 0 when the field or its value is null, and that int
            // is passed to PayTipHelper.showOrderTip.
            if ((dirtyFlags & 0x190L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelTipType = null;
                    if (viewModel != null) {
                        // read viewModel.getTipType()
                        viewModelTipType = viewModel.getPageState();
                    }
                    updateRegistration(4, viewModelTipType);

                    viewModelTipTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTipType != null ? viewModelTipType.get() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        // the view model shows loading as a dialog (showLoading), so the empty view spinner stays off
                    }
                    updateRegistration(6, viewModelLoading);

                    viewModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
            }
        }
        // Submit is bound to mboundView7; btnOrder only receives text.
        if ((dirtyFlags & 0x180L) != 0) {
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView1, viewModelBackAction, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView7, viewModelSubmitAction, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            com.obdera.zxbclassmobile.app.widget.EmptyTipView.setViewLoading(this.mboundView3, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            com.obdera.zxbclassmobile.pay.tip.PayTipHelper.showOrderTip(this.mboundView3, viewModelTipTypeGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.mboundView3, viewModelEmptyVisibleGet);
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.goodsList, java.lang.Boolean.valueOf(viewModelEmptyVisibleGetNot));
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.layoutBottom, java.lang.Boolean.valueOf(viewModelEmptyVisibleGetNot));
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The EmptyStatus argument is null here; only the click listener varies.
            com.obdera.zxbclassmobile.app.widget.EmptyTipView.bindEmptyView(this.mboundView3, viewModelEmptyClickListenerGet, (com.obdera.zxbclassmobile.app.widget.EmptyTipView.EmptyStatus) null);
        }
        if ((dirtyFlags & 0x181L) != 0) {
                com.obdera.zxbclassmobile.pay.PayViewHelper.setPriceText(this.mboundView6, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnOrder, viewModelOrderButtonTextGet);
        }
        // Runs only on the invalidate pass, so the list layout is set once per invalidateAll and
        // not on view model swaps. The 1 is passed to setHorizontalLayout unchanged.
        if ((dirtyFlags & 0x100L) != 0) {
                com.obdera.zxbclassmobile.app.binding.ViewBindings.setHorizontalLayout(this.goodsList, 1);
        }
        // Item ids, the view holder factory and the diff config are passed as null. The items
        // list, adapter and item binding are all null when there is no view model.
        if ((dirtyFlags & 0x1a0L) != 0) {
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.goodsList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPriceText()
        flag 1 (0x2L): viewModel.getOrderButtonText()
        flag 2 (0x4L): viewModel.getEmptyClickListener()
        flag 3 (0x8L): viewModel.getEmptyVisible()
        flag 4 (0x10L): viewModel.getTipType()
        flag 5 (0x20L): viewModel.getItems()
        flag 6 (0x40L): viewModel.getLoading()
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
