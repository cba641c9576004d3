/*
 * Binds the exercise-answer layout to an ExerciseViewModel. The view pager gets the model's tab
 * adapter and page-change listener, the title text shows the page index text, and the back button
 * and answer image are wired to the back and reset commands. Two ObservableFields are watched, the
 * tab adapter at local index 0 and the page index text at index 1, and each change sets its own
 * dirty bit through onFieldChange. setViewModel sets the view-model bit; executeBindings snapshots
 * and clears the bits under the lock, then uses masks so each view update runs only when one of
 * its inputs changed.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

public class ActivityExerciseAnswerBindingImpl extends ActivityExerciseAnswerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar has an id without a binding expression; it lands in slot 5, after the
        // bound views in slots 0 to 4.
        sViewsWithIds.put(R.id.rl_titlebar, 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private final @NonNull android.widget.TextView titleText;

    public ActivityExerciseAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 back button, 2 view pager, 3 answer image, 4 title text, 5 title
        // bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private ActivityExerciseAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two observables registered in executeBindings, at
        // indexes 0 and 1.
        super(bindingComponent, root, 2
            , (com.obdera.zxbclassmobile.study.studysdk.view.ExerciseViewPager) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Tags are cleared on each bound view after mapping, and invalidateAll then forces a
        // complete first bind.
        this.viewPager.setTag(null);
        this.backButton.setTag(null);
        this.answerImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask in executeBindings, so a full invalidation
                // refreshes the pager, both clicks and the title.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so a bind is reported as pending until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (28 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel ViewModel) {
        // Bit 0x4 marks the view model itself; it appears in masks 0xc, 0xd and 0xe, so swapping
        // the model refreshes every bound view.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The index decides the bit: index 0, the tab adapter field, sets 0x1, and index 1,
            // the page index text field, sets 0x2, matching the updateRegistration calls below.
            case 0 :
                return onChangeViewModelPage((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel.TabAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPage(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel.TabAdapter> ViewModelPage, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other field ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // The same rule applies to the page index text field, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so changes made during binding
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getResetCommand()
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelResetCommand = null;
        // viewModel
        com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel viewModel = this.viewModel;
        // viewModel.getPageIndexText()
        androidx.databinding.ObservableField<java.lang.String> viewModelPageIndexText = null;
        // viewModel.getPageIndexText().get()
        java.lang.String viewModelPageIndexTextGet = null;
        // viewModel.getBackCommand()
        com.pritaren.commonlib.binding.GuardedAction viewModelBackCommand = null;
        // viewModel.getPageChangeListener()
        androidx.viewpager.widget.ViewPager.OnPageChangeListener viewModelPageChangeListener = null;
        // viewModel.getTabAdapter()
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel.TabAdapter> viewModelTabAdapter = null;
        // viewModel.getTabAdapter().get()
        com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel.TabAdapter viewModelTabAdapterGet = null;

        // 0xf means any bit is set; the inner masks pick which getters to read. Example: a new
        // page index text sets 0x2, and 0x2 & 0xc and 0x2 & 0xd are both 0 while 0x2 & 0xe is not,
        // so only the title is re-read.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {
                    // The commands are plain getters, not observed fields, so they are re-read
                    // only when the model changes or on a full invalidation.
                    if (viewModel != null) {
                        // read viewModel.getBackCommand()
                        viewModelBackCommand = viewModel.getBackCommand();
                        // read viewModel.getResetCommand()
                        viewModelResetCommand = viewModel.getResetCommand();
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPageChangeListener()
                            viewModelPageChangeListener = viewModel.getPageChangeListener();
                            // read viewModel.getTabAdapter()
                            viewModelTabAdapter = viewModel.getTabAdapter();
                        }


                        // Registering on each pass tracks whichever tab adapter field the current
                        // model returns; with no model, null is registered and the adapter stays
                        // null.
                        updateRegistration(0, viewModelTabAdapter);


                        if (viewModelTabAdapter != null) {
                            // read viewModel.getTabAdapter().get()
                            viewModelTabAdapterGet = viewModelTabAdapter.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPageIndexText()
                            viewModelPageIndexText = viewModel.getPageIndexText();
                        }


                        // Index 1 follows the page index text field of the current model, in the
                        // same way as index 0 above.
                        updateRegistration(1, viewModelPageIndexText);


                        if (viewModelPageIndexText != null) {
                            // read viewModel.getPageIndexText().get()
                            viewModelPageIndexTextGet = viewModelPageIndexText.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter and listener are always set together, and both are null when there is no
            // view model.
            com.obdera.zxbclassmobile.study.studysdk.view.ExerciseViewPager.setAdapterAndListener(this.viewPager, viewModelTabAdapterGet, viewModelPageChangeListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.backButton, viewModelBackCommand, false);
            // The back button gets the back command and the answer image gets the reset command.
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.answerImage, viewModelResetCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The title text shows the page index text through the app's own ViewBindings.setText.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.titleText, viewModelPageIndexTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTabAdapter()
        flag 1 (0x2L): viewModel.getPageIndexText()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
