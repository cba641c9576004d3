/*
 * Binds a DesPlacementViewModel to a view tree. The constructor caches the bound views, and
 * executeBindings copies six observable fields and two click handlers of the view model into them.
 * Change tracking runs through the mDirtyFlags bit mask: each ObservableField callback sets its
 * own bit, setViewModel sets 0x40 and invalidateAll sets 0x80, and each then requests a rebind.
 * executeBindings takes and clears the mask under the object lock. It then reads and writes only
 * the values whose mask test matches, re-registering listeners on whichever field objects the
 * current view model returns.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import com.obdera.zxbclassmobile.R;

public class DesPlacementStudyActivityBindingSw600dpImpl extends DesPlacementStudyActivityBinding {

    /**
     * No included layouts are bound, so mapBindings gets null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, with their slot in the bindings
     * array; the only entry puts rl_titlebar at slot 8, which the constructor hands to the base
     * class as a RelativeLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_titlebar, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.ImageButton mboundView1;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @androidx.annotation.NonNull
    private final com.obdera.zxbclassmobile.app.widget.EmptyTipView mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView4;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView6;

    public DesPlacementStudyActivityBindingSw600dpImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks root and fills a nine-slot array; slots 0 to 6 become the private
        // fields below, and slots 7 and 8 go to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DesPlacementStudyActivityBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is how many observable fields can be registered, one per slot 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Each cached view has its tag cleared, so the tags that mapBindings used to find it do
        // not remain on the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.obdera.zxbclassmobile.app.widget.EmptyTipView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Field initialisers run before this body, so mDirtyFlags already holds its start value;
        // invalidateAll replaces it with 0x80 and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone is enough because every mask tested in
                // executeBindings includes that bit, so the next pass refreshes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a bit set from another thread is seen;
            // with nothing left to bind this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the same id setViewModel passes to notifyPropertyChanged; any other id leaves the
        // binding unchanged and returns false, and a value of another type fails the cast with
        // ClassCastException.
        if (40 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.des.placementtest.DesPlacementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable com.obdera.zxbclassmobile.study.des.placementtest.DesPlacementViewModel ViewModel) {
        // A null view model is accepted; the next executeBindings pass then leaves the field
        // values at their null defaults and removes every field listener by calling
        // updateRegistration with null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask of executeBindings, so replacing the view model rereads
            // and rebinds everything.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number executeBindings passed to updateRegistration; true tells
        // the base class a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTipChanged((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener>) object, fieldId);
            case 4 :
                return onEmptyTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onFooterChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, which executeBindings registers on getNumText(); ObservableField reports
     * set() with property id 0, so only that id sets bit 0x1 and leads to a rebind of mboundView6.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
    /**
     * Slot 1, registered on getSubtitleField(); bit 0x2 refreshes the text of titleText.
     */
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitleField, int fieldId) {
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
    /**
     * Slot 2, registered on getLoadingField(); bit 0x4 refreshes the visibility of mboundView3 and
     * mboundView4.
     */
    private boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, registered on getEmptyTipField(); bit 0x8 rebinds the listener on the EmptyTipView.
     */
    private boolean onTipChanged(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener> ViewModelEmptyTipField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, registered on getTitleField(); bit 0x10 refreshes the text of mboundView2.
     */
    private boolean onEmptyTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelHintText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, registered on getHintText(); bit 0x20 refreshes the text of mboundView5.
     */
    private boolean onFooterChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelNumText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that arrives while views are
        // being written sets a fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null or false, and that default is what reaches a view when the view
        // model or one of its fields is null.
        java.lang.Boolean viewModelLoadingField = null;
        com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener viewModelEmptyTipFieldGet = null;
        java.lang.String viewModelNumText = null;
        java.lang.String viewModelEmptyTextGet = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelLoadingFieldGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelRefreshCommandGet = null;
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener> viewModelEmptyTipField = null;
        com.obdera.zxbclassmobile.study.des.placementtest.DesPlacementViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelHintText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNumText1 = null;
        java.lang.String viewModelSubtitleField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitleField1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingField1 = null;
        com.pritaren.commonlib.binding.GuardedAction viewModelReloadHandler = null;

        // 0xff covers all eight bits. Each inner test pairs one field bit with 0xc0: for example,
        // a hintText change (0x20) passes only the 0xe0 test, while invalidateAll (0x80) or a new
        // view model (0x40) passes every test.
        if ((dirtyFlags & 0xffL) != 0) {


            // The two handlers are plain properties with no listener, so they are reread only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reloadHandler
                        viewModelReloadHandler = viewModel.reloadHandler;
                        // read viewModel.getRefreshCommand()
                        viewModelRefreshCommandGet = viewModel.getRefreshCommand();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getNumText()
                            viewModelNumText1 = viewModel.getNumText();
                        }
                        // updateRegistration moves the slot-0 listener onto the field object the
                        // view model returns now and off any previous one; with null it only
                        // removes the old listener.
                        updateRegistration(0, viewModelNumText1);
                        if (viewModelNumText1 != null) {
                            // read viewModel.getNumText().get()
                            viewModelNumText = viewModelNumText1.get();
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getSubtitleField()
                            viewModelSubtitleField1 = viewModel.getSubtitleField();
                        }
                        updateRegistration(1, viewModelSubtitleField1);
                        if (viewModelSubtitleField1 != null) {
                            // read viewModel.getSubtitleField().get()
                            viewModelSubtitleField = viewModelSubtitleField1.get();
                        }
            }
            // safeUnbox turns a null Boolean into false, so with no loading value the negated flag
            // is true while the raw value stays null.
            if ((dirtyFlags & 0xc4L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getLoadingField()
                            viewModelLoadingField1 = viewModel.getLoadingField();
                        }
                        updateRegistration(2, viewModelLoadingField1);
                        if (viewModelLoadingField1 != null) {
                            // read viewModel.getLoadingField().get()
                            viewModelLoadingField = viewModelLoadingField1.get();
                        }
                        // read !ViewModelLoadingFieldGet
                        viewModelLoadingFieldGetBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingField);
            }
            if ((dirtyFlags & 0xc8L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getEmptyTipField()
                            viewModelEmptyTipField = viewModel.getEmptyTipField();
                        }
                        updateRegistration(3, viewModelEmptyTipField);
                        if (viewModelEmptyTipField != null) {
                            // read viewModel.getEmptyTipField().get()
                            viewModelEmptyTipFieldGet = viewModelEmptyTipField.get();
                        }
            }
            if ((dirtyFlags & 0xd0L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getTitleField()
                            viewModelTitleField = viewModel.getTitleField();
                        }
                        updateRegistration(4, viewModelTitleField);
                        if (viewModelTitleField != null) {
                            // read viewModel.getTitleField().get()
                            viewModelTitleGet = viewModelTitleField.get();
                        }
            }
            if ((dirtyFlags & 0xe0L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getHintText()
                            viewModelHintText = viewModel.getHintText();
                        }
                        updateRegistration(5, viewModelHintText);
                        if (viewModelHintText != null) {
                            // read viewModel.getHintText().get()
                            viewModelEmptyTextGet = viewModelHintText.get();
                        }
            }
        }
        // The write phase repeats each mask test of the read phase, so a view is touched only when
        // its value was just read.
        if ((dirtyFlags & 0xc0L) != 0) {

            // The reload handler goes to mboundView1 and the refresh command to titleText; both
            // are rebound only on a new view model or a full invalidation.
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView1, viewModelReloadHandler, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.titleText, viewModelRefreshCommandGet, false);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.mboundView2, viewModelTitleGet);
        }
        // mboundView3 gets the loading value and mboundView4 its negation, so the two receive
        // opposite flags, except that a null loading value reaches mboundView3 as null while
        // mboundView4 gets true.
        if ((dirtyFlags & 0xc4L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.mboundView3, viewModelLoadingField);
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.mboundView4, viewModelLoadingFieldGetBoolean);
        }
        // mboundView3 is bound a second time under bit 0x8, taking the listener from
        // emptyTipField; the status argument is always null here.
        if ((dirtyFlags & 0xc8L) != 0) {

            com.obdera.zxbclassmobile.app.widget.EmptyTipView.bindEmptyView(this.mboundView3, viewModelEmptyTipFieldGet, (com.obdera.zxbclassmobile.app.widget.EmptyTipView.EmptyStatus) null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.mboundView5, viewModelEmptyTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.mboundView6, viewModelNumText);
        }
        // titleText takes subtitleField through the stock TextViewBindingAdapter, unlike the other
        // texts, which go through ViewBindings.setText.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleField);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.numText
        flag 1 (0x2L): viewModel.subtitleField
        flag 2 (0x4L): viewModel.loadingField
        flag 3 (0x8L): viewModel.emptyTipField
        flag 4 (0x10L): viewModel.titleField
        flag 5 (0x20L): viewModel.hintText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
