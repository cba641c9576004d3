/*
 * Binds a chapter header row to a ChapterEmptyItem, showing the chapter index, the chapter name in
 * bold and the chapter time. The name and time come from an observable StudyCenterChapterEntity,
 * and the index from an observable Integer, both on the item's StudyTabViewModel. Each observable
 * has its own dirty bit, so a change to one refreshes only its views. Setting the item, or
 * invalidateAll, sets a bit present in both masks. executeBindings snapshots then clears the flags
 * under the lock before walking its null-checked read chains.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdera.zxbclassmobile.study.studytab.ChapterEmptyItem;
import com.obdera.zxbclassmobile.study.studytab.StudyTabViewModel;
import com.obdera.zxbclassmobile.study.studytab.linkstyle.StudyLinkStyler;
import com.obdera.zxbclassmobile.study.studytab.entites.StudyCenterChapterEntity;

public class ChapterItemHeaderBindingImpl extends ChapterItemHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // state
    private long mDirtyFlags = -1L;
    public ChapterItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, tvIndex at 1, and the name and time views at 2 and 3. No
        // id-only views are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChapterItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the chapter entity observable and slot 1 for the chapter
        // index observable.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        tvIndex.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 belongs to both 0xd and 0xe, so a full refresh rereads the entity, name,
                // time and index.
                mDirtyFlags = 0x8L;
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
            // Only variable id 61 is accepted; other ids return false.
            if (61 == variableId) {
                setItem((ChapterEmptyItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x4 is also in both masks, because both observables are reached through the item.
     */
    public void setItem(@Nullable ChapterEmptyItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match those used in updateRegistration: 0 is the entity
        // observable and 1 is the index.
        switch (localFieldId) {
            case 0 :
                return onChangeItemChapterViewModelChapterInfoCnameChapterTimeChapterIndex((ObservableField<StudyCenterChapterEntity>) object, fieldId);
            case 1 :
                return onChangeItemChapterViewModelChapterIndex((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1; other property ids reported by the observable are ignored.
     */
    private boolean onChangeItemChapterViewModelChapterInfoCnameChapterTimeChapterIndex(ObservableField<StudyCenterChapterEntity> ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndex, int fieldId) {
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
    private boolean onChangeItemChapterViewModelChapterIndex(ObservableField<Integer> ItemChapterViewModelChapterIndex, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndexChapterInfoCname = null;
        String ItemChapterViewModelChapterIndexToString = null;
        StudyTabViewModel itemChapterViewModel = null;
        ObservableField<Integer> ItemChapterViewModelChapterIndex = null;
        String ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndexChapterInfoChapterTime = null;
        StudyCenterChapterEntity ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndex = null;
        ObservableField<StudyCenterChapterEntity> ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndex1 = null;
        StudyCenterChapterEntity.ChapterInfoBean ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndexChapterInfo = null;
        Integer ItemChapterViewModelChapterIndexGet = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChapterEmptyItem Item = mItem;

        // Example: if only the index observable changed, dirtyFlags is 0x2. Since 0xd & 0x2 is 0,
        // the entity chain is skipped and the name and time keep their text, while 0xe passes and
        // tvIndex is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {

                if (Item != null) {
                    // read Item.chapterViewModel
                    itemChapterViewModel = Item.getViewModel();
                }

                if ((dirtyFlags & 0xdL) != 0) {

                        if (itemChapterViewModel != null) {
                            // read Item.chapterViewModel.chapterEntity
                            ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndex1 = itemChapterViewModel.getChapterEntity();
                        }
                        // Registered even when null, so a listener left on a previous item's
                        // entity is dropped.
                        updateRegistration(0, ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndex1);

                        if (ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndex1 != null) {
                            // read Item.chapterViewModel.chapterEntity.get()
                            ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndex = ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndex1.get();
                        }

                        // Each step of entity, chapterInfo, then cname and chapterTime is
                        // null-checked. A break anywhere leaves both strings null, and the text
                        // calls below receive null.
                        if (ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndex != null) {
                            // read Item.chapterViewModel.chapterEntity.get().chapterInfo
                            ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndexChapterInfo = ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndex.getChapterInfo();
                        }

                        if (ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndexChapterInfo != null) {
                            // read Item.chapterViewModel.chapterEntity.get().chapterInfo.cname
                            ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndexChapterInfoCname = ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndexChapterInfo.getCname();
                            // read Item.chapterViewModel.chapterEntity.get().chapterInfo.chapterTime
                            ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndexChapterInfoChapterTime = ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndexChapterInfo.getChapterTime();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (itemChapterViewModel != null) {
                            // read Item.chapterViewModel.chapterIndex
                            ItemChapterViewModelChapterIndex = itemChapterViewModel.getChapterIndex();
                        }
                        updateRegistration(1, ItemChapterViewModelChapterIndex);

                        // The index stays boxed rather than going through safeUnbox, so a null
                        // value yields null text instead of "0". A value of 3 becomes "3" through
                        // toString.
                        if (ItemChapterViewModelChapterIndex != null) {
                            // read Item.chapterViewModel.chapterIndex.get()
                            ItemChapterViewModelChapterIndexGet = ItemChapterViewModelChapterIndex.get();
                        }

                        if (ItemChapterViewModelChapterIndexGet != null) {
                            // read Item.chapterViewModel.chapterIndex.get().toString()
                            ItemChapterViewModelChapterIndexToString = ItemChapterViewModelChapterIndexGet.toString();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The name goes through setBoldText and the time through the plain text adapter; both
            // sit under the same mask, so they refresh together.
            StudyLinkStyler.setBoldText(this.mboundView2, ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndexChapterInfoCname);
            TextViewBindingAdapter.setText(this.mboundView3, ItemChapterViewModelChapterInfoCnameChapterTimeChapterIndexChapterInfoChapterTime);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs for bits 0x2, 0x4 or 0x8, so an entity-only change leaves the index text as it
            // was.
            TextViewBindingAdapter.setText(this.tvIndex, ItemChapterViewModelChapterIndexToString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Item.chapterViewModel.chapterEntity
        flag 1 (0x2L): Item.chapterViewModel.chapterIndex
        flag 2 (0x4L): Item
        flag 3 (0x8L): null
    flag mapping end*/
}
