/*
 * Binds the order-detail layout's views to a MineOrderDetailViewModel through one dirty mask. Each
 * of fifteen observable sources on the model owns one bit of that mask: fourteen are
 * ObservableFields and one is a MergeObservableList. A newly set model owns bit 15 and a full
 * invalidate owns bit 16. When a source reports a change, onFieldChange sets its bit and the base
 * class is asked to rebind; setViewModel and invalidateAll set their own bits and request the
 * rebind themselves. executeBindings then takes and clears the mask under the instance lock,
 * re-reads only the sources whose bits are set (all of them when bit 15 or 16 is set),
 * re-registers listeners, and pushes the values into the views. After construction, every read and
 * write of the mask happens inside synchronized (this).
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.app.widget.NoTouchRecyclerView;
import com.obdera.zxbclassmobile.mine.PayTypeLabels;
import com.obdera.zxbclassmobile.mine.order.entities.OrderBean;
import com.obdera.zxbclassmobile.mine.order.ui.MineOrderDetailViewModel;
import com.pritaren.commonlib.binding.BaseViewBindings;
import com.pritaren.commonlib.binding.GuardedAction;
import com.pritaren.commonlib.view.ShadowLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * Views that only this binding updates are kept as private fields here; the rest are inherited
 * fields filled through the superclass constructor.
 */
