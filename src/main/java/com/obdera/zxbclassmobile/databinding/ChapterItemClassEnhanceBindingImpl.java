/*
 * Binds a chapter-item row to a LinkButtonItem. The title and a status text come from the item's
 * link bean, and the status view gets the item's link command. The status view's style follows an
 * Integer held in an ObservableField on the item's StudyTabViewModel. setItem sets bit 0x2, a
 * change in that ObservableField sets bit 0x1 through onFieldChange, and invalidateAll sets 0x4.
 * executeBindings uses these bits to redo only the affected bindings.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

public class ChapterItemClassEnhanceBindingImpl extends ChapterItemClassEnhanceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The test icon has an id but no expression, so it takes slot 3 after the three tag-located
     * views, giving 4 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_afterstudy_test, 3);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView2;

    public ChapterItemClassEnhanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChapterItemClassEnhanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves registration slot 0 for the status ObservableField.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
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
        // Id 46 is routed to setItem; other ids return false.
        if (46 == variableId) {
            setItem((com.obdera.zxbclassmobile.study.studytab.LinkButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.obdera.zxbclassmobile.study.studytab.LinkButtonItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelClassEnhanceStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelClassEnhanceStatus(androidx.databinding.ObservableField<java.lang.Integer> StatusModelObject, int fieldId) {
        // fieldId 0 means the whole observable changed; returning true tells the binding to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        androidx.databinding.ObservableField<java.lang.Integer> viewModelClassEnhanceStatus = null;
        com.obdera.zxbclassmobile.study.studytab.entites.StudyCenterChapterEntity.ChapterInfoBean.StruLinkListBean statusModel = null;
        com.obdera.zxbclassmobile.study.studytab.StudyTabViewModel viewModel = null;
        java.lang.String statusModelStatus = null;
        int viewModelClassEnhanceStatusStatus = 0;
        java.lang.String statusModelLinkName = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> itemLinkCommand = null;
        com.obdera.zxbclassmobile.study.studytab.LinkButtonItem item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {


            // Link text, status text and command depend only on the item. They are read under 0x6
            // (new item or full invalidation) and skipped when only the status observable fired.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (item != null) {
                        // read item.linkBean
                        statusModel = item.getLinkBean();
                        // read item.linkCommand
                        itemLinkCommand = item.getLinkCommand();
                    }


                    // A null item or link bean leaves both strings null, and those nulls are then
                    // set as text.
                    if (statusModel != null) {
                        // read statusModel.linkName
                        statusModelLinkName = statusModel.getLinkName();
                        // read statusModel.status
                        statusModelStatus = statusModel.getStatus();
                    }
            }

            if (item != null) {
                // read item.viewModel
                viewModel = item.getViewModel();
            }


            if (viewModel != null) {
                // read viewModel.getClassEnhanceStatus()
                viewModelClassEnhanceStatus = viewModel.getClassEnhanceStatus();
            }

            // Re-registers slot 0 on every pass, so a replaced view model or field is followed and
            // the old one no longer triggers rebinds.
            updateRegistration(0, viewModelClassEnhanceStatus);


            // safeUnbox turns a null Integer into 0, so a missing field or value styles the view
            // with status 0.
            if (viewModelClassEnhanceStatus != null) {
                // read viewModel.getClassEnhanceStatus().get()
                viewModelClassEnhanceStatusStatus = ViewDataBinding.safeUnbox(viewModelClassEnhanceStatus.get());
            }
        }
        // The style is applied on any dirty bit. Example: the observable fires and the flags are
        // 0x1. 0x1 & 0x7 is nonzero, so the style is reapplied, but 0x1 & 0x6 is 0, so the text
        // and click binding stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {

            com.obdera.zxbclassmobile.study.studytab.linkstyle.StudyLinkStyler.applyClassEnhanceStyle(this.mboundView2, viewModelClassEnhanceStatusStatus);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, statusModelStatus);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView2, itemLinkCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, statusModelLinkName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
