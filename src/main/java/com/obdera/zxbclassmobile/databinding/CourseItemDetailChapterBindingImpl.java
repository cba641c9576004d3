/*
 * Binds a chapter list block with three parts. A header text shows a count formatted from the view
 * model's item list, a RecyclerView lists those items, and a text view runs the view model's click
 * command. The item list is the single observable slot, so list changes rerun executeBindings and
 * refresh both the count and the adapter. The click binding is redone only when the view model
 * changes or on a full rebind, and setVerticalLayout is applied only on a full rebind.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter.CourseItemDetailChapterSecondViewModel;
import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter.CourseItemDetailChapterViewModel;

public class CourseItemDetailChapterBindingImpl extends CourseItemDetailChapterBinding {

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
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView3;

    // 0x1: item list, 0x2: view model, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public CourseItemDetailChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CourseItemDetailChapterBindingImpl(DataBindingComponent bindingComponent,
                                               View root, Object[] bindings) {
        // One observable slot, 0, serves the item list; the RecyclerView at index 2 of the
        // bindings array goes to the base class's chapterRecyclerView field.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.chapterRecyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone drives a full pass: it falls inside 0x7 and 0x6, and it is the only bit
            // that applies setVerticalLayout.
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
        // Only variable id 6 is handled, by setViewModel; other ids return false.
        if (6 == variableId) {
            setViewModel((CourseItemDetailChapterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CourseItemDetailChapterViewModel viewModel) {
        // Bit 0x2 re-reads the click command (mask 0x6) and the list, adapter and item binding
        // (mask 0x7).
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelChapterList((ObservableArrayList<CourseItemDetailChapterSecondViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelChapterList(ObservableArrayList<CourseItemDetailChapterSecondViewModel> viewModelChapterList, int fieldId) {
        // fieldId 0 from the list slot sets bit 0x1, which reaches only the 0x7 work: count text
        // and adapter, not the click binding.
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
            // Copy and clear under the lock, so changes during the pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter.CourseItemDetailChapterViewModel viewModel = this.viewModel;
        int viewModelChapterListSize = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        CourseItemDetailChapterViewModel.ChapterAdapter viewModelAdapter = null;
        java.lang.String mboundView1Resour = null;
        com.pritaren.commonlib.binding.GuardedAction viewModelClickCommand = null;
        androidx.databinding.ObservableArrayList viewModelChapterList1 = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.clickCommand
                            viewModelClickCommand = viewModel.getClickCommand();
                        }
            }

            // Read whenever any bit is set, since 0x7 covers all three; with no view model, the
            // list, adapter and item binding stay null and the count stays 0.
            if (viewModel != null) {
                // read viewModel.items
                viewModelChapterList1 = viewModel.getItems();
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.getItemBinding();
            }
            // Keeps slot 0 watching the current list, so item changes come back through
            // onFieldChange.
            updateRegistration(0, viewModelChapterList1);


            // The count passed to the format string is the list size: a list of 3 items formats
            // coursre_chapter_format with 3, and a missing list gives 0.
            if (viewModelChapterList1 != null) {
                // read viewModel.items.size()
                viewModelChapterListSize = viewModelChapterList1.size();
            }
                // read @string/coursre_chapter_format
            mboundView1Resour = this.mboundView1.getResources().getString(R.string.coursre_chapter_format, viewModelChapterListSize);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindings.setText(this.mboundView1, mboundView1Resour);
            // The adapter call receives the current list, item binding and adapter each time, even
            // when only the list changed.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.chapterRecyclerView, viewModelItemBinding, viewModelChapterList1, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Rebound only for 0x6, so list changes leave the click binding as it was.
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView3, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full rebind; a new view model alone does not reapply it.
            ViewBindings.setVerticalLayout(this.chapterRecyclerView, 1);
        }
    }

}
