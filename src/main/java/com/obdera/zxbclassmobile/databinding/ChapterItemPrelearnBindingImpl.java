/*
 * Binds a pre-learn link row to a LinkStatusItem. The link name goes to tvLinkName, while the
 * status text, the click command and a status-driven style go to the second text view. The style
 * follows an observable Integer on the item's view model, so its change marks bit 0x1 and only
 * restyles. Setting the item marks 0x2 and rebinds texts, click and style. Flags are snapshotted
 * and cleared under the lock at the start of executeBindings. invalidateAll in the constructor
 * makes the first pass register the listener.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.study.studytab.LinkStatusItem;
import com.obdera.zxbclassmobile.study.studytab.StudyTabViewModel;
import com.obdera.zxbclassmobile.study.studytab.linkstyle.StudyLinkStyler;
import com.obdera.zxbclassmobile.study.studytab.entites.StudyCenterChapterEntity;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;

public class ChapterItemPrelearnBindingImpl extends ChapterItemPrelearnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The preview test image carries an id but no expression, so it is captured in slot 3,
        // beyond the three tagged views.
        sViewsWithIds.put(R.id.iv_preview_test, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // state
    private long mDirtyFlags = -1L;
    public ChapterItemPrelearnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChapterItemPrelearnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the pre-learn status. Slots 3 and 1 become ivPreviewTest and tvLinkName
        // in the superclass.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvLinkName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit, present in both masks 0x7 and 0x6.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 4 is accepted; any other id returns false and leaves state
            // untouched.
            if (4 == variableId) {
                setItem((LinkStatusItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x2 lies in both masks, so a new item rebinds the style as well as the texts and click.
     */
    public void setItem(@Nullable LinkStatusItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemChapterViewModelPreLearn((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole value changing, marks bit 0x1 and requests a rebind.
     */
    private boolean onChangeItemChapterViewModelPreLearn(ObservableField<Integer> ItemChapterViewModelPreLearn, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int ItemChapterViewModelPreLearnGet = 0;
        String Item1LinkBeanLinkName = null;
        GuardedAction<Object> Item1LinkCommand = null;
        String ItemLinkBeanStatus = null;
        StudyTabViewModel itemChapterViewModel = null;
        ObservableField<Integer> ItemChapterViewModelPreLearn = null;
        StudyCenterChapterEntity.ChapterInfoBean.StruLinkListBean ItemLinkBean = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so every read in this pass uses the same object. A
        // setItem during the pass sets new bits and triggers another pass.
        LinkStatusItem Item1 = mItem;

        // The status observable path has no inner mask, so it runs on 0x1, 0x2 or 0x4 alike and
        // keeps the registration on the current item's observable.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Item1 != null) {
                    // read Item.chapterViewModel
                    itemChapterViewModel = Item1.getViewModel();
                }

                if (itemChapterViewModel != null) {
                    // read Item.chapterViewModel.preLearn
                    ItemChapterViewModelPreLearn = itemChapterViewModel.getPrelearnStatus();
                }
                // Slot 0 routes future changes to onFieldChange; null only removes the previous
                // listener. safeUnbox below maps a null value to 0.
                updateRegistration(0, ItemChapterViewModelPreLearn);

                if (ItemChapterViewModelPreLearn != null) {
                    // read Item.chapterViewModel.preLearn.get()
                    ItemChapterViewModelPreLearnGet = ViewDataBinding.safeUnbox(ItemChapterViewModelPreLearn.get());
                }
                // Example: dirtyFlags 0x1 fails 0x6, so the link bean, status, name and command
                // are not read, and the text and click calls below are skipped.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (Item1 != null) {
                            // read Item.linkBean
                            ItemLinkBean = Item1.getLinkBean();
                            // read Item.linkCommand
                            Item1LinkCommand = Item1.getLinkCommand();
                        }

                        if (ItemLinkBean != null) {
                            // read Item.linkBean.status
                            ItemLinkBeanStatus = ItemLinkBean.getStatus();
                            // read Item.linkBean.linkName
                            Item1LinkBeanLinkName = ItemLinkBean.getLinkName();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The style is applied before the status text on the same view, and it is the only
            // call made on a status-only change.
            StudyLinkStyler.applyPreLearnStyle(this.mboundView2, ItemChapterViewModelPreLearnGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item or linkBean sets both texts to null and hands bindClick a null command.
            TextViewBindingAdapter.setText(this.mboundView2, ItemLinkBeanStatus);
            ClickUtils.bindClick(this.mboundView2, Item1LinkCommand, false);
            TextViewBindingAdapter.setText(this.tvLinkName, Item1LinkBeanLinkName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Item.chapterViewModel.preLearn
        flag 1 (0x2L): Item
        flag 2 (0x4L): null
    flag mapping end*/
}
