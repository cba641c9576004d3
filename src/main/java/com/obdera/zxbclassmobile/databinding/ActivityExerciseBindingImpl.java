/*
 * Binds the exercise layout to an ExerciseViewModel. The view pager gets the tab adapter and
 * page-change listener, titleText shows the model's title, footerText shows the page index text,
 * and the back button, answer image and subtitle text are wired to the refresh, reset and submit
 * commands. Three ObservableFields are observed, the title at local index 0, the tab adapter at 1
 * and the page index text at 2, each with its own dirty bit, while bit 0x8 marks a new view model
 * and 0x10 a full invalidation. executeBindings takes and clears the bits under the lock and
 * reruns only the updates whose mask they touch.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

public class ActivityExerciseBindingImpl extends ActivityExerciseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is mapped by id, to slot 7, after the bound views in slots 0 to 6.
        sViewsWithIds.put(R.id.rl_titlebar, 7);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private final @NonNull androidx.appcompat.widget.AppCompatTextView titleText;
    private final @NonNull android.widget.TextView subtitleText;
    private final @NonNull android.widget.TextView footerText;

    public ActivityExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 back button, 2 title text, 3 subtitle text, 4 view pager, 5
        // answer image, 6 footer text, 7 title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }
    private ActivityExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 covers registration indexes 0 to 2 used in executeBindings.
        super(bindingComponent, root, 3
            , (com.obdera.zxbclassmobile.study.studysdk.view.ExerciseViewPager) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Tags are cleared on every bound view after mapping, before invalidateAll forces the
        // first full bind.
        this.viewPager.setTag(null);
        this.backButton.setTag(null);
        this.answerImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.footerText = (android.widget.TextView) bindings[6];
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is contained in every mask below, so a full invalidation rebinds all
                // views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a bind is reported as pending until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted; any other id returns false with no state change.
        if (28 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel ViewModel) {
        // Bit 0x8 appears in masks 0x18, 0x19, 0x1a and 0x1c, so a new model rebinds every view.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Index 0 is the title field, 1 the tab adapter field and 2 the page index text field;
            // their handlers set bits 0x1, 0x2 and 0x4 respectively.
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPage((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel.TabAdapter>) object, fieldId);
            case 2 :
                return onChangeViewModelFooter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; other field ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPage(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel.TabAdapter> ViewModelPage, int fieldId) {
        // The same rule applies here, for the tab adapter bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooter(androidx.databinding.ObservableField<java.lang.String> ViewModelFooter, int fieldId) {
        // The same rule applies here, for the page index text bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared together under the lock, so changes made
            // mid-bind get a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getSubmitCommand()
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelSubmitCommand = null;
        // viewModel.getResetCommand()
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelResetCommand = null;
        // viewModel
        com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel viewModel = this.viewModel;
        // viewModel.loadData()
        androidx.databinding.ObservableField<java.lang.String> viewModelLoadData = null;
        // viewModel.backCommand
        com.pritaren.commonlib.binding.GuardedAction viewModelBackCommand = null;
        // viewModel.getPageChangeListener()
        androidx.viewpager.widget.ViewPager.OnPageChangeListener viewModelPageChangeListener = null;
        // viewModel.getTabAdapter()
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel.TabAdapter> viewModelTabAdapter = null;
        // viewModel.getPageIndexText()
        androidx.databinding.ObservableField<java.lang.String> viewModelPageIndexText = null;
        // viewModel.loadData().get()
        java.lang.String viewModelLoadDataGet = null;
        // viewModel.getPageIndexText().get()
        java.lang.String viewModelPageIndexTextGet = null;
        // viewModel.getTabAdapter().get()
        com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel.TabAdapter viewModelTabAdapterGet = null;

        // 0x1f means any bit is set. Example: a tab adapter change sets 0x2; 0x2 & 0x18, 0x2 &
        // 0x19 and 0x2 & 0x1c are 0, but 0x2 & 0x1a is 2, so only the pager's adapter and listener
        // are re-read and rebound.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x18L) != 0) {
                    // The back button's command is read from getRefreshCommand; the reset and
                    // submit commands come from their own getters, all only on a model change or a
                    // full invalidation.
                    if (viewModel != null) {
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.getRefreshCommand();
                        // read viewModel.getResetCommand()
                        viewModelResetCommand = viewModel.getResetCommand();
                        // read viewModel.getSubmitCommand()
                        viewModelSubmitCommand = viewModel.getSubmitCommand();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        // The text for titleText comes from getTitle and is kept in the variable
                        // named viewModelLoadData.
                        if (viewModel != null) {
                            // read viewModel.loadData()
                            viewModelLoadData = viewModel.getTitle();
                        }


                        // Index 0 is re-registered on each pass to follow the current model's
                        // title field, or null when there is no model.
                        updateRegistration(0, viewModelLoadData);


                        if (viewModelLoadData != null) {
                            // read viewModel.loadData().get()
                            viewModelLoadDataGet = viewModelLoadData.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPageChangeListener()
                            viewModelPageChangeListener = viewModel.getPageChangeListener();
                            // read viewModel.getTabAdapter()
                            viewModelTabAdapter = viewModel.getTabAdapter();
                        }


                        // Index 1 follows the current model's tab adapter field the same way.
                        updateRegistration(1, viewModelTabAdapter);


                        if (viewModelTabAdapter != null) {
                            // read viewModel.getTabAdapter().get()
                            viewModelTabAdapterGet = viewModelTabAdapter.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPageIndexText()
                            viewModelPageIndexText = viewModel.getPageIndexText();
                        }


                        // Index 2 follows the current model's page index text field.
                        updateRegistration(2, viewModelPageIndexText);


                        if (viewModelPageIndexText != null) {
                            // read viewModel.getPageIndexText().get()
                            viewModelPageIndexTextGet = viewModelPageIndexText.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter and page-change listener are set together and are both null without a
            // view model.
            com.obdera.zxbclassmobile.study.studysdk.view.ExerciseViewPager.setAdapterAndListener(this.viewPager, viewModelTabAdapterGet, viewModelPageChangeListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.backButton, viewModelBackCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.answerImage, viewModelResetCommand, false);
            // The subtitle text view receives the submit command, alongside the back and reset
            // bindings.
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.subtitleText, viewModelSubmitCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // titleText shows the title string through the app's own ViewBindings.setText.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.titleText, viewModelLoadDataGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // footerText shows the page index text, refreshed only when bit 0x4, 0x8 or 0x10 is
            // set.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.footerText, viewModelPageIndexTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadData()
        flag 1 (0x2L): viewModel.getTabAdapter()
        flag 2 (0x4L): viewModel.getPageIndexText()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
