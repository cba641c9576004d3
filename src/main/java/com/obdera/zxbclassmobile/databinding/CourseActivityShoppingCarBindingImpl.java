/*
 * Binds the shopping cart screen's layout to a CourseShoppingCarViewModel. The constructor
 * resolves the views and invalidateAll schedules a first pass. After that, setViewModel and
 * changes on any of nine observed view-model values set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, fetches only the values whose bits are set
 * and pushes them into the views. Each observed value has a listener slot from 0 to 8:
 * executeBindings refreshes it through updateRegistration, and onFieldChange maps it back to its
 * own dirty bit. mDirtyFlags is the state all these paths share, and every method reads or writes
 * it under the instance lock.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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
import com.obdera.zxbclassmobile.course.CourseViewUtils;
import com.obdera.zxbclassmobile.course.shoppingcar.CourseShoppingCarViewModel;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class CourseActivityShoppingCarBindingImpl extends CourseActivityShoppingCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings creates no nested bindings, and hasPendingBindings
        // needs to check only this binding's own flags.
        sIncludes = null;
        // Views with no binding expression are found by id instead: the title bar goes to slot 12
        // and the price description to slot 13, so mapBindings is sized at 14 to hold slots 0 to
        // 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_titlebar, 12);
        sViewsWithIds.put(R.id.tv_all_price_desc, 13);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageButton backButton;
    @NonNull
    private final EmptyTipView emptyTipView;
    @NonNull
    private final AppCompatTextView editButton;
    @NonNull
    private final AppCompatTextView settleButton;

    /**
     * mapBindings walks the view tree under root and fills a 14-entry array whose indices the
     * casts in the private constructor rely on.
     */
    public CourseActivityShoppingCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CourseActivityShoppingCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of listener slots, matching the cases 0 to 8 in onFieldChange and the
        // ids passed to updateRegistration. If an array index did not match the layout's
        // numbering, its cast would throw ClassCastException.
        super(bindingComponent, root, 9
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[10]
            , (RelativeLayout) bindings[12]
            , (SmartRefreshLayout) bindings[9]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[7]
            );
        // Clearing each tag drops the binding marker mapBindings used to find the view, which
        // leaves the tag free for other uses.
        this.backImage.setTag(null);
        this.cartContent.setTag(null);
        this.bottomBar.setTag(null);
        this.checkAllLayout.setTag(null);
        // Views bound only in this class are kept in private fields; the others were handed to the
        // super constructor.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.emptyTipView = (EmptyTipView) bindings[11];
        this.emptyTipView.setTag(null);
        this.editButton = (AppCompatTextView) bindings[2];
        this.editButton.setTag(null);
        this.settleButton = (AppCompatTextView) bindings[8];
        this.settleButton.setTag(null);
        this.cartRecyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.settleText.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full pass. 0x400 is in every block mask in executeBindings, so every
        // view gets an initial value even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x400 alone already selects every block in
            // executeBindings, so any earlier bits would add nothing.
            mDirtyFlags = 0x400L;
        }
        // requestRebind defers the work, so executeBindings runs later instead of inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the view model, the only variable this binding accepts. Any other id returns
        // false so the caller knows the value was not taken. A non-null object of another type
        // under id 3 throws ClassCastException.
        if (3 == variableId) {
            setViewModel((CourseShoppingCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CourseShoppingCarViewModel ViewModel) {
        // The bit 0x200 is in every block mask. The next pass therefore re-reads every value from
        // the new model and moves all nine listener registrations onto its observables.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of the binding itself, using the same id 3 that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateRegistration gave the object now reporting a change.
        // Returning true makes the base class request a rebind. Unknown slots and other property
        // ids return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onSelectAllChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onCheckChanged((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onEmptyChanged((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onCourseListChanged((MergeObservableList<Object>) object, fieldId);
            case 6 :
                return onTipTypeChanged((ObservableField<EmptyTipView.OnEmptyViewClickListener>) object, fieldId);
            case 7 :
                return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change an ObservableField reports when it is set. Only that id
     * sets bit 0x1, for slot 0, which executeBindings fills with the view model's page index.
     */
    private boolean onCountChanged(ObservableField<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the field from getEditStatus; its change sets 0x2.
     */
    private boolean onSelectAllChanged(ObservableField<Boolean> ViewModelEditStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the field from getLoadingVisible; its change sets 0x4.
     */
    private boolean onCheckChanged(ObservableField<Boolean> ViewModelCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the field from getSettleText; its change sets 0x8.
     */
    private boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the field from getRefreshing; its change sets 0x10.
     */
    private boolean onEmptyChanged(ObservableField<Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the merged item list; any change reaching its listener with fieldId 0 sets
     * 0x20, which reruns the adapter block.
     */
    private boolean onCourseListChanged(MergeObservableList<Object> ViewModelListItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the listener field from getRefreshListener; its change sets 0x40.
     */
    private boolean onTipTypeChanged(ObservableField<EmptyTipView.OnEmptyViewClickListener> ViewModelTipListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds the field from getSelectAll; its change sets 0x80.
     */
    private boolean onLoadingChanged(ObservableField<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds the field from getTotalPrice; its change sets 0x100.
     */
    private boolean onTextChanged(ObservableField<String> ViewModelSettleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock. A change that arrives while views are being updated then
        // sets fresh bits and requests another pass, instead of being wiped when this pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so one pass uses a single model. If it is
        // null, every local below keeps its default (null, false or 0), and the views receive
        // those defaults.
        CourseShoppingCarViewModel viewModel = this.viewModel;
        OnItemBindClass<Object> viewModelItemBinding = null;
        Boolean viewModelEditStatus = null;
        boolean notEditStatus = false;
        GuardedAction viewModelBackCommand = null;
        boolean notCheck = false;
        EmptyTipView.OnEmptyViewClickListener viewModelEmptyTipListener = null;
        boolean viewModelLoading = false;
        String viewModelSettleText = null;
        MergeObservableList viewModelListItems = null;
        boolean viewModelEmpty = false;
        CommonRecyclerViewAdapter viewModelAdapter = null;
        boolean editStatus = false;
        GuardedAction<Object> viewModelSelectAllCommand = null;
        GuardedAction<Object> viewModelEditCommand = null;
        String viewModelTitle = null;
        Boolean viewModelCheck = null;
        GuardedAction<Object> viewModelRefreshCommand = null;
        GuardedAction<Object> viewModelSettleCommand = null;
        int viewModelCount = 0;

        // 0x7ff covers all eleven bits. Each inner mask is the block's own bit plus 0x600 (view
        // model replaced or full invalidation). For example, after a page index change dirtyFlags
        // is 0x1, so only the 0x601 block runs; after setViewModel it is 0x200, so every block
        // runs.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.getItemBinding();
                    viewModelListItems = viewModel.getItems();
                    viewModelAdapter = viewModel.getAdapter();
                }
                // updateRegistration with a null object removes whatever slot 5 held, so a
                // previous model's list stops triggering rebinds.
                updateRegistration(5, viewModelListItems);
            }
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<Integer> countField = null;
                if (viewModel != null) {
                    countField = viewModel.getPageIndex();
                }
                updateRegistration(0, countField);
                // safeUnbox turns a missing field or a null value into 0 before it reaches
                // finishRefreshDelay.
                viewModelCount = ViewDataBinding.safeUnbox(countField != null ? countField.get() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<Boolean> editStatusField = null;
                if (viewModel != null) {
                    editStatusField = viewModel.getEditStatus();
                }
                updateRegistration(1, editStatusField);
                if (editStatusField != null) {
                    viewModelEditStatus = editStatusField.get();
                }
                // A null status counts as false, which makes notEditStatus true. cartContent,
                // however, receives the raw Boolean, which may be null.
                editStatus = ViewDataBinding.safeUnbox(viewModelEditStatus);
                notEditStatus = !editStatus;
            }
            // The commands are plain values, not observables. They get no listener slot and are
            // fetched only when the model is replaced or on full invalidation.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                viewModelRefreshCommand = viewModel.getLoadData();
                viewModelSelectAllCommand = viewModel.getSelectAllCommand();
                viewModelBackCommand = viewModel.backCommand;
                viewModelEditCommand = viewModel.getEditCommand();
                viewModelSettleCommand = viewModel.getSettleCommand();
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<Boolean> checkField = null;
                if (viewModel != null) {
                    checkField = viewModel.getLoadingVisible();
                }
                updateRegistration(2, checkField);
                if (checkField != null) {
                    viewModelCheck = checkField.get();
                }
                // Null counts as false, so notCheck becomes true. For example, with the field
                // true, emptyTipView is shown, while bottomBar, editButton and cartRecyclerView
                // are passed false.
                notCheck = !ViewDataBinding.safeUnbox(viewModelCheck);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<String> titleField = null;
                if (viewModel != null) {
                    titleField = viewModel.getSettleText();
                }
                updateRegistration(3, titleField);
                if (titleField != null) {
                    viewModelTitle = titleField.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<Boolean> emptyField = null;
                if (viewModel != null) {
                    emptyField = viewModel.getRefreshing();
                }
                updateRegistration(4, emptyField);
                // A missing field or null value becomes false before it reaches finishRefresh.
                viewModelEmpty = ViewDataBinding.safeUnbox(emptyField != null ? emptyField.get() : null);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<EmptyTipView.OnEmptyViewClickListener> tipListenerField = null;
                if (viewModel != null) {
                    tipListenerField = viewModel.getRefreshListener();
                }
                updateRegistration(6, tipListenerField);
                if (tipListenerField != null) {
                    viewModelEmptyTipListener = tipListenerField.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<Boolean> loadingField = null;
                if (viewModel != null) {
                    loadingField = viewModel.getSelectAll();
                }
                updateRegistration(7, loadingField);
                // Same null-to-false rule; this value goes to backImage, not to any loading view.
                viewModelLoading = ViewDataBinding.safeUnbox(loadingField != null ? loadingField.get() : null);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<String> settleTextField = null;
                if (viewModel != null) {
                    settleTextField = viewModel.getTotalPrice();
                }
                updateRegistration(8, settleTextField);
                if (settleTextField != null) {
                    viewModelSettleText = settleTextField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x680L) != 0) {
            // backImage reflects slot 7 (getSelectAll) through setSelectedIcon.
            CourseViewUtils.setSelectedIcon(this.backImage, viewModelLoading);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ClickUtils.setVisible(this.cartContent, viewModelEditStatus);
            ClickUtils.setVisible(this.checkAllLayout, Boolean.valueOf(notEditStatus));
            // The edit button's text and the settle button's style both follow the unboxed edit
            // status, so null behaves like false here.
            CourseViewUtils.setEditDoneText(this.editButton, editStatus);
            CourseViewUtils.setBuyButtonStyle(this.settleButton, editStatus);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Click commands are rebound only on model replacement or full invalidation. With a
            // null model, each view is given a null command.
            ClickUtils.bindClick(this.cartContent, viewModelSelectAllCommand, false);
            ClickUtils.bindClick(this.backButton, viewModelBackCommand, false);
            ClickUtils.bindClick(this.editButton, viewModelEditCommand, false);
            ClickUtils.bindClick(this.settleButton, viewModelSettleCommand, false);
            // Only the refresh command is supplied; the second listener argument is explicitly
            // null.
            ViewBindings.setRefreshListeners(this.refreshLayout, viewModelRefreshCommand, (GuardedAction) null);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ClickUtils.setVisible(this.bottomBar, Boolean.valueOf(notCheck));
            ClickUtils.setVisible(this.emptyTipView, viewModelCheck);
            // editButton's visibility comes from slot 2 while its text comes from the edit status
            // block; the two blocks run independently of each other.
            ClickUtils.setVisible(this.editButton, Boolean.valueOf(notCheck));
            ClickUtils.setVisible(this.cartRecyclerView, Boolean.valueOf(notCheck));
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Only the click listener is bound; the status argument is null.
            EmptyTipView.bindEmptyView(this.emptyTipView, viewModelEmptyTipListener, (EmptyTipView.EmptyStatus) null);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // The settle button's text comes from slot 3 (getSettleText).
            ViewBindings.setText(this.settleButton, viewModelTitle);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The argument is a constant, so it is applied only on full invalidation (0x400) and
            // is not repeated when the model changes.
            ViewBindings.setHorizontalLayout(this.cartRecyclerView, 1);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // Item binding, list and adapter go into one call and share mask 0x620, so replacing
            // any one reapplies all three. Item ids, view holder factory and differ config are
            // left null.
            BindingRecyclerViewAdapters.setAdapter(this.cartRecyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelListItems, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // The page index from slot 0 is passed as the int argument of finishRefreshDelay.
            ViewBindings.finishRefreshDelay(this.refreshLayout, viewModelCount);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // The slot 4 value (getRefreshing) goes to finishRefresh on the same layout.
            ViewBindings.finishRefresh(this.refreshLayout, viewModelEmpty);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The settle text view shows slot 8 (getTotalPrice).
            ViewBindings.setText(this.settleText, viewModelSettleText);
        }
    }
    // dirty flags: bits 0x1-0x100 track the observed fields, 0x200 the view model, 0x400 the initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
