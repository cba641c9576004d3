/*
 * Binds a chapter-item row with two clickable text views to a ChapterButtonsItem. Each view gets
 * one of the item's commands and is styled from an Integer in its own ObservableField on the
 * item's StudyTabViewModel: the courseware status for the first view, the class report status for
 * timeText. Bits 0x1 and 0x2 mark changes in the class-report and courseware observables, 0x4 a
 * new item and 0x8 a full invalidation. executeBindings masks these bits so each observable's
 * change restyles only its own view.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ChapterItemCoursewareReportBindingImpl extends ChapterItemCoursewareReportBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view is found by its layout tag, so no id map is needed.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView timeText;

    public ChapterItemCoursewareReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChapterItemCoursewareReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: registration slot 0 for the class-report status and slot 1 for the
        // courseware status.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings (0xf, 0xd, 0xe and 0xc), so
                // everything is rebound.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 10 is routed to setItem; other ids return false.
        if (10 == variableId) {
            setItem((com.obdera.zxbclassmobile.study.studytab.ChapterButtonsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.obdera.zxbclassmobile.study.studytab.ChapterButtonsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelClassReportStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeItemViewModelCoursewareStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelClassReportStatus(androidx.databinding.ObservableField<java.lang.Integer> viewModelClassReportStatus, int fieldId) {
        // Only fieldId 0, a whole-object change, dirties the binding; returning true asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelCoursewareStatus(androidx.databinding.ObservableField<java.lang.Integer> viewModelCoursewareStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.obdera.zxbclassmobile.study.studytab.ChapterButtonsItem item = mItem;
        androidx.databinding.ObservableField<java.lang.Integer> itemViewModelCoursewareStatus = null;
        androidx.databinding.ObservableField<java.lang.Integer> itemViewModelClassReportStatus = null;
        int itemViewModelCoursewareStatusStatus = 0;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> itemChapterSecondCommand = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> itemChapterItemCommand = null;
        int itemViewModelClassReportStatusStatus = 0;
        com.obdera.zxbclassmobile.study.studytab.StudyTabViewModel itemViewModel = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The view model is re-read whenever any bit is set, because both observables hang off
            // it.
            if (item != null) {
                // read item.viewModel
                itemViewModel = item.getViewModel();
            }
            // 0xd covers a class-report change, a new item or full invalidation. A courseware-only
            // change (0x2) gives 0x2 & 0xd = 0 and skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (itemViewModel != null) {
                        // read item.viewModel.classReportStatus
                        itemViewModelClassReportStatus = itemViewModel.getClassReportStatus();
                    }

                // Points slot 0 at the current class-report field so later changes reach
                // onFieldChange.
                updateRegistration(0, itemViewModelClassReportStatus);


                if (itemViewModelClassReportStatus != null) {
                    // read item.viewModel.classReportStatus.get()
                    itemViewModelClassReportStatusStatus = ViewDataBinding.safeUnbox(itemViewModelClassReportStatus.get());
                }
            }
            // 0xe covers a courseware change, a new item or full invalidation. Slot 1 is updated
            // only here, so a class-report-only pass leaves it as it was.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (itemViewModel != null) {
                        // read item.viewModel.courseware_status
                        itemViewModelCoursewareStatus = itemViewModel.getCoursewareStatus();
                    }

                updateRegistration(1, itemViewModelCoursewareStatus);


                // A null field or value leaves 0 here, since safeUnbox maps null to 0.
                if (itemViewModelCoursewareStatus != null) {
                    // read item.viewModel.courseware_status.get()
                    itemViewModelCoursewareStatusStatus = ViewDataBinding.safeUnbox(itemViewModelCoursewareStatus.get());
                }
            }
            // Commands belong to the item itself, so they are read only for 0x4 or 0x8, never for
            // observable changes.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (item != null) {
                        // read item.chapterSecondCommand
                        itemChapterSecondCommand = item.getChapterSecondCommand();
                    }
                    if (item != null) {
                        // read item.chapterItemCommand
                        itemChapterItemCommand = item.getChapterItemCommand();
                    }
            }
        }
        // Example: the courseware field fires and the flags are 0x2. Only this style call runs,
        // since 0x2 & 0xc and 0x2 & 0xd are both 0.
        if ((dirtyFlags & 0xeL) != 0) {

            com.obdera.zxbclassmobile.study.studytab.linkstyle.StudyLinkStyler.applyEntryStateStyle(this.mboundView1, itemViewModelCoursewareStatusStatus);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView1, (com.pritaren.commonlib.binding.GuardedAction<java.lang.Object>)itemChapterSecondCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.timeText, (com.pritaren.commonlib.binding.GuardedAction<java.lang.Object>)itemChapterItemCommand, false);
        }
        // timeText is styled from the class-report status and restyled when 0x1, 0x4 or 0x8 is
        // set.
        if ((dirtyFlags & 0xdL) != 0) {

            com.obdera.zxbclassmobile.study.studytab.linkstyle.StudyLinkStyler.applyEntryBackgroundStyle(this.timeText, itemViewModelClassReportStatusStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
