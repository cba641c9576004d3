/*
 * Shows the chapter rows of a CourseChapterViewModel in a RecyclerView by handing its item
 * binding, merged item list and adapter to the BindingRecyclerViewAdapters helper. Three dirty
 * bits feed one rebind path: setCourseChapterViewModel sets 0x2, a change reported for the
 * observed item list sets 0x1, and invalidateAll sets 0x4. executeBindings takes and clears the
 * bits under the lock, then re-reads all three values and rebinds the list when any bit was set.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter;
import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter.CourseChapterViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * Binds course_activity_chapter: the chapter rows of courseChapterViewModel (items, itemBinding,
 * adapter) into the list.
 */
public class CourseActivityChapterBindingImpl extends CourseActivityChapterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final RecyclerView mboundView1;

    public CourseActivityChapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root and 1 the RecyclerView; with no id map, mapBindings finds both
        // by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CourseActivityChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 is courseChapterViewModel.items.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit, so the first pass binds the list even before a
        // view model is set, and then with null items and adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any set or reported change until executeBindings clears the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 51 is the variable id of courseChapterViewModel; other ids return false.
        if (51 == variableId) {
            setCourseChapterViewModel((CourseChapterViewModel) variable);
            return true;
        }
        return false;
    }

    public void setCourseChapterViewModel(CourseChapterViewModel courseChapterViewModel) {
        this.courseChapterViewModel = courseChapterViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change reported on slot 0 with BR._all marks the items dirty, and returning true lets
        // the base schedule a rebind; any other slot or field id is ignored.
        if (localFieldId == 0 && fieldId == com.obdera.zxbclassmobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseChapterViewModel viewModel = courseChapterViewModel;
        OnItemBindClass<Object> itemBinding = null;
        MergeObservableList<Object> items = null;
        CommonRecyclerViewAdapter adapter = null;
        // The 0x7 mask covers all three bits, so a list change alone (0x1) still re-reads the view
        // model and rebinds the whole adapter.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                itemBinding = viewModel.getItemBinding();
                items = viewModel.getItems();
                adapter = viewModel.getAdapter();
            }
            // Moves the slot-0 listener onto the current list so its changes reach onFieldChange;
            // a null list leaves nothing observed.
            updateRegistration(0, items);
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, BindingCollectionAdapters.toItemBinding(itemBinding), items, adapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }

    // flag 0 (0x1L): courseChapterViewModel.items; flag 1 (0x2L): courseChapterViewModel; flag 2 (0x4L): full refresh
    private long mDirtyFlags = 0xffffffffffffffffL;
}
