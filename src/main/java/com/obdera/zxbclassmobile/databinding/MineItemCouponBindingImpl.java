/*
 * Binds one coupon list item to a CouponItemViewModel. Ten ObservableFields supply the texts, text
 * colours, an inner-layout background and a visibility switch for the item's views. Each field
 * owns one dirty bit, 1 shifted left by its slot, set from onFieldChange. setViewModel sets 0x400
 * and invalidateAll sets 0x800, and both bits are part of every mask in executeBindings. A pass
 * copies and clears the bits, re-reads and re-registers only the fields whose masks match, and
 * writes just the affected views through ViewBindings.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.mine.coupon.CouponItemViewModel;
import com.obdera.zxbclassmobile.mine.entities.MyCouponBean;

public class MineItemCouponBindingImpl extends MineItemCouponBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;
    private final RelativeLayout mboundView1;

    public MineItemCouponBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine views are mapped: index 0 is the root RelativeLayout, 1 the inner RelativeLayout,
        // and 2 to 8 the text views, all found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MineItemCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 local field slots, 0 to 9. The indices follow the parent's parameter order, giving
        // title 3, count 5, condition 7, badge 2, price 8, amount 6 and type 4.
        super(bindingComponent, root, 10
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            );
        // The two layouts are kept here because the parent exposes only the text views;
        // mboundView1 receives the background from slot 4.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCouponTitle.setTag(null);
        this.tvCouponCount.setTag(null);
        this.tvCouponCondition.setTag(null);
        this.tvCouponBadge.setTag(null);
        this.tvCouponPrice.setTag(null);
        this.tvCouponAmount.setTag(null);
        this.tvCouponType.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x800, which matches every write
        // block, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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
        // 75 is the only variable id this layout accepts; any other id returns false.
        if (75 == variableId) {
            setViewModel((CouponItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CouponItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x400 is in every mask, so a new view model re-reads, re-registers and rewrites all
            // ten fields.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each helper reacts only to fieldId
        // 0, a whole-value change. Slot 0 sets 0x1, and slot 9 sets 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCondition((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelBean((ObservableField<MyCouponBean.CouponListBean>) object, fieldId);
            case 4 :
                return onChangeViewModelPrice((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelAmount((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelBadge((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCompany((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelProductColor((ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelLeftColor((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the field from getValueText(); its bit 0x1 rewrites the tvCouponAmount text.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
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
    /**
     * Slot 1 holds the field from getTextColor(); its bit 0x2 rewrites the tvCouponPrice text
     * colour.
     */
    private boolean onChangeViewModelCount(ObservableField<Integer> ViewModelCount, int fieldId) {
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
    /**
     * Slot 2 holds the field from getValidDate(); its bit 0x4 rewrites the tvCouponPrice text.
     */
    private boolean onChangeViewModelCondition(ObservableField<String> ViewModelCondition, int fieldId) {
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
    /**
     * Slot 3 holds the entity from getEntity(); its bit 0x8 rewrites the tvCouponCount and
     * tvCouponCondition texts.
     */
    private boolean onChangeViewModelBean(ObservableField<MyCouponBean.CouponListBean> ViewModelBean, int fieldId) {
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
    /**
     * Slot 4 holds the field from getIconRes(); its bit 0x10 resets the inner layout's background.
     */
    private boolean onChangeViewModelPrice(ObservableField<Integer> ViewModelPrice, int fieldId) {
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
    /**
     * Slot 5 holds the field from getAccentColor(); its bit 0x20 recolours tvCouponCount and
     * tvCouponAmount.
     */
    private boolean onChangeViewModelAmount(ObservableField<Integer> ViewModelAmount, int fieldId) {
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
    /**
     * Slot 6 holds the field from getDiscountFlag(); its bit 0x40 switches tvCouponBadge and
     * tvCouponType.
     */
    private boolean onChangeViewModelBadge(ObservableField<Boolean> ViewModelBadge, int fieldId) {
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
    /**
     * Slot 7 holds the field from getStatusText(); its bit 0x80 rewrites the tvCouponTitle text.
     */
    private boolean onChangeViewModelCompany(ObservableField<String> ViewModelCompany, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 holds the field from getTitleColor(); its bit 0x100 recolours tvCouponCondition.
     */
    private boolean onChangeViewModelProductColor(ObservableField<Integer> ViewModelProductColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 holds the field from getBadgeColor(); its bit 0x200 recolours tvCouponTitle.
     */
    private boolean onChangeViewModelLeftColor(ObservableField<Integer> ViewModelLeftColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change during this pass sets new bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponItemViewModel viewModel = mViewModel;
        String viewModelTitleGet;
        int viewModelCountGet;
        String viewModelConditionGet;
        String viewModelBeanUsecondition;
        String viewModelBeanName;
        int viewModelPriceGet;
        int viewModelAmountGet;
        boolean viewModelBadgeGet;
        boolean notViewModelBadgeGet;
        String viewModelCompanyGet;
        int viewModelProductColorGet;
        int viewModelLeftColorGet;

        // 0xfff is the ten field bits plus 0x400 and 0x800. Each inner mask is one field bit
        // joined with 0xc00, for example 0xc01 for slot 0 and 0xe00 for slot 9.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getValueText();
                } else {
                    viewModelTitle = null;
                }
                // Registering before get moves the slot listener to the current view model's
                // field, or removes it when the view model or field is null.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<Integer> viewModelCount;
                if (viewModel != null) {
                    viewModelCount = viewModel.getTextColor();
                } else {
                    viewModelCount = null;
                }
                updateRegistration(1, viewModelCount);
                // safeUnbox maps a missing colour to 0, and that 0 is what setTextColor receives.
                viewModelCountGet = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.get() : null);
            } else {
                viewModelCountGet = 0;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<String> viewModelCondition;
                if (viewModel != null) {
                    viewModelCondition = viewModel.getValidDate();
                } else {
                    viewModelCondition = null;
                }
                updateRegistration(2, viewModelCondition);
                if (viewModelCondition != null) {
                    viewModelConditionGet = viewModelCondition.get();
                } else {
                    viewModelConditionGet = null;
                }
            } else {
                viewModelConditionGet = null;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<MyCouponBean.CouponListBean> viewModelBean;
                if (viewModel != null) {
                    viewModelBean = viewModel.getEntity();
                } else {
                    viewModelBean = null;
                }
                updateRegistration(3, viewModelBean);
                MyCouponBean.CouponListBean viewModelBeanGet;
                if (viewModelBean != null) {
                    viewModelBeanGet = viewModelBean.get();
                } else {
                    viewModelBeanGet = null;
                }
                // Both texts come from the same entity, so a null entity or field sets both to
                // null together.
                if (viewModelBeanGet != null) {
                    viewModelBeanUsecondition = viewModelBeanGet.getUsecondition();
                    viewModelBeanName = viewModelBeanGet.getName();
                } else {
                    viewModelBeanName = null;
                    viewModelBeanUsecondition = null;
                }
            } else {
                viewModelBeanName = null;
                viewModelBeanUsecondition = null;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<Integer> viewModelPrice;
                if (viewModel != null) {
                    viewModelPrice = viewModel.getIconRes();
                } else {
                    viewModelPrice = null;
                }
                updateRegistration(4, viewModelPrice);
                viewModelPriceGet = ViewDataBinding.safeUnbox(viewModelPrice != null ? viewModelPrice.get() : null);
            } else {
                viewModelPriceGet = 0;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<Integer> viewModelAmount;
                if (viewModel != null) {
                    viewModelAmount = viewModel.getAccentColor();
                } else {
                    viewModelAmount = null;
                }
                updateRegistration(5, viewModelAmount);
                viewModelAmountGet = ViewDataBinding.safeUnbox(viewModelAmount != null ? viewModelAmount.get() : null);
            } else {
                viewModelAmountGet = 0;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<Boolean> viewModelBadge;
                if (viewModel != null) {
                    viewModelBadge = viewModel.getDiscountFlag();
                } else {
                    viewModelBadge = null;
                }
                updateRegistration(6, viewModelBadge);
                viewModelBadgeGet = ViewDataBinding.safeUnbox(viewModelBadge != null ? viewModelBadge.get() : null);
                // tvCouponType receives the flag and tvCouponBadge receives its inverse. A missing
                // flag counts as false, so tvCouponBadge gets true and tvCouponType gets false.
                notViewModelBadgeGet = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelBadgeGet));
            } else {
                viewModelBadgeGet = false;
                notViewModelBadgeGet = false;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<String> viewModelCompany;
                if (viewModel != null) {
                    viewModelCompany = viewModel.getStatusText();
                } else {
                    viewModelCompany = null;
                }
                updateRegistration(7, viewModelCompany);
                if (viewModelCompany != null) {
                    viewModelCompanyGet = viewModelCompany.get();
                } else {
                    viewModelCompanyGet = null;
                }
            } else {
                viewModelCompanyGet = null;
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<Integer> viewModelProductColor;
                if (viewModel != null) {
                    viewModelProductColor = viewModel.getTitleColor();
                } else {
                    viewModelProductColor = null;
                }
                updateRegistration(8, viewModelProductColor);
                viewModelProductColorGet = ViewDataBinding.safeUnbox(viewModelProductColor != null ? viewModelProductColor.get() : null);
            } else {
                viewModelProductColorGet = 0;
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableField<Integer> viewModelLeftColor;
                if (viewModel != null) {
                    viewModelLeftColor = viewModel.getBadgeColor();
                } else {
                    viewModelLeftColor = null;
                }
                updateRegistration(9, viewModelLeftColor);
                viewModelLeftColorGet = ViewDataBinding.safeUnbox(viewModelLeftColor != null ? viewModelLeftColor.get() : null);
            } else {
                viewModelLeftColorGet = 0;
            }
        } else {
            // These defaults only satisfy definite assignment: with no bit of 0xfff set, every
            // write block below is skipped.
            viewModelLeftColorGet = 0;
            viewModelCompanyGet = null;
            viewModelProductColorGet = 0;
            viewModelTitleGet = null;
            viewModelPriceGet = 0;
            viewModelAmountGet = 0;
            viewModelCountGet = 0;
            viewModelConditionGet = null;
            viewModelBeanName = null;
            viewModelBeanUsecondition = null;
            viewModelBadgeGet = false;
            notViewModelBadgeGet = false;
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            ViewBindings.setBackground(this.mboundView1, viewModelPriceGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            ViewBindings.setText(this.tvCouponTitle, viewModelCompanyGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // tvCouponTitle takes its text from slot 7 and its colour from slot 9, so either can
            // change without rewriting the other.
            ViewBindings.setTextColor(this.tvCouponTitle, viewModelLeftColorGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // The single accent colour from slot 5 is applied to both text views.
            ViewBindings.setTextColor(this.tvCouponCount, viewModelAmountGet);
            ViewBindings.setTextColor(this.tvCouponAmount, viewModelAmountGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            ViewBindings.setText(this.tvCouponCount, viewModelBeanName);
            ViewBindings.setText(this.tvCouponCondition, viewModelBeanUsecondition);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            ViewBindings.setTextColor(this.tvCouponCondition, viewModelProductColorGet);
        }
        // Example: a discount-flag change sets 0x40. Of the writes, only this pair matches (0x40 &
        // 0xc40), so every other view keeps its value.
        if ((dirtyFlags & 0xc40L) != 0) {
            ViewBindings.setViewVisible(this.tvCouponBadge, notViewModelBadgeGet);
            ViewBindings.setViewVisible(this.tvCouponType, viewModelBadgeGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            ViewBindings.setText(this.tvCouponPrice, viewModelConditionGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // tvCouponPrice likewise splits its text (slot 2, bit 0x4) and its colour (slot 1, bit
            // 0x2).
            ViewBindings.setTextColor(this.tvCouponPrice, viewModelCountGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            ViewBindings.setText(this.tvCouponAmount, viewModelTitleGet);
        }
    }
    // dirty flag: one bit per observed field, 0x400 for the view model, 0x800 for the first bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
