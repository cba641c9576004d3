/*
 * Binds a single list view, which is also the layout root, to a teacher primary-teaching view
 * model. The view model's loading flag and merged item list are observed in registration slots 0
 * and 1, so a change to either, or a new view model, ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings hides the list while loading, hands the item binding, merged list and
 * adapter to the binding-collection adapter helper, and applies the horizontal layout only on a
 * full invalidate.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CourseFragmentTeacherPrimaryTeachBindingImpl extends CourseFragmentTeacherPrimaryTeachBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public CourseFragmentTeacherPrimaryTeachBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root is the only mapped view, so the array has one slot and the list view sits at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CourseFragmentTeacherPrimaryTeachBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // The list view is stored by the super constructor, so its tag is cleared through that
        // inherited field.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full rebind; it is the only bit that reaches the layout helper
                // call, so that call runs once per invalidate and not on data changes.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 33; other ids return false.
        if (33 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher.CourseTeacherPrimaryTeachViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher.CourseTeacherPrimaryTeachViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in masks 0xd and 0xe, so a new view model rebinds visibility and
            // adapter but not the layout.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onItemsChange((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChange(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2 on a whole-list notification (field id 0); other property ids return false.
     */
    private boolean onItemsChange(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelMergedItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingGet = null;
        com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter viewModelAdapter = null;
        com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher.CourseTeacherPrimaryTeachViewModel viewModel = this.viewModel;
        boolean viewModelLoadingGetViewsViewGoneBooleanFalseViewsViewVisibleBooleanTrue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelItemBinding = null;

        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList viewModelMergedItems = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isShowLoading();
                    }
                    // Registering the current field, or null, replaces slot 0's previous listener.
                    updateRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }


                    // read !viewModel.loading.get()
                    viewModelLoadingGetViewsViewGoneBooleanFalseViewsViewVisibleBooleanTrue = !ViewDataBinding.safeUnbox(viewModelLoadingGet);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mergedItems
                        viewModelMergedItems = viewModel.getItems();
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    // Watching the merged list in slot 1 lets list changes rebind the adapter
                    // without a new view model.
                    updateRegistration(1, viewModelMergedItems);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setHorizontalLayout(this.recyclerView, 1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: loading true gives !true = false and the list is hidden; a null loading
            // value unboxes to false, so the list shows.
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.recyclerView, java.lang.Boolean.valueOf(viewModelLoadingGetViewsViewGoneBooleanFalseViewsViewVisibleBooleanTrue));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Item ids, view-holder factory and diff config are passed as null; only the item
            // binding, list and adapter come from the view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelMergedItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.mergedItems
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
