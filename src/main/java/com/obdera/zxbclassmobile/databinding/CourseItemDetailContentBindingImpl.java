/*
 * Binds a content block whose only job is to fill a RecyclerView from a
 * CourseItemDetailContentViewModel. Every pass reads the view model's item list, adapter and item
 * binding and hands all three to setAdapter. The list is also watched as observable slot 0, so
 * list changes rerun that step. setVerticalLayout is applied only on a full rebind, before
 * setAdapter.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursecontent.CourseContentItemViewModel;
import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursecontent.CourseItemDetailContentViewModel;

public class CourseItemDetailContentBindingImpl extends CourseItemDetailContentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // 0x1: item list, 0x2: view model, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public CourseItemDetailContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: index 0 is the root LinearLayout and index 1 the RecyclerView passed to
        // the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CourseItemDetailContentBindingImpl(DataBindingComponent bindingComponent,
                                               View root, Object[] bindings) {
        // One observable slot, used for the item list.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentRecyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; it is inside 0x7 and is the only bit that applies
            // setVerticalLayout.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 79 is handled, by setViewModel; other ids return false.
        if (79 == variableId) {
            setViewModel((CourseItemDetailContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CourseItemDetailContentViewModel viewModel) {
        // Bit 0x2 makes the next pass read the list, adapter and item binding from the new view
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContentList((ObservableArrayList<CourseContentItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelContentList(ObservableArrayList<CourseContentItemViewModel> viewModelContentList, int fieldId) {
        // fieldId 0 on the list sets bit 0x1, which reruns the 0x7 read and setAdapter.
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
            // Copy, then clear, so changes during the pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursecontent.CourseItemDetailContentViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        CourseItemDetailContentViewModel.ContentAdapter viewModelAdapter = null;
        androidx.databinding.ObservableArrayList viewModelContentList1 = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // All three values are read for any bit; with no view model they stay null and
            // setAdapter receives nulls.
            if (viewModel != null) {
                // read viewModel.items
                viewModelContentList1 = viewModel.getItems();

                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
            }
            // Slot 0 now watches the current list, so its changes return through onFieldChange.
            updateRegistration(0, viewModelContentList1);


        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs before setAdapter, so on a full rebind setVerticalLayout has already been
            // applied when the adapter is set.
            ViewBindings.setVerticalLayout(this.contentRecyclerView, 1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.contentRecyclerView, viewModelItemBinding, viewModelContentList1, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }

}
