/*
 * Keeps a card layout, made of a shadowed container, a RecyclerView and three text views, in step
 * with an ExpressTopViewModel. Setting the view model, or a change to its observable gif list or
 * express-info field, sets a bit in mDirtyFlags and requests a rebind. executeBindings then clears
 * the bits and refreshes only the views those bits cover. Bit 0x1 is the list, 0x2 the
 * express-info field, 0x4 the view model and 0x8 a full invalidation, which the constructor
 * triggers so the first pass writes every view.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.express.ExpressTopViewModel;

public class ItemExpressTopBindingImpl extends ItemExpressTopBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views 0 to 4 of the layout are taken by index from the array mapBindings returns, and none
     * of them has its own public field.
     */
    private final com.pritaren.commonlib.view.ShadowLayout mboundView0;
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    /**
     * Starts with every bit set; the constructor then replaces it with 0x8 through invalidateAll.
     * Every read and write happens under this binding's monitor.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemExpressTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of bound views in the layout, matching indexes 0 to 4 below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemExpressTopBindingImpl(DataBindingComponent bindingComponent,
                                      View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding listens on: slot 0 for the gif list
        // and slot 1 for the express-info field, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (com.pritaren.commonlib.view.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any pending partial bits fold into 0x8, which both
            // refresh masks 0xd and 0xe in executeBindings include.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is recorded that executeBindings has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 39 is the only variable id this layout accepts; any other id returns false so the caller
        // can tell the variable does not belong here, and the value is ignored.
        if (39 == variableId) {
            setExpressViewModel((ExpressTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setExpressViewModel(ExpressTopViewModel ExpressViewModel) {
        // The field is stored before bit 0x4 is set, so a pass that sees the bit reads the new
        // view model; both the list group and the text group in executeBindings depend on this
        // bit.
        this.mExpressViewModel = ExpressViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the gif list and 1 for the
        // express-info field. Any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onListChanged((androidx.databinding.ObservableArrayList<com.obdera.zxbclassmobile.course.express.GifItemViewModel>) object, fieldId);
            case 1 :
                return onExpressInfoChanged((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.ExpressInfoBean>) object, fieldId);
        }
        return false;
    }

    private boolean onListChanged(androidx.databinding.ObservableArrayList<com.obdera.zxbclassmobile.course.express.GifItemViewModel> ExpressViewModelGifItems, int fieldId) {
        // 0 marks a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports that the change affects this binding, so a rebind follows.
            return true;
        }
        return false;
    }
    private boolean onExpressInfoChanged(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.ExpressInfoBean> ExpressViewModelExpressInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a change arriving during this
            // pass sets a fresh bit and leads to another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ExpressViewModelExpressInfoLogsticsWay = null;
        com.obdera.zxbclassmobile.course.express.ExpressTopViewModel expressViewModel = mExpressViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.obdera.zxbclassmobile.course.express.GifItemViewModel> expressViewModelGifItemBinding = null;
        androidx.databinding.ObservableArrayList<com.obdera.zxbclassmobile.course.express.GifItemViewModel> expressViewModelGifItems = null;
        java.lang.String ExpressViewModelExpressInfoExpressAdr = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.obdera.zxbclassmobile.course.express.GifItemViewModel> expressViewModelGifAdapter = null;
        java.lang.String ExpressViewModelExpressInfoExpressNo = null;
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.ExpressInfoBean> expressViewModelExpressInfo = null;
        // Locals for groups whose bits are not set stay null; the writes below use the same masks,
        // so those nulls never reach a view.
        com.obdera.zxbclassmobile.course.entities.ExpressInfoBean expressViewModelExpressInfoJavaLangObjectNull = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8, meaning the list, the view model or a full invalidation.
            // Example: a change only to the express-info field gives flags 0x2, and 0x2 & 0xd is
            // 0, so the list and adapter are neither re-read nor re-set.
            if ((dirtyFlags & 0xdL) != 0) {

                if (expressViewModel != null) {
                    // read expressViewModel.gifItemBinding
                    expressViewModelGifItemBinding = expressViewModel.getGifItemBinding();
                    // read expressViewModel.gifItems
                    expressViewModelGifItems = expressViewModel.getGifItems();
                    // read expressViewModel.gifAdapter
                    expressViewModelGifAdapter = expressViewModel.getGifAdapter();
                }
                // Moves the slot 0 listener to the current list; with no view model the list is
                // null, which drops any listener on the old one.
                updateRegistration(0, expressViewModelGifItems);
            }
            // 0xe is 0x2, 0x4 and 0x8, meaning the express-info field, the view model or a full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                if (expressViewModel != null) {
                    // read expressViewModel.expressInfo
                    expressViewModelExpressInfo = expressViewModel.getExpressInfo();
                }
                updateRegistration(1, expressViewModelExpressInfo);


                if (expressViewModelExpressInfo != null) {
                    // read expressViewModel.expressInfo.get()
                    expressViewModelExpressInfoJavaLangObjectNull = expressViewModelExpressInfo.get();
                }


                // If the view model, its field or the field's value is null, all three strings
                // stay null and the three text views are set with null.
                if (expressViewModelExpressInfoJavaLangObjectNull != null) {
                    // read expressViewModel.expressInfo.get().logsticsWay
                    ExpressViewModelExpressInfoLogsticsWay = expressViewModelExpressInfoJavaLangObjectNull.getLogstics_way();
                    // read expressViewModel.expressInfo.get().expressAdr
                    ExpressViewModelExpressInfoExpressAdr = expressViewModelExpressInfoJavaLangObjectNull.getExpress_adr();
                    // read expressViewModel.expressInfo.get().expressNo
                    ExpressViewModelExpressInfoExpressNo = expressViewModelExpressInfoJavaLangObjectNull.getExpress_no();
                }
            }
        }
        // Only a full invalidation, as on the first pass, sets the vertical layout; later
        // view-model or list changes leave it as it is.
        if ((dirtyFlags & 0x8L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setVerticalLayout(this.mboundView1, 1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Item ids, view-holder factory and diff config are all passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, expressViewModelGifItemBinding, expressViewModelGifItems, expressViewModelGifAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<com.obdera.zxbclassmobile.course.express.GifItemViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<com.obdera.zxbclassmobile.course.express.GifItemViewModel>) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.mboundView2, ExpressViewModelExpressInfoExpressAdr);
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.mboundView3, ExpressViewModelExpressInfoLogsticsWay);
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.mboundView4, ExpressViewModelExpressInfoExpressNo);
        }
    }
}
