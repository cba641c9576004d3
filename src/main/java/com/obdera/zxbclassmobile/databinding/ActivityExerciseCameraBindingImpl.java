/*
 * Binds an ExerciseViewModel to the exercise camera layout through Android data binding. The
 * constructor collects the views, and setViewModel and ObservableField callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads the view model and pushes the
 * values into the views. Bits 0x1 to 0x10 each track one observable slot, 0x20 marks a new view
 * model and 0x40 a full invalidation. Each observable that is read is registered in a numbered
 * slot, so its later changes come back through onFieldChange with that number.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obdera.zxbclassmobile.R;
import com.pritaren.commonlib.binding.GuardedAction;

public class ActivityExerciseCameraBindingImpl extends ActivityExerciseCameraBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title bar's id to binding slot 8, the one view in this layout that is located by
     * its id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_titlebar, 8);
    }

    /**
     * 根布局
     */
    private final RelativeLayout rootLayout;

    private final AppCompatTextView titleText;

    private final TextView hintText;

    private final TextView valueText;

    private final TextView countText;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x40, which
     * still matches every group mask on the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityExerciseCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 sizes the bindings array to indices 0 to 8, which the private constructor casts
        // into views; slot 8 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityExerciseCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, 0 to 4, that updateRegistration and
        // onFieldChange use; bindings 4, 1, 5 and 8 go to the parent's view fields in that order.
        super(bindingComponent, root, 5,
                (com.obdera.zxbclassmobile.study.studysdk.view.ExerciseViewPager) bindings[4], (android.widget.ImageButton) bindings[1],
                (android.widget.ImageView) bindings[5], (android.widget.RelativeLayout) bindings[8]);
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.viewPager.setTag(null);
        this.backButton.setTag(null);
        this.cameraImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.hintText = (android.widget.TextView) bindings[3];
        this.hintText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[6];
        this.valueText.setTag(null);
        this.countText = (android.widget.TextView) bindings[7];
        this.countText.setTag(null);
        setRootTag(root);
        // Queues the first binding pass; without it the views would show nothing from the view
        // model until something changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any finer bits, since 0x40 alone already matches
            // every group mask in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x40 that the constructor leaves before
            // the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 28 belongs to this layout; any other id returns false so the caller
        // knows it was not taken, and for id 28 the value is cast without a check, so a wrong type
        // throws ClassCastException.
        if (28 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in every group mask, so a new view model, even null, makes the next pass
            // re-read and re-register every observable.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding that variable 28 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration in executeBindings: 0 holds
        // getActionText, 1 getPageIndexText, 2 getCurrentTopicType, 3 getTitle and 4
        // getTabAdapter, and each handler sets the bit for its slot whatever its name. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onViewModelTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onViewModelSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onViewModelStateChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3:
                return onViewModelNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onViewModelItemChanged((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel.TabAdapter>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
        // Field id 0 is what an ObservableField reports when its value is set; any other id
        // returns false and queues no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelStateChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 sets 0x10, which only mask 0x70 contains, so such a change rebinds just the pager's
     * adapter and listener.
     */
    private boolean onViewModelItemChanged(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel.TabAdapter> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCurrentTopicTypeInt3 = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCurrentTopicType = null;
        java.lang.String viewModelIndexTextGet = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIndexText = null;
        GuardedAction<Object> viewModelRefreshCommand = null;
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel.TabAdapter> viewModelItem = null;
        com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel viewModel = this.viewModel;
        ViewPager.OnPageChangeListener viewModelPageChangeListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        GuardedAction<Object> viewModelResetCommand = null;
        GuardedAction<Object> viewModelCameraCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelActionText = null;
        java.lang.String viewModelActionTextGetJavaLangString = null;
        com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseViewModel.TabAdapter viewModelItemGetTabAdapter = null;
        java.lang.Integer viewModelCurrentTopicTypeInt3ObjectViewModelCurrentTopicTypeGetIntegerViewModelCurrentTopicTypeGetInt3 = null;
        GuardedAction<Object> viewModelSubmitCommand = null;

        // 0x7f covers all seven flag bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is slot 0's bit 0x1 plus the view-model and full-invalidate bits; for
            // example a slot 0 change alone gives 0x01 & 0x61 = 0x01 and re-reads only this group.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionText
                        viewModelActionText = viewModel.getActionText();
                    }
                    // Registers the field in slot 0, or drops the old registration when it is
                    // null, so later set calls reach onFieldChange with slot 0.
                    updateRegistration(0, viewModelActionText);


                    if (viewModelActionText != null) {
                            // read viewModel.actionText.get()
                            viewModelActionTextGetJavaLangString = viewModelActionText.get();
                    }
            }
            // Mask 0x70 adds slot 4's bit 0x10; the listener is re-read with the adapter because
            // the pager receives both in one call.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.pageChangeListener
                        viewModelPageChangeListener = viewModel.getPageChangeListener();
                        // read viewModel.tabAdapter
                        viewModelItem = viewModel.getTabAdapter();
                    }
                    updateRegistration(4, viewModelItem);


                    if (viewModelItem != null) {
                            // read viewModel.tabAdapter.get()
                            viewModelItemGetTabAdapter = viewModelItem.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.pageIndexText
                        viewModelIndexText = viewModel.getPageIndexText();
                    }
                    updateRegistration(1, viewModelIndexText);


                    if (viewModelIndexText != null) {
                            // read viewModel.pageIndexText.get()
                            viewModelIndexTextGet = viewModelIndexText.get();
                    }
            }
            // Mask 0x60 has no observable bit: the four commands are plain getters, re-read only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.cameraCommand
                        viewModelCameraCommand = viewModel.getCameraCommand();
                        // read viewModel.resetCommand
                        viewModelResetCommand = viewModel.getResetCommand();
                        // read viewModel.submitCommand
                        viewModelSubmitCommand = viewModel.getSubmitCommand();
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.getRefreshCommand();
                    }
            }

            // A null field or value unboxes to 0 through safeUnbox, so the flag is true only when
            // the value equals 3; for example 3 gives true and 2 or null give false.
            if ((dirtyFlags & 0x64L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.currentTopicType
                        viewModelCurrentTopicType = viewModel.getCurrentTopicType();
                    }
                    updateRegistration(2, viewModelCurrentTopicType);


                    if (viewModelCurrentTopicType != null) {
                            // read viewModel.currentTopicType.get()
                            viewModelCurrentTopicTypeInt3ObjectViewModelCurrentTopicTypeGetIntegerViewModelCurrentTopicTypeGetInt3 = viewModelCurrentTopicType.get();
                    }


                    // read ViewModel.currentTopicType.get() == 3
                    viewModelCurrentTopicTypeInt3 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentTopicTypeInt3ObjectViewModelCurrentTopicTypeGetIntegerViewModelCurrentTopicTypeGetInt3)) == (3);
            }
            // Slot 3 holds the field from getTitle; its text goes to titleText.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loadData
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                            // read viewModel.loadData.get()
                            viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        // The adapter and the listener may be null when the view model or its field is null, and
        // they are still passed on.
        if ((dirtyFlags & 0x70L) != 0) {

            com.obdera.zxbclassmobile.study.studysdk.view.ExerciseViewPager.setAdapterAndListener(this.viewPager, viewModelItemGetTabAdapter, viewModelPageChangeListener);
        }
        // Each clickable view gets one command: backButton the refresh command, cameraImage the
        // reset command, hintText the submit command and valueText the camera command, all with
        // false as the third argument.
        if ((dirtyFlags & 0x60L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.backButton, viewModelRefreshCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.cameraImage, viewModelResetCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.hintText, viewModelSubmitCommand, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.valueText, viewModelCameraCommand, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.titleText, viewModelTitleGet);
        }
        // valueText's visibility follows the topic-type test, separately from its text, which
        // comes from slot 0.
        if ((dirtyFlags & 0x64L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.valueText, viewModelCurrentTopicTypeInt3);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.valueText, viewModelActionTextGetJavaLangString);
        }
        // countText shows the text read from slot 1; a null field leaves the value passed as null.
        if ((dirtyFlags & 0x62L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.countText, viewModelIndexTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.actionText
        flag 1 (0x2L): viewModel.pageIndexText
        flag 2 (0x4L): viewModel.currentTopicType
        flag 3 (0x8L): viewModel.loadData
        flag 4 (0x10L): viewModel.tabAdapter
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
