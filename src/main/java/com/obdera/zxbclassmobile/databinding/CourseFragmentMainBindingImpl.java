/*
 * Binds the course main header to its view model: grade name text, cart badge count and four click
 * actions. Views are looked up once through mapBindings, then setViewModel and changes to the two
 * observed fields each OR a bit into dirtyFlags and request a rebind. executeBindings snapshots
 * those bits and recomputes only the groups whose mask they hit: the commands under 0xc, the cart
 * count under 0xd and the grade name under 0xe. The cart count and grade name stay observed in
 * registration slots 0 and 1, so edits to them reach onFieldChange without re-setting the view
 * model.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

public class CourseFragmentMainBindingImpl extends CourseFragmentMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with an ID but no expression take slots 6 to 9; slots 0 to 5 hold the views bound
        // below, ten in all.
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.empty_view, 9);
    }

    public CourseFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CourseFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the cart count and 1 for the grade name.
        super(bindingComponent, root, 2
            , (com.obdera.zxbclassmobile.app.widget.EmptyTipView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.avatarImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.count = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.count.setTag(null);
        this.leftLayout = (android.widget.LinearLayout) bindings[4];
        this.leftLayout.setTag(null);
        this.rightLayout = (android.widget.LinearLayout) bindings[5];
        this.rightLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full rebind and is inside all three masks, so an invalidate
                // reruns every binding.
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
        // Accepts only variable id 68; other ids return false.
        if (68 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.course.coursemain.CourseMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.course.coursemain.CourseMainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new view model re-reads its commands, cart count
            // and grade name together.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers match the updateRegistration calls in executeBindings; a mismatch would
            // route a change to the wrong dirty bit.
            case 0 :
                return onCountChange((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onTitleChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChange(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCartNum, int fieldId) {
        // Only a whole-value change (field id 0) marks the cart count dirty; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChange(androidx.databinding.ObservableField<java.lang.String> ViewModelGradeName, int fieldId) {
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
            // Take and clear the flags under the lock so changes made during this pass schedule
            // another pass rather than being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer viewModelCartNumGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCartNum = null;
        java.lang.String viewModelGradeNameGet = null;
        com.pritaren.commonlib.binding.GuardedAction viewModelCartCommand = null;
        com.obdera.zxbclassmobile.course.coursemain.CourseMainViewModel viewModel = this.viewModel;
        com.pritaren.commonlib.binding.GuardedAction viewModelChatCommand = null;
        com.pritaren.commonlib.binding.GuardedAction viewModelRefreshCommand = null;
        com.pritaren.commonlib.binding.GuardedAction viewModelFeedbackCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGradeName = null;

        // 0xf is the union of all four bits; with none set, every local stays null and no view is
        // touched.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {
                    // A null view model leaves all four commands null, and those nulls are passed
                    // to bindClick as they are.
                    if (viewModel != null) {
                        // read viewModel.cartCommand
                        viewModelCartCommand = viewModel.getCartCommand();
                        // read viewModel.chatCommand
                        viewModelChatCommand = viewModel.getChatCommand();
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.getRefreshCommand();
                        // read viewModel.feedbackCommand
                        viewModelFeedbackCommand = viewModel.getFeedbackCommand();
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.cartNum
                        viewModelCartNum = viewModel.getCartNum();
                    }
                    // Registering the current field, or null, replaces the listener in slot 0, so
                    // an earlier view model's cart count stops triggering rebinds.
                    updateRegistration(0, viewModelCartNum);


                    if (viewModelCartNum != null) {
                        // read viewModel.cartNum.get()
                        viewModelCartNumGet = viewModelCartNum.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.gradeName
                        viewModelGradeName = viewModel.getGradeName();
                    }
                    // Same replacement for slot 1 and the grade name field.
                    updateRegistration(1, viewModelGradeName);


                    if (viewModelGradeName != null) {
                        // read viewModel.gradeName.get()
                        viewModelGradeNameGet = viewModelGradeName.get();
                    }
                }
        }
        // Example: a grade-name change gives dirtyFlags 0x2, which only 0xe matches, so just the
        // name text is rewritten while clicks and badge stay as they were.
        if ((dirtyFlags & 0xeL) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.nameText, viewModelGradeNameGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The name text is both filled with the grade name and made to run the refresh
            // command; every bindClick here passes false as its third argument.
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.nameText, viewModelRefreshCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.avatarImage, viewModelCartCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.leftLayout, viewModelChatCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.rightLayout, viewModelFeedbackCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // safeUnbox turns a null count into 0 before it reaches the badge helper.
            com.obdera.zxbclassmobile.course.CourseViewUtils.setBadgeCount(this.count, ViewDataBinding.safeUnbox(viewModelCartNumGet));
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cartNum
        flag 1 (0x2L): viewModel.gradeName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    // variables
    private final android.widget.LinearLayout headerLayout;
    private final android.widget.LinearLayout leftLayout;
    private final android.widget.LinearLayout rightLayout;
    private final android.widget.TextView nameText;
    private final androidx.appcompat.widget.AppCompatImageView avatarImage;
    private final androidx.appcompat.widget.AppCompatTextView count;
}
