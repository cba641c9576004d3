/*
 * Binds a go-to-class link row to a LinkItemWithCommand. The link name goes to tvLinkName, while
 * the status text, the click command and a status-driven style go to the second text view. The
 * style follows an observable Integer on the item's view model: a change there marks bit 0x1 and
 * restyles the row without touching the text or click. Setting the item marks 0x2 and refreshes
 * everything. executeBindings snapshots and clears mDirtyFlags under the lock before reading, and
 * the constructor's invalidateAll makes the first pass register the listener.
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
import com.obdera.zxbclassmobile.study.studytab.LinkItemWithCommand;
import com.obdera.zxbclassmobile.study.studytab.StudyTabViewModel;
import com.obdera.zxbclassmobile.study.studytab.linkstyle.StudyLinkStyler;
import com.obdera.zxbclassmobile.study.studytab.entites.StudyCenterChapterEntity;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;

public class ChapterItemGotoclassBindingImpl extends ChapterItemGotoclassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The test image has an id but no binding expression, so it gets slot 3 after the three
        // tagged views; mapBindings is sized 4 to hold it.
        sViewsWithIds.put(R.id.iv_gotoclass_test, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // state
    private long mDirtyFlags = -1L;
    public ChapterItemGotoclassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChapterItemGotoclassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the go-to-class status. Slots 3 and 1 are handed to the
        // superclass as ivGotoclassTest and tvLinkName.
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
                // Bit 0x4 is the full-refresh bit and falls inside both masks, 0x7 and 0x6.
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
        // Only variable id 80 is accepted; other ids return false without changing anything.
        if (80 == variableId) {
            setItem((LinkItemWithCommand) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x2, which lies in both masks, so a new item refreshes the style, the texts and
     * the click.
     */
    public void setItem(@Nullable LinkItemWithCommand Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemChapterViewModelGoToClass((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemChapterViewModelGoToClass(ObservableField<Integer> ItemChapterViewModelGoToClass, int fieldId) {
        switch (fieldId) {
            // Any other fieldId is ignored; only 0, the whole value being replaced, schedules a
            // rebind.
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
        int ItemChapterViewModelGoToClassGet = 0;
        String ItemLinkBeanLinkName = null;
        StudyTabViewModel itemChapterViewModel = null;
        ObservableField<Integer> ItemChapterViewModelGoToClass = null;
        StudyCenterChapterEntity.ChapterInfoBean.StruLinkListBean ItemLinkBean = null;
        String ItemLinkBeanStatus = null;
        GuardedAction<Object> itemLinkCommand = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LinkItemWithCommand Item = mItem;

        // The view model and its status observable are read on every dirty pass, even when only
        // 0x1 is set, so the registration always follows the current item's observable.
        if ((dirtyFlags & 0x7L) != 0) {

                // Example: dirtyFlags 0x1 fails 0x6, so the link name, status and command stay
                // null locally. The setText and bindClick calls below are then skipped rather than
                // run with those nulls.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (Item != null) {
                            // read Item.linkBean
                            ItemLinkBean = Item.getLinkBean();
                            // read Item.linkCommand
                            itemLinkCommand = Item.getLinkCommand();
                        }

                        if (ItemLinkBean != null) {
                            // read Item.linkBean.linkName
                            ItemLinkBeanLinkName = ItemLinkBean.getLinkName();
                            // read Item.linkBean.status
                            ItemLinkBeanStatus = ItemLinkBean.getStatus();
                        }
                }

                if (Item != null) {
                    // read Item.chapterViewModel
                    itemChapterViewModel = Item.getViewModel();
                }

                if (itemChapterViewModel != null) {
                    // read Item.chapterViewModel.goToClass
                    ItemChapterViewModelGoToClass = itemChapterViewModel.getGotoClassStatus();
                }
                // Slot 0 links future changes of this observable to onFieldChange; a null argument
                // only removes the old listener.
                updateRegistration(0, ItemChapterViewModelGoToClass);

                if (ItemChapterViewModelGoToClass != null) {
                    // read Item.chapterViewModel.goToClass.get()
                    ItemChapterViewModelGoToClassGet = ViewDataBinding.safeUnbox(ItemChapterViewModelGoToClass.get());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The style is applied before the status text is set on the same view. On a
            // status-only change, this is the only call that runs.
            StudyLinkStyler.applyGoToClassStyle(this.mboundView2, ItemChapterViewModelGoToClassGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item or linkBean sets both texts to null and passes a null command to
            // bindClick.
            TextViewBindingAdapter.setText(this.mboundView2, ItemLinkBeanStatus);
            ClickUtils.bindClick(this.mboundView2, itemLinkCommand, false);
            TextViewBindingAdapter.setText(this.tvLinkName, ItemLinkBeanLinkName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Item.chapterViewModel.goToClass
        flag 1 (0x2L): Item
        flag 2 (0x4L): null
    flag mapping end*/
}
