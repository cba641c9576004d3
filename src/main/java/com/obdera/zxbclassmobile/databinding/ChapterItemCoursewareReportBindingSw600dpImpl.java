/*
 * Binds one chapter-list row in the sw600dp layout variant to a ChapterButtonsItem. The row shows
 * two tappable text entries, each styled from its own observable Integer status on the item's
 * StudyTabViewModel. Setting the item, or a change in either observable, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose bits are set. The constructor must end with invalidateAll so the
 * first pass runs every branch and registers listeners on both observables.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.study.studytab.ChapterButtonsItem;
import com.obdera.zxbclassmobile.study.studytab.StudyTabViewModel;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;

public class ChapterItemCoursewareReportBindingSw600dpImpl extends ChapterItemCoursewareReportBinding  {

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
    private final RelativeLayout mboundView0;
    /**
     * Courseware entry: styled from the courseware status and wired to the item's
     * chapterItemCommand.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Class-count entry: styled from the class report status and wired to the item's
     * chapterSecondCommand.
     */
    @NonNull
    private final TextView mboundView2;
    // state
    private long mDirtyFlags = -1L;
    /**
     * mapBindings collects the three tagged views into slots 0 to 2. No included layouts and no
     * id-only views exist, so both static tables stay null.
     */
    public ChapterItemCoursewareReportBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the local field count, one slot for each observable handled in onFieldChange.
     * The binding tags that mapBindings used to find the views are cleared once the views are
     * captured. invalidateAll then replaces the all-ones initial mDirtyFlags with the single
     * full-refresh bit.
     */
    private ChapterItemCoursewareReportBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x8 is the full-refresh bit. It belongs to every mask tested in executeBindings
        // (0xd, 0xe and 0xc), so one pass reruns every branch.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since the layout includes no child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 10 is accepted. Any other id changes nothing and returns false,
            // telling the caller the variable does not belong to this layout.
            if (10 == variableId) {
                setReportItem((ChapterButtonsItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the item, marks bit 0x4 and notifies observers of property 10 before asking for a
     * rebind. A non-ChapterButtonsItem passed through setVariable fails the cast there with
     * ClassCastException.
     */
    public void setReportItem(@Nullable ChapterButtonsItem reportItem) {
        this.mItem = reportItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration in executeBindings: 0 is the
        // class report status and 1 is the courseware status.
        switch (localFieldId) {
            case 0 :
                return onChangeReportItemChapterViewModelChapterClassCount((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeReportItemChapterViewModelChapterClassCourseware((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReportItemChapterViewModelChapterClassCount(ObservableField<Integer> ReportItemChapterViewModelChapterClassCount, int fieldId) {
        // Only fieldId 0, the observable's whole value changing, marks bit 0x1. Returning true
        // tells the base class a rebind is needed.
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
    private boolean onChangeReportItemChapterViewModelChapterClassCourseware(ObservableField<Integer> ReportItemChapterViewModelChapterClassCourseware, int fieldId) {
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
        int reportItemChapterViewModelChapterClassCountGet = 0;
        int reportItemChapterViewModelChapterClassCoursewareGet = 0;
        ObservableField<Integer> reportItemChapterViewModelChapterClassCount = null;
        ObservableField<Integer> reportItemChapterViewModelChapterClassCourseware = null;
        StudyTabViewModel reportItemChapterViewModel = null;

        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change that arrives while
            // views are being updated sets fresh bits and causes another pass rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChapterButtonsItem reportItem = mItem;
        GuardedAction<Object> reportCountItemClickClick = null;
        GuardedAction<Object> reportCourseItemClickClick = null;

        // Example: if only the courseware status changed, dirtyFlags is 0x2. Then 0xd & 0x2 is 0,
        // so the class-count read is skipped; 0xe passes; and 0xc fails, so the click handlers are
        // left as they were.
        if ((dirtyFlags & 0xfL) != 0) {

                if (reportItem != null) {
                    // read reportItem.chapterViewModel
                    reportItemChapterViewModel = reportItem.getViewModel();
                }

                if ((dirtyFlags & 0xdL) != 0) {

                        if (reportItemChapterViewModel != null) {
                            // read reportItem.chapterViewModel.chapterClassCount
                            reportItemChapterViewModelChapterClassCount = reportItemChapterViewModel.getClassReportStatus();
                        }
                        // Registering the current observable moves the listener off any previous
                        // view model's field; passing null only drops the old listener. safeUnbox
                        // below turns a null Integer into 0.
                        updateRegistration(0, reportItemChapterViewModelChapterClassCount);

                        if (reportItemChapterViewModelChapterClassCount != null) {
                            // read reportItem.chapterViewModel.chapterClassCount.get()
                            reportItemChapterViewModelChapterClassCountGet = ViewDataBinding.safeUnbox(reportItemChapterViewModelChapterClassCount.get());
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (reportItemChapterViewModel != null) {
                            // read reportItem.chapterViewModel.chapterClassCourseware
                            reportItemChapterViewModelChapterClassCourseware = reportItemChapterViewModel.getCoursewareStatus();
                        }
                        updateRegistration(1, reportItemChapterViewModelChapterClassCourseware);

                        if (reportItemChapterViewModelChapterClassCourseware != null) {
                            // read reportItem.chapterViewModel.chapterClassCourseware.get()
                            reportItemChapterViewModelChapterClassCoursewareGet = ViewDataBinding.safeUnbox(reportItemChapterViewModelChapterClassCourseware.get());
                        }
                }

                // The commands depend only on the item itself, so they are reread only when the
                // item was set or on a full refresh.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (reportItem != null) {
                            // read reportItem.chapterSecondCommand
                            reportCountItemClickClick = reportItem.getChapterSecondCommand();
                            // read reportItem.chapterItemCommand
                            reportCourseItemClickClick = reportItem.getChapterItemCommand();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The style calls take unboxed statuses, so a missing view model or an empty
            // observable styles the entry as status 0.
            com.obdera.zxbclassmobile.study.studytab.linkstyle.StudyLinkStyler.applyEntryStateStyle(this.mboundView1, reportItemChapterViewModelChapterClassCoursewareGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ClickUtils.bindClick(this.mboundView1, reportCourseItemClickClick, false);
            ClickUtils.bindClick(this.mboundView2, reportCountItemClickClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.obdera.zxbclassmobile.study.studytab.linkstyle.StudyLinkStyler.applyEntryBackgroundStyle(this.mboundView2, reportItemChapterViewModelChapterClassCountGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): reportItem.chapterViewModel.chapterClassCount
        flag 1 (0x2L): reportItem.chapterViewModel.chapterClassCourseware
        flag 2 (0x4L): reportItem
        flag 3 (0x8L): null
    flag mapping end*/
}
