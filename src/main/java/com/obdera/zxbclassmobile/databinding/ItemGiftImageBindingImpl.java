/*
 * Loads the image named by a GiftImageItemVM's observable imagePath field into the layout's single
 * image view. Bit 0x1 marks a path change, 0x2 a new model and 0x4 a full invalidation started by
 * the constructor. executeBindings takes and clears the bits and reloads the image whenever any of
 * them is set.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.pay.vm.confirm.GiftImageItemVM;

public class ItemGiftImageBindingImpl extends ItemGiftImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.appcompat.widget.AppCompatImageView mboundView0;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemGiftImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One bound view, the root image view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemGiftImageBindingImpl(DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        // One observable slot, slot 0, used for the imagePath field.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which lies inside the 0x7 mask, so the next pass
            // loads the image.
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
        // 37 is the only id accepted; others return false and leave the model unchanged.
        if (37 == variableId) {
            setGiftImageViewModel((GiftImageItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGiftImageViewModel(GiftImageItemVM GiftImageViewModel) {
        // Stored before bit 0x2 is set so the scheduled pass uses the new model.
        this.mGiftImageViewModel = GiftImageViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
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
     * Reached through slot 0; any field id other than 0 returns false, so no rebind is requested.
     */
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> GiftImageViewModelImagePath, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Taken and cleared in one locked step so a change during the pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String giftImageViewModelImagePathText = null;
        com.obdera.zxbclassmobile.pay.vm.confirm.GiftImageItemVM giftImageViewModel = mGiftImageViewModel;
        androidx.databinding.ObservableField<java.lang.String> giftImageViewModelImagePath = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (giftImageViewModel != null) {
                    // read giftImageViewModel.imagePath
                    giftImageViewModelImagePath = giftImageViewModel.getImagePath();
                }
                // Re-registering on each pass moves the listener to the current model's field, or
                // drops it when there is no model.
                updateRegistration(0, giftImageViewModelImagePath);


                if (giftImageViewModelImagePath != null) {
                    // read giftImageViewModel.imagePath.get()
                    giftImageViewModelImagePathText = giftImageViewModelImagePath.get();
                }
        }
        // With no model or an unset field, null is passed as the path.
        if ((dirtyFlags & 0x7L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.loadImage(this.mboundView0, giftImageViewModelImagePathText, 0, 0, 0);
        }
    }
}
