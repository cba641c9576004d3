/*
 * Binds an ExpressInfoViewModel to a list screen with a refresh layout, a RecyclerView, an empty
 * tip view and a back button. setViewModel and observable callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads only the groups whose bits are set, re-registers
 * their observables in slots 0 to 3 and updates the views. Bits 0x1 to 0x8 track the four slots,
 * 0x10 a new view model and 0x20 a full invalidation, which the constructor triggers.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.widget.EmptyTipView;
import com.pritaren.commonlib.binding.GuardedAction;

public class ActivityExpressInfoBindingImpl extends ActivityExpressInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title bar is the one view located by id; it fills slot 5 of the six-slot bindings
        // array.
        sViewsWithIds.put(R.id.rl_titlebar, 5);
    }

    /**
     * 根布局
     */
    private final LinearLayout rootContainer;

    /**
     * Kept private because the parent class has no field for it; it receives the back command's
     * click binding.
     */
    private final ImageButton backButton;

    /**
     * 空视图
     */
    private final EmptyTipView emptyView;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityExpressInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityExpressInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots used by updateRegistration; bindings 3, 5 and 2
        // become the parent's recyclerView, titleBar and refreshLayout.
        super(bindingComponent, root, 4,
                (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.RelativeLayout) bindings[5],
                (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]);
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.emptyView = (com.obdera.zxbclassmobile.app.widget.EmptyTipView) bindings[4];
        this.emptyView.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every group mask and is the only bit that runs setHorizontalLayout, so a
            // full invalidation re-applies that call along with all values.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 25 is accepted; other ids return false and leave the binding untouched.
        if (25 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.course.express.ExpressInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obdera.zxbclassmobile.course.express.ExpressInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in every group mask except the 0x20-only one, so replacing the view model
            // rebinds everything but the setHorizontalLayout call.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration in executeBindings: 0 is getPageIndex, 1 getRefreshing, 2
        // getItems and 3 getLoadingVisible, and each handler sets the bit for its slot whatever
        // its name.
        switch (localFieldId) {
            case 0:
                return onPageIndexChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onItemsChanged((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 3:
                return onEmptyChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onPageIndexChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemsChanged(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModel, int fieldId) {
        // A notification with field id 0 sets 0x4, which falls in mask 0x34 and re-runs setAdapter
        // with the current list; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmptyChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so changes arriving during this pass queue a fresh
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingVisible = null;
        int viewModelPageIndexValue = 0;
        com.pritaren.commonlib.binding.GuardedAction viewModelBackCommand = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPageIndex = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelItemBinding = null;
        java.lang.Boolean viewModelLoadingVisibleGetJavaLangBooleanViewModelLoadingVisibleGetBoolean = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRefreshing = null;
        boolean viewModelRefreshingGet = false;
        com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter viewModelAdapter = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelLoadData = null;
        com.obdera.zxbclassmobile.course.express.ExpressInfoViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelMergedItems = null;
        boolean viewModelLoadingVisibleJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x34: adapter, item binding and list are read together because setAdapter needs
            // all three, but only the list is observable and registered in slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.mergedItems
                        viewModelMergedItems = viewModel.getItems();
                    }
                    updateRegistration(2, viewModelMergedItems);
            }
            // Mask 0x31 covers slot 0; a null field or null value unboxes to 0, so
            // finishRefreshDelay then receives 0.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageIndex
                        viewModelPageIndex = viewModel.getPageIndex();
                    }
                    updateRegistration(0, viewModelPageIndex);

                    // read viewModel.pageIndex.get()
                    viewModelPageIndexValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPageIndex != null ? viewModelPageIndex.get() : null);
            }
            // Slot 1's value unboxes the same way, with null giving false for finishRefresh.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                    updateRegistration(1, viewModelRefreshing);

                    // read viewModel.refreshing.get()
                    viewModelRefreshingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.get() : null);
            }
            // With a null view model both commands stay null and are still bound below;
            // backCommand is read as a field, loadData through a getter.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.loadData
                viewModelLoadData = viewModel.getLoadData();
                // read viewModel.backCommand
                viewModelBackCommand = viewModel.backCommand;
            }
            // When the field or its value is null, the Boolean for emptyView stays null while the
            // negated value for recyclerView becomes true, since safeUnbox turns null into false.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingVisible
                        viewModelLoadingVisible = viewModel.getLoadingVisible();
                    }
                    updateRegistration(3, viewModelLoadingVisible);

                    if (viewModelLoadingVisible != null) {
                            // read viewModel.loadingVisible.get()
                            viewModelLoadingVisibleGetJavaLangBooleanViewModelLoadingVisibleGetBoolean = viewModelLoadingVisible.get();
                    }
                    // read !viewModel.loadingVisible.get()
                    viewModelLoadingVisibleJavaLangBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingVisibleGetJavaLangBooleanViewModelLoadingVisibleGetBoolean);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.backButton, viewModelBackCommand, false);
            // loadData is passed as the first listener and null as the second, and both are
            // reapplied whenever the view model is replaced.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setRefreshListeners(this.refreshLayout, viewModelLoadData, (GuardedAction) null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The two views take opposite values of one flag; for example true goes to emptyView
            // while recyclerView gets false.
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.emptyView, viewModelLoadingVisibleGetJavaLangBooleanViewModelLoadingVisibleGetBoolean);
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.recyclerView, viewModelLoadingVisibleJavaLangBooleanFalse);
        }
        // Runs only after a full invalidation such as the constructor's, so setHorizontalLayout is
        // applied with argument 1 rather than on every view model change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setHorizontalLayout(this.recyclerView, 1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Item ids, view holder factory and differ config are passed as null, leaving those
            // choices to BindingRecyclerViewAdapters.setAdapter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelMergedItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs after setAdapter in the same pass, so the list is updated before the refresh
            // layout receives the page index.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.finishRefreshDelay(this.refreshLayout, viewModelPageIndexValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.finishRefresh(this.refreshLayout, viewModelRefreshingGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.pageIndex
        flag 1 (0x2L): viewModel.refreshing
        flag 2 (0x4L): viewModel.mergedItems
        flag 3 (0x8L): viewModel.loadingVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
