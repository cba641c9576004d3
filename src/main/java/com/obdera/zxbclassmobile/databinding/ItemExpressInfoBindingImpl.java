/*
 * Binds one delivery-tracking step row. Setting a view model through setVariable or
 * setItemExpressInfoViewModel marks the binding dirty. executeBindings later reads the step's
 * detail to set the dot icon and the post-time text. mDirtyFlags records what changed: setters set
 * a bit under the object's lock, and executeBindings takes and clears the mask under that same
 * lock. The constructor maps the views, clears their tags and calls invalidateAll, so the first
 * pass rebuilds both views once a view model is present.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.course.CourseViewUtils;
import com.obdera.zxbclassmobile.course.entities.ExpressInfoBean;
import com.obdera.zxbclassmobile.course.express.ExpressDetailItemViewModel;

/**
 * Binds item_express_info: one step of the delivery, its dot (the latest step stands out) and its
 * time.
 */
public class ItemExpressInfoBindingImpl extends ItemExpressInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final AppCompatImageView mboundView1;
    private final AppCompatTextView mboundView2;

    public ItemExpressInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, matching the casts below: the root at 0, the dot image at 1 and the time
        // text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemExpressInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable fields and onFieldChange returns false. Only the setter and
        // invalidateAll can request a rebind.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the mask rather than OR-ing into it. Bit 0x2 alone is enough to make
            // executeBindings redo both views.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        // 14 is the variable id of itemExpressInfoViewModel; other ids return false.
        if (14 == variableId) {
            setItemExpressInfoViewModel((ExpressDetailItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setItemExpressInfoViewModel(ExpressDetailItemViewModel itemExpressInfoViewModel) {
        this.itemExpressInfoViewModel = itemExpressInfoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the mask in one locked step means a setter call that comes after
            // this is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpressDetailItemViewModel viewModel = itemExpressInfoViewModel;
        // Mask 0x3 covers both a new view model and a full refresh. With a null view model, both
        // views keep whatever they showed before.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            ExpressInfoBean.ExpressDetailBean detail = viewModel.getExpressDetail().get();
            CourseViewUtils.setDotIcon(this.mboundView1, detail.isLatest());
            ViewBindings.setText(this.mboundView2, detail.getPostTime());
        }
    }

    // flag 0 (0x1L): itemExpressInfoViewModel; flag 1 (0x2L): full refresh
    private long mDirtyFlags = 0xffffffffffffffffL;
}
