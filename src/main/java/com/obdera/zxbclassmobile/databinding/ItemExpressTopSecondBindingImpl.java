/*
 * Shows the text of a GifItemViewModel's gifUrl observable field in the layout's single text view.
 * Bit 0x1 marks a change to that field, 0x2 a new view model and 0x4 a full invalidation, which
 * the constructor triggers. executeBindings takes and clears the bits and rewrites the text
 * whenever any of them is set.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.course.express.GifItemViewModel;

public class ItemExpressTopSecondBindingImpl extends ItemExpressTopSecondBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.appcompat.widget.AppCompatTextView mboundView0;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemExpressTopSecondBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One bound view, the root text view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemExpressTopSecondBindingImpl(DataBindingComponent bindingComponent,
                                            View root, Object[] bindings) {
        // One observable slot, slot 0, which updateRegistration fills with the gifUrl field.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4; the refresh mask 0x7 includes it, so the next
            // pass rewrites the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 86 is the only id accepted; other ids return false and leave the model unchanged.
        if (86 == variableId) {
            setItemViewModel((GifItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemViewModel(GifItemViewModel ItemViewModel) {
        // Stored before bit 0x2 is set so the scheduled pass reads the new model.
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Reached through slot 0 only; field ids other than 0 are ignored and return false, so no
     * rebind follows from them.
     */
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> ItemViewModelGifUrl, int fieldId) {
        // 0 marks a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock so a change during the pass sets a new bit and
            // causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelGifUrlText = null;
        com.obdera.zxbclassmobile.course.express.GifItemViewModel itemViewModel = mItemViewModel;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelGifUrl = null;

        // Every bit leads to the same work, so any change re-reads the field and re-registers slot
        // 0; registering a new model's field moves the listener off the old one.
        if ((dirtyFlags & 0x7L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.gifUrl
                    itemViewModelGifUrl = itemViewModel.getGifUrl();
                }
                updateRegistration(0, itemViewModelGifUrl);


                // With no model or an unset field the text stays null, and the view is set with
                // null.
                if (itemViewModelGifUrl != null) {
                    // read itemViewModel.gifUrl.get()
                    itemViewModelGifUrlText = itemViewModelGifUrl.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.mboundView0, itemViewModelGifUrlText);
        }
    }
}
