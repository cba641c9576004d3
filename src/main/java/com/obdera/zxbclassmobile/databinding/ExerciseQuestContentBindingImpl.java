/*
 * Binds one exercise question. A QuestContentViewModel drives a fill-in-the-blank view, a plain
 * question TextView shown in its place, and an ExerciseSelectedViewGroup of answer options. Seven
 * observable view-model fields are registered as local fields 0 to 6, and each sets one dirty bit
 * from 0x1 to 0x40 when it changes; setViewModel sets 0x80 and invalidateAll sets 0x100.
 * executeBindings snapshots and clears the bits, re-reads only the field groups whose mask
 * matches, and calls each view adapter only when its own mask matches. Both 0x80 and 0x100 fall
 * inside every mask, so replacing the view model rebinds everything.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.app.widget.FillBlankView;
import com.obdera.zxbclassmobile.study.studysdk.entites.ExerciseSelectEntity;
import com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesEntity;
import com.obdera.zxbclassmobile.study.studysdk.view.ExerciseSelectedViewGroup;
import com.obdera.zxbclassmobile.study.studysdk.viewmodel.QuestContentViewModel;
import com.pritaren.commonlib.binding.ClickUtils;

public class ExerciseQuestContentBindingImpl extends ExerciseQuestContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout contentContainer;
    private final com.obdera.zxbclassmobile.app.widget.FillBlankView fillBlankView;
    private final android.widget.TextView questionText;
    private final com.obdera.zxbclassmobile.study.studysdk.view.ExerciseSelectedViewGroup selectedOptions;

    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 0x100.
     */
    private long mDirtyFlags = -1L;
    public ExerciseQuestContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: the root LinearLayout, the FillBlankView, the question TextView
        // and the option group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExerciseQuestContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observable fields, registered in executeBindings as: 0 rightAnswer, 1 color,
        // 2 exercise, 3 fillBlank, 4 selectItems, 5 answerText, 6 lookAnswer.
        super(bindingComponent, root, 7
            );
        this.contentContainer = (android.widget.LinearLayout) bindings[0];
        this.contentContainer.setTag(null);
        this.fillBlankView = (com.obdera.zxbclassmobile.app.widget.FillBlankView) bindings[1];
        this.fillBlankView.setTag(null);
        this.questionText = (android.widget.TextView) bindings[2];
        this.questionText.setTag(null);
        this.selectedOptions = (com.obdera.zxbclassmobile.study.studysdk.view.ExerciseSelectedViewGroup) bindings[3];
        this.selectedOptions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies inside every mask used in executeBindings, so a full rebind follows.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; other ids return false.
        if (9 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.studysdk.viewmodel.QuestContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.study.studysdk.viewmodel.QuestContentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Like 0x100, bit 0x80 is in every mask, so all views are rebound with the new view
            // model.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration slot; each handler sets the bit matching its slot, slot n setting
        // 1 << n (slot 4 sets 0x10).
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onIndexChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onExerciseChanged((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesEntity>) object, fieldId);
            case 3 :
                return onFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onSelectionsChanged((androidx.databinding.ObservableArrayList<com.obdera.zxbclassmobile.study.studysdk.entites.ExerciseSelectEntity>) object, fieldId);
            case 5 :
                return onAnswerChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onSubmittedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, which executeBindings registers to rightAnswer; only field id 0 sets bit
     * 0x1.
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
     * Handles slot 1, registered to the color field; sets 0x2.
     */
    private boolean onIndexChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIndex, int fieldId) {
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
     * Handles slot 2, the exercise field; sets 0x4.
     */
    private boolean onExerciseChanged(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesEntity> ViewModelExercise, int fieldId) {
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
     * Handles slot 3, the fillBlank field; sets 0x8.
     */
    private boolean onFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFillBlank, int fieldId) {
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
     * Handles slot 4, the selectItems list; sets 0x10 only when field id 0 is reported.
     */
    private boolean onSelectionsChanged(androidx.databinding.ObservableArrayList<com.obdera.zxbclassmobile.study.studysdk.entites.ExerciseSelectEntity> ViewModelSelectItems, int fieldId) {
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
     * Handles slot 5, answerText; sets 0x20.
     */
    private boolean onAnswerChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelQuestAnswer, int fieldId) {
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
    /**
     * Handles slot 6, lookAnswer; sets 0x40.
     */
    private boolean onSubmittedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSubmit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes that arrive during binding set new bits
            // and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestContentViewModel viewModel = mViewModel;
        // Each local below is assigned on every path, falling back to 0, false or null when its
        // group is skipped.
        int viewModelPosition;
        int viewModelColorGet;
        String viewModelExerciseGetTopicContent;
        boolean viewModelIsFillBlankGetNot;
        Boolean viewModelIsFillBlankGet;
        boolean viewModelLookAnswerGet;
        String viewModelRightAnswerGet;
        String viewModelAnswerTextGet;
        ObservableArrayList<ExerciseSelectEntity> viewModelSelectItems;

        // 0x1ff is every bit; with no bit set all locals take their defaults and no adapter runs.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Option-list group: rightAnswer (0x1), selectItems (0x10), answerText (0x20) and
            // lookAnswer (0x40), plus a view model change or full invalidation.
            if ((dirtyFlags & 0x1f1L) != 0) {
                ObservableField<String> viewModelRightAnswer;
                ObservableField<String> viewModelAnswerText;
                if (viewModel != null) {
                    // read viewModel.rightAnswer
                    viewModelRightAnswer = viewModel.getRightAnswer();
                    // read viewModel.selectItems
                    viewModelSelectItems = viewModel.getSelectItems();
                    // read viewModel.answerText
                    viewModelAnswerText = viewModel.getAnswerText();
                    // read viewModel.position
                    viewModelPosition = viewModel.getPosition();
                }
                else {
                    // Without a view model all four values fall back, and the registrations below
                    // receive null.
                    viewModelPosition = 0;
                    viewModelRightAnswer = null;
                    viewModelAnswerText = null;
                    viewModelSelectItems = null;
                }

                updateRegistration(0, viewModelRightAnswer);
                updateRegistration(4, viewModelSelectItems);
                updateRegistration(5, viewModelAnswerText);

                if (viewModelRightAnswer != null) {
                    viewModelRightAnswerGet = viewModelRightAnswer.get();
                }
                else {
                    viewModelRightAnswerGet = null;
                }
                if (viewModelAnswerText != null) {
                    viewModelAnswerTextGet = viewModelAnswerText.get();
                }
                else {
                    viewModelAnswerTextGet = null;
                }
            }
            else {
                viewModelRightAnswerGet = null;
                viewModelAnswerTextGet = null;
                viewModelPosition = 0;
                viewModelSelectItems = null;
            }
            // Color (0x2) and exercise (0x4) group, which also includes 0x40 because
            // renderFillBlank shares this mask and takes lookAnswer.
            if ((dirtyFlags & 0x1c6L) != 0) {
                ObservableField<Integer> viewModelColor;
                ObservableField<ExercisesEntity> viewModelExercise;
                if (viewModel != null) {
                    // read viewModel.color
                    viewModelColor = viewModel.getColorRes();
                    // read viewModel.exercise
                    viewModelExercise = viewModel.getExercise();
                }
                else {
                    viewModelExercise = null;
                    viewModelColor = null;
                }

                updateRegistration(1, viewModelColor);
                updateRegistration(2, viewModelExercise);

                Integer viewModelColorBoxed = viewModelColor != null ? viewModelColor.get() : null;
                ExercisesEntity viewModelExerciseGet;
                if (viewModelExercise != null) {
                    viewModelExerciseGet = viewModelExercise.get();
                }
                else {
                    viewModelExerciseGet = null;
                }
                // A null field or null value becomes 0 through safeUnbox.
                viewModelColorGet = ViewDataBinding.safeUnbox(viewModelColorBoxed);
                if (viewModelExerciseGet != null) {
                    // read viewModel.exercise.get().topicContent
                    viewModelExerciseGetTopicContent = viewModelExerciseGet.getTopicContent();
                }
                else {
                    viewModelExerciseGetTopicContent = null;
                }
            }
            else {
                viewModelExerciseGetTopicContent = null;
                viewModelColorGet = 0;
            }
            // fillBlank group: its own bit 0x8, or a view model change or invalidation.
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<Boolean> viewModelIsFillBlank;
                if (viewModel != null) {
                    // read viewModel.fillBlank
                    viewModelIsFillBlank = viewModel.getFillBlank();
                }
                else {
                    viewModelIsFillBlank = null;
                }

                updateRegistration(3, viewModelIsFillBlank);

                if (viewModelIsFillBlank != null) {
                    viewModelIsFillBlankGet = viewModelIsFillBlank.get();
                }
                else {
                    viewModelIsFillBlankGet = null;
                }
                // A null fillBlank unboxes to false, so the negation is true.
                viewModelIsFillBlankGetNot = !ViewDataBinding.safeUnbox(viewModelIsFillBlankGet);
            }
            else {
                viewModelIsFillBlankGetNot = false;
                viewModelIsFillBlankGet = null;
            }
            // 0x1f7 is the union of 0x1f1 and 0x1c6, because both bindGroup and renderFillBlank
            // take lookAnswer; for example, an answerText-only change (0x20) still reads
            // lookAnswer for bindGroup.
            if ((dirtyFlags & 0x1f7L) != 0) {
                ObservableField<Boolean> viewModelLookAnswer;
                if (viewModel != null) {
                    // read viewModel.lookAnswer
                    viewModelLookAnswer = viewModel.getLookAnswer();
                }
                else {
                    viewModelLookAnswer = null;
                }

                updateRegistration(6, viewModelLookAnswer);

                // A null field or a null value gives false.
                viewModelLookAnswerGet = ViewDataBinding.safeUnbox(viewModelLookAnswer != null ? viewModelLookAnswer.get() : null);
            }
            else {
                viewModelLookAnswerGet = false;
            }
        }
        else {
            viewModelLookAnswerGet = false;
            viewModelExerciseGetTopicContent = null;
            viewModelColorGet = 0;
            viewModelIsFillBlankGetNot = false;
            viewModelPosition = 0;
            viewModelIsFillBlankGet = null;
            viewModelRightAnswerGet = null;
            viewModelAnswerTextGet = null;
            viewModelSelectItems = null;
        }
        // getPosition has no observable registration, so the FillBlankView only gets a new
        // position when the view model is set or everything is invalidated; bindGroup, under
        // 0x1f1, reads it more often.
        if ((0x180L & dirtyFlags) != 0) {

            FillBlankView.setViewPosition(this.fillBlankView, viewModelPosition);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The FillBlankView gets the boxed value and the question text its negation; with
            // fillBlank false the text view is passed true and the blank view false.
            ClickUtils.setVisible(this.fillBlankView, viewModelIsFillBlankGet);
            ClickUtils.setVisible(this.questionText, Boolean.valueOf(viewModelIsFillBlankGetNot));
        }
        if ((dirtyFlags & 0x1c6L) != 0) {

            // Example: an exercise change (0x4) refreshes this call and, through 0x184, the
            // question text; a color change (0x2) refreshes only this call.
            ExerciseSelectedViewGroup.renderFillBlank(this.fillBlankView, viewModelExerciseGetTopicContent, (String) null, viewModelLookAnswerGet, viewModelColorGet);
        }
        // The question TextView depends only on the exercise content, so color (0x2) and
        // lookAnswer (0x40) changes leave it alone.
        if ((dirtyFlags & 0x184L) != 0) {

            ExerciseSelectedViewGroup.renderContent(this.questionText, viewModelExerciseGetTopicContent);
        }
        // Example: an answerText change (0x20) reaches only this call among the adapters.
        if ((dirtyFlags & 0x1f1L) != 0) {

            ExerciseSelectedViewGroup.bindGroup(this.selectedOptions, viewModelLookAnswerGet, viewModelRightAnswerGet, viewModelAnswerTextGet, viewModelSelectItems, viewModelPosition);
        }
    }
}