public class MineActivityOrderDetailBindingImpl extends MineActivityOrderDetailBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the two ShadowLayouts are looked up by id, and they land at slots 16 and 17 of the
        // 18-slot array. Slots 0 to 15 hold the views the constructor casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sl_order_detail_layout, 16);
        sViewsWithIds.put(R.id.sl_coupon_detail, 17);
    }

    // views
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final RelativeLayout layoutHeader;
    @NonNull
    private final AppCompatTextView textCouponPay;
    @NonNull
    private final RelativeLayout layoutCoupon;
    @NonNull
    private final AppCompatTextView textPayType;
    @NonNull
    private final AppCompatTextView textCreateTime;
    @NonNull
    private final AppCompatTextView textStatus;
    @NonNull
    private final AppCompatTextView textRemainderTime;
    @NonNull
    private final RelativeLayout layoutPayment;
    /**
     * Dirty bits 0 to 14 mark a changed observable source, bit 15 a new view model and bit 16 a
     * full rebind. The field starts as all ones, but the constructor's invalidateAll call
     * overwrites it with 0x10000 before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and collects 18 views into an array indexed by
     * binding slot, which is then handed to the private constructor.
     */
    public MineActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 18, sIncludes, sViewsWithIds));
    }

    private MineActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root, Object[] bindingComponents) {
        // Fifteen is the number of local observable slots, matching localFieldId 0 to 14 in
        // onFieldChange and the registration indices used in executeBindings. Slots 17 and 16 are
        // passed in that order, so the coupon ShadowLayout comes before the order-detail one.
        super(bindings, root, 15, (ImageButton) bindingComponents[2], (AppCompatTextView) bindingComponents[14], (AppCompatTextView) bindingComponents[15], (NoTouchRecyclerView) bindingComponents[7], (ShadowLayout) bindingComponents[17], (ShadowLayout) bindingComponents[16], (AppCompatTextView) bindingComponents[8], (AppCompatTextView) bindingComponents[5], (AppCompatTextView) bindingComponents[6]);
        // Each view found by mapBindings has its tag cleared here, one by one; the two
        // ShadowLayouts found by id are not included in this list.
        this.backButton.setTag(null);
        this.orderNoText.setTag(null);
        this.layoutRoot = (RelativeLayout) bindingComponents[0];
        this.layoutRoot.setTag(null);
        this.layoutHeader = (RelativeLayout) bindingComponents[1];
        this.layoutHeader.setTag(null);
        this.textCouponPay = (AppCompatTextView) bindingComponents[10];
        this.textCouponPay.setTag(null);
        this.layoutCoupon = (RelativeLayout) bindingComponents[11];
        this.layoutCoupon.setTag(null);
        this.textPayType = (AppCompatTextView) bindingComponents[12];
        this.textPayType.setTag(null);
        this.textCreateTime = (AppCompatTextView) bindingComponents[13];
        this.textCreateTime.setTag(null);
        this.textStatus = (AppCompatTextView) bindingComponents[3];
        this.textStatus.setTag(null);
        this.textRemainderTime = (AppCompatTextView) bindingComponents[4];
        this.textRemainderTime.setTag(null);
        this.layoutPayment = (RelativeLayout) bindingComponents[9];
        this.layoutPayment.setTag(null);
        this.orderStatusText.setTag(null);
        this.goodsRecyclerView.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.totalText.setTag(null);
        // setRootTag links the root back to this binding. invalidateAll then schedules the first
        // full pass, so the views receive values even before a view model is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This assigns bit 16 rather than ORing it, so earlier bits are dropped. Nothing is lost,
     * because every guard in executeBindings includes 0x10000 and the next pass re-reads every
     * source anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is between a change being recorded and
     * executeBindings clearing the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Variable id 87 is the only id accepted. Any other id returns false so the caller knows the
     * variable was not taken. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (87 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.mine.order.ui.MineOrderDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the lock, and then bit 15 is set. That bit makes every block in
     * executeBindings re-read from the new model, including the click actions, which are not
     * observable. notifyPropertyChanged(87) tells observers of this binding, and requestRebind
     * schedules the pass.
     */
    public void setViewModel(@Nullable MineOrderDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered source changes. localFieldId is the index given
     * to updateRegistration, so each case's cast must match the type registered at that index in
     * executeBindings. Unknown ids return false, which requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onField0Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onField1Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onField2Changed((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.mine.order.entities.OrderBean.OrderListBean.ListBean>) object, fieldId);
            case 3:
                return onField3Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onField4Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onField5Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onField6Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7:
                return onField7Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8:
                return onListChanged((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 9:
                return onField9Changed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10:
                return onField10Changed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11:
                return onField11Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12:
                return onField12Changed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13:
                return onField13Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14:
                return onField14Changed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Every onFieldNChanged handler follows this pattern. A whole-value change arrives as field id
     * 0 and sets bit N of the mask. Any other field id returns false, so no rebind follows. A true
     * result makes the base class request a rebind.
     */
    private boolean onField0Changed(androidx.databinding.ObservableField<java.lang.Boolean> viewModelRemainderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onField1Changed(androidx.databinding.ObservableField<java.lang.String> viewModelActionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onField2Changed(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.mine.order.entities.OrderBean.OrderListBean.ListBean> viewModelOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onField3Changed(androidx.databinding.ObservableField<java.lang.String> viewModelCouponPayText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onField4Changed(androidx.databinding.ObservableField<java.lang.String> viewModelOrderIdText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onField5Changed(androidx.databinding.ObservableField<java.lang.String> viewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onField6Changed(androidx.databinding.ObservableField<java.lang.Boolean> viewModelLogisticsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onField7Changed(androidx.databinding.ObservableField<java.lang.Boolean> viewModelDialogVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 covers only the list. A change here re-runs the adapter block, which re-reads the
     * adapter and item binding along with the list.
     */
    private boolean onListChanged(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelMergedItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onField9Changed(androidx.databinding.ObservableField<java.lang.Integer> viewModelStatusBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onField10Changed(androidx.databinding.ObservableField<java.lang.Integer> viewModelActionTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onField11Changed(androidx.databinding.ObservableField<java.lang.String> viewModelRemainderTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onField12Changed(androidx.databinding.ObservableField<java.lang.Integer> viewModelActionBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onField13Changed(androidx.databinding.ObservableField<java.lang.String> viewModelRealPayText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onField14Changed(androidx.databinding.ObservableField<java.lang.Integer> viewModelStatusTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each source is re-read only when its own bit, bit 15 or bit 16 is set. Each view setter
     * below runs under the same mask that computed its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the mask in one locked step means a change that arrives while this
        // pass runs sets a fresh bit for the next pass, instead of being cleared without being
        // seen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once into a local so every block below uses the same model even if
        // setViewModel runs meanwhile.
        MineOrderDetailViewModel viewModel = this.viewModel;
        OnItemBindClass<Object> viewModelItemItemBinding;
        String viewModelActionTextGet;
        boolean orderStatusIsOne;
        GuardedAction viewModelBackAction;
        int viewModelStatusTextColorGet;
        String viewModelRealPayTextGet;
        boolean viewModelRemainderVisibleGet;
        String viewModelOrderIdTextGet;
        boolean viewModelDialogVisibleGet;
        MergeObservableList viewModelMergedItems;
        String viewModelStatusTextGet;
        CommonRecyclerViewAdapter viewModelAdapter;
        GuardedAction<Object> viewModelExpressCommand;
        GuardedAction<Object> viewModelCopyCommand;
        int viewModelActionTextColorGet;
        String viewModelRemainderTimeTextGet;
        int viewModelActionBackgroundGet;
        String viewModelCouponPayTextGet;
        boolean hasDelPay;
        int viewModelStatusBackgroundGet;
        boolean viewModelLogisticsVisibleGet;
        GuardedAction<Object> viewModelInvoiceCommand;
        String orderCreateTime;
        int orderPayType;
        // 0x1ffff covers all seventeen bits. When none is set, the else branch gives every local a
        // neutral value and every guard below fails, so no view is touched.
        if ((dirtyFlags & 0x1ffffL) != 0L) {
            // 0x18001 is bit 16 | bit 15 | bit 0: a full rebind, a new model, or a change in the
            // remainder-visible field. Each later block has the same form with its own bit.
            if ((dirtyFlags & 0x18001L) != 0L) {
                ObservableField<Boolean> viewModelRemainderVisible;
                if (viewModel != null) {
                    viewModelRemainderVisible = viewModel.getRemainderVisible();
                } else {
                    viewModelRemainderVisible = null;
                }
                // updateRegistration moves slot 0's listener to the current field, or drops it
                // when the model or field is null. After that, changes to a previous field no
                // longer reach this binding.
                updateRegistration(0, viewModelRemainderVisible);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset field
                // passes false to setTextVisible.
                viewModelRemainderVisibleGet = ViewDataBinding.safeUnbox(viewModelRemainderVisible != null ? viewModelRemainderVisible.get() : null);
            } else {
                viewModelRemainderVisibleGet = false;
            }
            // All three of the adapter, item binding and items are re-read under bit 8, but only
            // the items list is registered for callbacks. A different adapter or item binding on
            // the same model is therefore picked up only when bit 8, 15 or 16 is set.
            if ((dirtyFlags & 0x18100L) != 0L) {
                if (viewModel != null) {
                    viewModelAdapter = viewModel.getAdapter();
                    viewModelItemItemBinding = viewModel.getItemBinding();
                    viewModelMergedItems = viewModel.getItems();
                } else {
                    viewModelMergedItems = null;
                    viewModelAdapter = null;
                    viewModelItemItemBinding = null;
                }
                // Slot 8 holds the list listener. Registering null when there is no model removes
                // the listener from the previous list.
                updateRegistration(8, viewModelMergedItems);
            } else {
                viewModelMergedItems = null;
                viewModelAdapter = null;
                viewModelItemItemBinding = null;
            }
            if ((dirtyFlags & 0x18002L) != 0L) {
                ObservableField<String> viewModelActionText;
                if (viewModel != null) {
                    viewModelActionText = viewModel.getActionText();
                } else {
                    viewModelActionText = null;
                }
                updateRegistration(1, viewModelActionText);
                if (viewModelActionText != null) {
                    viewModelActionTextGet = viewModelActionText.get();
                } else {
                    viewModelActionTextGet = null;
                }
            } else {
                viewModelActionTextGet = null;
            }
            // The order is observed as one field. Replacing the order object sets bit 2, and its
            // status, pay type, create time and del_pay are all re-derived together.
            if ((dirtyFlags & 0x18004L) != 0L) {
                ObservableField<OrderBean.OrderListBean.ListBean> viewModelOrder;
                if (viewModel != null) {
                    viewModelOrder = viewModel.getOrder();
                } else {
                    viewModelOrder = null;
                }
                updateRegistration(2, viewModelOrder);
                OrderBean.OrderListBean.ListBean viewModelOrderGet;
                if (viewModelOrder != null) {
                    viewModelOrderGet = viewModelOrder.get();
                } else {
                    viewModelOrderGet = null;
                }
                int orderStatus;
                float orderDelPay;
                // A null order falls back to status 0, pay type 0, no create time and del_pay 0.0,
                // which makes both derived flags false.
                if (viewModelOrderGet != null) {
                    orderStatus = viewModelOrderGet.getOrder_status();
                    orderPayType = viewModelOrderGet.getPaytype();
                    orderCreateTime = viewModelOrderGet.getCreate_time();
                    orderDelPay = viewModelOrderGet.getDel_pay();
                } else {
                    orderDelPay = 0.0F;
                    orderCreateTime = null;
                    orderStatus = 0;
                    orderPayType = 0;
                }
                // For example, status 1 with del_pay 0.0 gives orderStatusIsOne true and hasDelPay
                // false, so layoutCoupon gets a true visibility flag and layoutPayment gets false.
                // Status 2 with del_pay 5.0 gives the reverse.
                orderStatusIsOne = orderStatus == 1;
                hasDelPay = orderDelPay != 0.0F;
            } else {
                orderCreateTime = null;
                hasDelPay = false;
                orderStatusIsOne = false;
                orderPayType = 0;
            }
            // The four click actions come from plain getters and the backAction field, not from
            // observables. They are re-read only for a new model or a full rebind, and a null
            // model yields four null actions that are then passed on to the click bindings.
            if ((dirtyFlags & 0x18000L) != 0L && viewModel != null) {
                viewModelBackAction = viewModel.backAction;
                viewModelExpressCommand = viewModel.getExpressCommand();
                viewModelInvoiceCommand = viewModel.getInvoiceCommand();
                viewModelCopyCommand = viewModel.getCopyCommand();
            } else {
                viewModelBackAction = null;
                viewModelExpressCommand = null;
                viewModelInvoiceCommand = null;
                viewModelCopyCommand = null;
            }
            if ((dirtyFlags & 0x18008L) != 0L) {
                ObservableField<String> viewModelCouponPayText;
                if (viewModel != null) {
                    viewModelCouponPayText = viewModel.getCouponPayText();
                } else {
                    viewModelCouponPayText = null;
                }
                updateRegistration(3, viewModelCouponPayText);
                if (viewModelCouponPayText != null) {
                    viewModelCouponPayTextGet = viewModelCouponPayText.get();
                } else {
                    viewModelCouponPayTextGet = null;
                }
            } else {
                viewModelCouponPayTextGet = null;
            }
            if ((dirtyFlags & 0x18010L) != 0L) {
                ObservableField<String> viewModelOrderIdText;
                if (viewModel != null) {
                    viewModelOrderIdText = viewModel.getOrderIdText();
                } else {
                    viewModelOrderIdText = null;
                }
                updateRegistration(4, viewModelOrderIdText);
                if (viewModelOrderIdText != null) {
                    viewModelOrderIdTextGet = viewModelOrderIdText.get();
                } else {
                    viewModelOrderIdTextGet = null;
                }
            } else {
                viewModelOrderIdTextGet = null;
            }
            if ((dirtyFlags & 0x18020L) != 0L) {
                ObservableField<String> viewModelStatusText;
                if (viewModel != null) {
                    viewModelStatusText = viewModel.getStatusText();
                } else {
                    viewModelStatusText = null;
                }
                updateRegistration(5, viewModelStatusText);
                if (viewModelStatusText != null) {
                    viewModelStatusTextGet = viewModelStatusText.get();
                } else {
                    viewModelStatusTextGet = null;
                }
            } else {
                viewModelStatusTextGet = null;
            }
            if ((dirtyFlags & 0x18040L) != 0L) {
                ObservableField<Boolean> viewModelLogisticsVisible;
                if (viewModel != null) {
                    viewModelLogisticsVisible = viewModel.getLogisticsVisible();
                } else {
                    viewModelLogisticsVisible = null;
                }
                updateRegistration(6, viewModelLogisticsVisible);
                viewModelLogisticsVisibleGet = ViewDataBinding.safeUnbox(viewModelLogisticsVisible != null ? viewModelLogisticsVisible.get() : null);
            } else {
                viewModelLogisticsVisibleGet = false;
            }
            if ((dirtyFlags & 0x18080L) != 0L) {
                ObservableField<Boolean> viewModelDialogVisible;
                if (viewModel != null) {
                    viewModelDialogVisible = viewModel.getDialogVisible();
                } else {
                    viewModelDialogVisible = null;
                }
                updateRegistration(7, viewModelDialogVisible);
                viewModelDialogVisibleGet = ViewDataBinding.safeUnbox(viewModelDialogVisible != null ? viewModelDialogVisible.get() : null);
            } else {
                viewModelDialogVisibleGet = false;
            }
            if ((dirtyFlags & 0x18200L) != 0L) {
                ObservableField<Integer> viewModelStatusBackground;
                if (viewModel != null) {
                    viewModelStatusBackground = viewModel.getStatusBackground();
                } else {
                    viewModelStatusBackground = null;
                }
                updateRegistration(9, viewModelStatusBackground);
                viewModelStatusBackgroundGet = ViewDataBinding.safeUnbox(viewModelStatusBackground != null ? viewModelStatusBackground.get() : null);
            } else {
                viewModelStatusBackgroundGet = 0;
            }
            if ((dirtyFlags & 0x18400L) != 0L) {
                ObservableField<Integer> viewModelActionTextColor;
                if (viewModel != null) {
                    viewModelActionTextColor = viewModel.getActionTextColor();
                } else {
                    viewModelActionTextColor = null;
                }
                updateRegistration(10, viewModelActionTextColor);
                viewModelActionTextColorGet = ViewDataBinding.safeUnbox(viewModelActionTextColor != null ? viewModelActionTextColor.get() : null);
            } else {
                viewModelActionTextColorGet = 0;
            }
            if ((dirtyFlags & 0x18800L) != 0L) {
                ObservableField<String> viewModelRemainderTimeText;
                if (viewModel != null) {
                    viewModelRemainderTimeText = viewModel.getRemainderTimeText();
                } else {
                    viewModelRemainderTimeText = null;
                }
                updateRegistration(11, viewModelRemainderTimeText);
                if (viewModelRemainderTimeText != null) {
                    viewModelRemainderTimeTextGet = viewModelRemainderTimeText.get();
                } else {
                    viewModelRemainderTimeTextGet = null;
                }
            } else {
                viewModelRemainderTimeTextGet = null;
            }
            // 0x19000 is bit 16 | bit 15 | bit 12 (action background). The masks 0x1a000 and
            // 0x1c000 below add bits 13 and 14 in the same way.
            if ((dirtyFlags & 0x19000L) != 0L) {
                ObservableField<Integer> viewModelActionBackground;
                if (viewModel != null) {
                    viewModelActionBackground = viewModel.getActionBackground();
                } else {
                    viewModelActionBackground = null;
                }
                updateRegistration(12, viewModelActionBackground);
                viewModelActionBackgroundGet = ViewDataBinding.safeUnbox(viewModelActionBackground != null ? viewModelActionBackground.get() : null);
            } else {
                viewModelActionBackgroundGet = 0;
            }
            if ((dirtyFlags & 0x1a000L) != 0L) {
                ObservableField<String> viewModelRealPayText;
                if (viewModel != null) {
                    viewModelRealPayText = viewModel.getRealPayText();
                } else {
                    viewModelRealPayText = null;
                }
                updateRegistration(13, viewModelRealPayText);
                if (viewModelRealPayText != null) {
                    viewModelRealPayTextGet = viewModelRealPayText.get();
                } else {
                    viewModelRealPayTextGet = null;
                }
            } else {
                viewModelRealPayTextGet = null;
            }
            if ((dirtyFlags & 0x1c000L) != 0L) {
                ObservableField<Integer> viewModelStatusTextColor;
                if (viewModel != null) {
                    viewModelStatusTextColor = viewModel.getStatusTextColor();
                } else {
                    viewModelStatusTextColor = null;
                }
                updateRegistration(14, viewModelStatusTextColor);
                viewModelStatusTextColorGet = ViewDataBinding.safeUnbox(viewModelStatusTextColor != null ? viewModelStatusTextColor.get() : null);
            } else {
                viewModelStatusTextColorGet = 0;
            }
        } else {
            // No bit is set, so each local gets a neutral value only to be definitely assigned.
            // None of them reaches a view, because every guard below fails.
            viewModelCopyCommand = null;
            viewModelExpressCommand = null;
            viewModelInvoiceCommand = null;
            viewModelActionTextGet = null;
            viewModelCouponPayTextGet = null;
            viewModelBackAction = null;
            orderCreateTime = null;
            viewModelItemItemBinding = null;
            viewModelStatusTextGet = null;
            viewModelRemainderTimeTextGet = null;
            viewModelMergedItems = null;
            viewModelAdapter = null;
            viewModelRealPayTextGet = null;
            viewModelOrderIdTextGet = null;
            viewModelActionBackgroundGet = 0;
            viewModelLogisticsVisibleGet = false;
            viewModelActionTextColorGet = 0;
            viewModelStatusBackgroundGet = 0;
            orderPayType = 0;
            orderStatusIsOne = false;
            hasDelPay = false;
            viewModelStatusTextColorGet = 0;
            viewModelRemainderVisibleGet = false;
            viewModelDialogVisibleGet = false;
        }
        // The click bindings are attached under the same 0x18000 mask used to read the actions, so
        // they are replaced whenever the model is replaced or fully rebound.
        if ((dirtyFlags & 0x18000L) != 0L) {
            BaseViewBindings.onClickCommand(this.backButton, viewModelBackAction, false);
            // The action button (查看物流 / 立即支付) runs the express command; the copy button copies.
            BaseViewBindings.onClickCommand(this.orderNoText, viewModelExpressCommand, false);
            BaseViewBindings.onClickCommand(this.orderStatusText, viewModelCopyCommand, false);
            // totalText takes the invoice action and has no other binding in this class.
            BaseViewBindings.onClickCommand(this.totalText, viewModelInvoiceCommand, false);
        }
        // orderNoText takes text, background, visibility and colour from four separate fields. Each
        // is guarded by its own bit, so one change does not redo the others.
        if ((dirtyFlags & 0x18002L) != 0L) {
            ViewBindings.setText(this.orderNoText, viewModelActionTextGet);
        }
        if ((dirtyFlags & 0x19000L) != 0L) {
            ViewBindings.setBackground((View) this.orderNoText, viewModelActionBackgroundGet);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            // The visibility of orderNoText follows the logistics flag.
            ViewBindings.setTextVisible(this.orderNoText, viewModelLogisticsVisibleGet);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            ViewBindings.setTextColor(this.orderNoText, viewModelActionTextColorGet);
        }
        if ((dirtyFlags & 0x18200L) != 0L) {
            // The header background comes from the status-background field, bit 9.
            ViewBindings.setBackground(this.layoutHeader, viewModelStatusBackgroundGet);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            ViewBindings.setText(this.textCouponPay, viewModelCouponPayTextGet);
        }
        // The four order-derived views update together because they share bit 2. PayTypeLabels
        // chooses the pay-type label text from the numeric pay type.
        if ((dirtyFlags & 0x18004L) != 0L) {
            BaseViewBindings.setVisibility(this.layoutCoupon, Boolean.valueOf(orderStatusIsOne));
            PayTypeLabels.setPayTypeText(this.textPayType, orderPayType);
            ViewBindings.setText(this.textCreateTime, orderCreateTime);
            BaseViewBindings.setVisibility(this.layoutPayment, Boolean.valueOf(hasDelPay));
        }
        // textStatus takes its colour (bit 14) and its text (bit 5) from separate fields, so a
        // change to the status text does not reapply the colour.
        if ((dirtyFlags & 0x1c000L) != 0L) {
            ViewBindings.setTextColor(this.textStatus, viewModelStatusTextColorGet);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            ViewBindings.setText(this.textStatus, viewModelStatusTextGet);
        }
        // The text and visibility of textRemainderTime are likewise split, across bits 11 and 0.
        if ((dirtyFlags & 0x18800L) != 0L) {
            ViewBindings.setText(this.textRemainderTime, viewModelRemainderTimeTextGet);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            ViewBindings.setTextVisible(this.textRemainderTime, viewModelRemainderVisibleGet);
        }
        // The visibility of orderStatusText follows the dialog-visible field, bit 7.
        if ((dirtyFlags & 0x18080L) != 0L) {
            ViewBindings.setTextVisible(this.orderStatusText, viewModelDialogVisibleGet);
        }
        // Guarded by bit 16 alone, so the vertical layout is applied at construction and on any
        // later invalidateAll, but not when only the model changes.
        if ((dirtyFlags & 0x10000L) != 0L) {
            ViewBindings.setVerticalLayout(this.goodsRecyclerView, 1);
        }
        // The model's OnItemBindClass is wrapped with ItemBinding.of. The list and adapter come
        // straight from the model, and the item ids, view-holder factory and diff config are left
        // null.
        if ((dirtyFlags & 0x18100L) != 0L) {
            BindingRecyclerViewAdapters.setAdapter(this.goodsRecyclerView, ItemBinding.of(viewModelItemItemBinding), viewModelMergedItems, viewModelAdapter,
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null,
                    (AsyncDifferConfig) null);
        }
        // priceText shows the real-pay field, bit 13.
        if ((dirtyFlags & 0x1a000L) != 0L) {
            ViewBindings.setText(this.priceText, viewModelRealPayTextGet);
        }
        // discountText shows the order-id field, bit 4.
        if ((dirtyFlags & 0x18010L) != 0L) {
            ViewBindings.setText(this.discountText, viewModelOrderIdTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getRemainderVisible()
        flag 1 (0x2L): viewModel.getActionText()
        flag 2 (0x4L): viewModel.getOrder()
        flag 3 (0x8L): viewModel.getCouponPayText()
        flag 4 (0x10L): viewModel.getOrderIdText()
        flag 5 (0x20L): viewModel.getStatusText()
        flag 6 (0x40L): viewModel.getLogisticsVisible()
        flag 7 (0x80L): viewModel.getDialogVisible()
        flag 8 (0x100L): viewModel.getItems()
        flag 9 (0x200L): viewModel.getStatusBackground()
        flag 10 (0x400L): viewModel.getActionTextColor()
        flag 11 (0x800L): viewModel.getRemainderTimeText()
        flag 12 (0x1000L): viewModel.getActionBackground()
        flag 13 (0x2000L): viewModel.getRealPayText()
        flag 14 (0x4000L): viewModel.getStatusTextColor()
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
