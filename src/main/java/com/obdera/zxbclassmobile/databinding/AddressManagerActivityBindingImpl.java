/*
 * Binds the address-list screen's layout to an AddressManagerViewModel. It keeps the views taken
 * from the inflated layout, watches four observable values from the view model, and pushes their
 * current values into those views. Changes arrive through onFieldChange or setViewModel, which
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object's lock and reruns only the view updates whose mask overlaps them. The
 * constructor's call to invalidateAll is what makes the first pass set up every view.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.app.widget.EmptyTipView;
import com.obdera.zxbclassmobile.mine.userinfo.viewmodel.AddressManagerViewModel;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class AddressManagerActivityBindingImpl extends AddressManagerActivityBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps layout ids of views that carry no binding tag to their slot in the bindings array; the
     * title bar is found this way and lands in slot 6.
     */
    private static final SparseIntArray viewIdsSparseArray;
    // views
    private final LinearLayout containerLayout;
    private final ImageButton backButton;
    private final EmptyTipView emptyTipView;
    /**
     * Bit meanings: 0x1 the loading-visible field, 0x2 the item list, 0x4 the refreshing field,
     * 0x8 the page index field, 0x10 a new view model, 0x20 a full refresh. Every update mask in
     * executeBindings includes 0x20, so a full refresh reruns all of them. The starting value of
     * -1 is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIdsSparseArray = new SparseIntArray();
        viewIdsSparseArray.put(R.id.rl_titlebar, 6);
    }

    public AddressManagerActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array: slots 0 to 5 hold views tagged in the layout, and
        // slot 6 holds the title bar found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdsSparseArray));
    }

    private AddressManagerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables this binding can register, matching localFieldId 0 to 3
        // in onFieldChange.
        super(bindingComponent, root, 4
                , (RecyclerView) bindings[4]
                , (RelativeLayout) bindings[6]
                , (SmartRefreshLayout) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.containerLayout = (LinearLayout) bindings[0];
        // Clears the tags that marked bound views in the layout. The title bar in slot 6 is not
        // touched because it was found by id rather than by tag.
        this.containerLayout.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.emptyTipView = (EmptyTipView) bindings[5];
        this.emptyTipView.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view, including the
        // one-time layout manager setup.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x20 alone already selects every update in
            // executeBindings, so any earlier pending bits add nothing.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 18 is accepted and routed to setViewModel. Any other id returns false,
        // so the caller knows the value was not taken.
        if (18 == variableId) {
            setViewModel((AddressManagerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AddressManagerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 forces every value to be reread from the new model. executeBindings then moves
            // each registration to the new model's fields, or drops it when the model is null.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 the
        // loading-visible field, 1 the item list, 2 the refreshing field, 3 the page index field.
        switch (localFieldId) {
            case 0:
                return onDefaultFlagChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onAddressListChanged((MergeObservableList<Object>) object, fieldId);
            case 2:
                return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onCountChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onDefaultFlagChanged(ObservableField<Boolean> E, int fieldId) {
        // ObservableField.set reports field id 0, so a whole-value change marks the bit. Returning
        // true tells the framework a rebind is needed; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onAddressListChanged(MergeObservableList<Object> E, int fieldId) {
        // Only a notification with id 0 on the watched list marks 0x2; any other id returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableField<Boolean> E, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(ObservableField<Integer> E, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that lands while this pass runs
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddressManagerViewModel viewModel = this.viewModel;
        boolean listVisible = false;
        Boolean emptyVisible = null;
        OnItemBindClass<Object> itemBind = null;
        MergeObservableList items = null;
        CommonRecyclerViewAdapter adapter = null;
        GuardedAction<Object> refreshCommand = null;
        GuardedAction<Object> actionCommand = null;
        GuardedAction<Object> backCommand = null;
        boolean refreshFlag = false;
        int refreshState = 0;
        // Worked example: if only the refreshing field changed, dirtyFlags is 0x4. Of the masks
        // below only 0x34 overlaps it, so only refreshFlag is read and only finishRefresh runs.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Boolean> showEmpty = viewModel != null ? viewModel.getLoadingVisible() : null;
                // Re-registering on each pass follows the current view model's field. With no view
                // model, null is passed and the old registration is dropped.
                updateRegistration(0, showEmpty);
                // With no view model or a null value, emptyVisible stays null and safeUnbox below
                // turns it into false, so listVisible becomes true.
                emptyVisible = showEmpty != null ? showEmpty.get() : null;
                // the list is shown whenever the empty tip is not
                listVisible = !ViewDataBinding.safeUnbox(emptyVisible);
            }
            // The commands are read only on a full refresh or a model change, because they come
            // from plain getters with nothing observable to watch.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                actionCommand = viewModel.getAddCommand();
                refreshCommand = viewModel.getRefreshCommand();
                backCommand = viewModel.getBackCommand();
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    items = viewModel.getItems();
                    adapter = viewModel.getAdapter();
                    itemBind = viewModel.getItemBinding();
                }
                // Runs even without a view model, so that passing null stops watching the previous
                // list.
                updateRegistration(1, items);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Boolean> refreshFlagField = viewModel != null ? viewModel.getRefreshing() : null;
                updateRegistration(2, refreshFlagField);
                // A missing field or a null value unboxes to false.
                refreshFlag = ViewDataBinding.safeUnbox(refreshFlagField != null ? refreshFlagField.get() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Integer> refreshStateField = viewModel != null ? viewModel.getPageIndex() : null;
                updateRegistration(3, refreshStateField);
                // A missing field or a null value unboxes to 0.
                refreshState = ViewDataBinding.safeUnbox(refreshStateField != null ? refreshStateField.get() : null);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ClickUtils.bindClick(this.backButton, backCommand, false);
            ViewBindings.setRefreshListeners(this.refreshLayout, refreshCommand, null);
            ClickUtils.bindClick(this.tvAction, actionCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ClickUtils.setVisible(this.emptyTipView, emptyVisible);
            ClickUtils.setVisible(this.recyclerView, Boolean.valueOf(listVisible));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on the full-refresh bit 0x20, not on a model change, so the vertical
            // layout is installed once per invalidateAll.
            ViewBindings.setVerticalLayout(this.recyclerView, 1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The item binding, list and adapter are handed over together whenever the list or the
            // model changes. The three trailing nulls supply no item ids, view holder factory or
            // diff config.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemBind), items, adapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // When both the page index and the refreshing field are dirty, as after invalidateAll,
            // finishRefreshDelay runs before finishRefresh.
            ViewBindings.finishRefreshDelay(this.refreshLayout, refreshState);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindings.finishRefresh(this.refreshLayout, refreshFlag);
        }
    }
}
