/*
 * Binds an AnswerQuestViewModel to an eleven-slot exercise layout: a fill-blank view or plain text
 * from the answer entity's topic content, an option group, a result text, two image views, a
 * right-answer text and a text from the entity's text parsing. Nine observables, eight
 * ObservableFields plus the options ObservableArrayList, are registered as local fields 0-8, and
 * each owns one bit of mDirtyFlags; setViewModel sets 0x200 and invalidateAll sets 0x400.
 * executeBindings captures and clears the flags, re-reads each observable whose mask matches, and
 * sends the values out mainly through ExerciseSelectedViewGroup, ViewBindings and ClickUtils.
 * Views fed by several observables use combined masks, and a value shared by such views is read
 * under the union of their masks.
 */
package com.obdera.zxbclassmobile.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.app.widget.FillBlankView;
import com.obdera.zxbclassmobile.study.studysdk.entites.ExerciseSelectEntity;
import com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesAnswerEntity;
import com.obdera.zxbclassmobile.study.studysdk.view.ExerciseSelectedViewGroup;
import com.obdera.zxbclassmobile.study.studysdk.viewmodel.AnswerQuestViewModel;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;

public class ExerciseAnswerQuestContentBindingImpl extends ExerciseAnswerQuestContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * These fields hold slots 0-10 of the mapBindings array. No ids are mapped, so every slot
     * comes from a tagged view that carries a binding expression.
     */
    @NonNull
    private final FillBlankView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ExerciseSelectedViewGroup mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    // variables
    // bits 0-8: observable fields of the view model, bit 9: viewModel, bit 10: full rebind
    private long mDirtyFlags = -1L;

    public ExerciseAnswerQuestContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ExerciseAnswerQuestContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local observable fields, ids 0-8, match the cases in onFieldChange.
        super(bindingComponent, root, 9
                );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FillBlankView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ExerciseSelectedViewGroup) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, replacing the initial -1 flags with 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 lies inside every mask in executeBindings, so a full rebind re-reads all
                // nine observables and rewrites every bound view.
                mDirtyFlags = 0x400L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted; it is routed to setViewModel, which notifies with the
        // same id. A wrong type fails the cast with ClassCastException.
        if (34 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.studysdk.viewmodel.AnswerQuestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdera.zxbclassmobile.study.studysdk.viewmodel.AnswerQuestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every mask, so a new view model, or null, re-fetches all
            // observables, moves their listeners, and re-reads the plain getters getPosition and
            // getAnswerCommand.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the first argument given to updateRegistration. Case 8 carries the
        // options list rather than an ObservableField, and an unknown id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnswerEntity((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesAnswerEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFillBlank((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowImageLayout((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUserAnswer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFillBlankColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelRightAnswer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowAnswerImage((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelShowResult((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelOptions((androidx.databinding.ObservableArrayList<com.obdera.zxbclassmobile.study.studysdk.entites.ExerciseSelectEntity>) object, fieldId);
        }
        return false;
    }
    /**
     * This handler, like every one below, sets its bit only for fieldId 0, the notification a
     * whole-value set produces, and ignores other ids.
     */
    private boolean onChangeViewModelAnswerEntity(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesAnswerEntity> ViewModelAnswerEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFillBlank(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFillBlank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowImageLayout(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowImageLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAnswer(androidx.databinding.ObservableField<java.lang.String> ViewModelUserAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFillBlankColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFillBlankColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightAnswer(androidx.databinding.ObservableField<java.lang.String> ViewModelRightAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAnswerImage(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowAnswerImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowResult(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOptions(androidx.databinding.ObservableArrayList<com.obdera.zxbclassmobile.study.studysdk.entites.ExerciseSelectEntity> ViewModelOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: the user answer changes and sets 0x8. Only 0x7ff, 0x7a8 and 0x7b9 contain that bit,
     * so the option-group inputs and the show-result flag are re-read and bindGroup rebinds
     * mboundView3. The fill-blank, content, image and visibility blocks are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and cleared under the lock, a change that arrives during
        // the pass sets a new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local defaults to null, 0 or false, and these defaults are what reach the views
        // when the view model is null.
        AnswerQuestViewModel viewModel = mViewModel;
        java.lang.String answerGet = null;
        int viewModelFillBlankColorGet = 0;
        java.lang.String textParsingGet = null;
        java.lang.Boolean viewModelIsFillBlankGet = null;
        boolean viewModelIsFillBlankGetBoolNot = false;
        boolean viewModelShowResultGet = false;
        java.lang.String viewModelRightAnswerGet = null;
        java.lang.String rightAnswerText = null;
        ObservableArrayList<ExerciseSelectEntity> viewModelOptions = null;
        int viewModelSelectMode = 0;
        java.lang.String viewModelUserAnswerGet = null;
        int correctGet = 0;
        int topicTypeGet = 0;
        java.lang.String topicContentGet = null;
        boolean viewModelShowAnswerImageGet = false;
        boolean viewModelShowImageLayoutGet = false;
        int isCorrectingGet = 0;
        GuardedAction<Object> viewModelImageClickAction = null;

        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x691 is the union of the inputs to renderFillBlank: answer entity (0x1), fill color
            // (0x10) and show result (0x80), plus the view-model and full bits. The entity and
            // color fields are fetched and registered together here.
            if ((dirtyFlags & 0x691L) != 0) {
                ObservableField<ExercisesAnswerEntity> viewModelAnswerEntity = null;
                ObservableField<java.lang.Integer> viewModelFillBlankColor = null;
                if (viewModel != null) {
                    viewModelAnswerEntity = viewModel.getAnswer();
                    viewModelFillBlankColor = viewModel.getColorRes();
                }
                updateRegistration(0, viewModelAnswerEntity);
                updateRegistration(4, viewModelFillBlankColor);
                ExercisesAnswerEntity viewModelAnswerEntityGet = null;
                if (viewModelAnswerEntity != null) {
                    viewModelAnswerEntityGet = viewModelAnswerEntity.get();
                }
                java.lang.Integer viewModelFillBlankColorBoxed = viewModelFillBlankColor != null ? viewModelFillBlankColor.get() : null;
                // The result-related entity values are read only under 0x601, the mask of the
                // views that use them, so a change to the color or show result alone skips them.
                if ((dirtyFlags & 0x601L) != 0 && viewModelAnswerEntityGet != null) {
                    correctGet = viewModelAnswerEntityGet.getCorrect();
                    textParsingGet = viewModelAnswerEntityGet.getTextParsing();
                    topicTypeGet = viewModelAnswerEntityGet.getTopicType();
                    isCorrectingGet = viewModelAnswerEntityGet.getIsCorrecting();
                }
                // Topic content and answer are read on any 0x691 change, because renderFillBlank
                // needs them even when only the color or show-result bit is set.
                if (viewModelAnswerEntityGet != null) {
                    topicContentGet = viewModelAnswerEntityGet.getTopicContent();
                    answerGet = viewModelAnswerEntityGet.getAnswer();
                }
                // A null color unboxes to 0.
                viewModelFillBlankColorGet = ViewDataBinding.safeUnbox(viewModelFillBlankColorBoxed);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsFillBlank = null;
                if (viewModel != null) {
                    viewModelIsFillBlank = viewModel.getFillBlank();
                }
                updateRegistration(1, viewModelIsFillBlank);
                if (viewModelIsFillBlank != null) {
                    viewModelIsFillBlankGet = viewModelIsFillBlank.get();
                }
                // This inverse drives mboundView2. With a null value, safeUnbox gives false, so
                // the inverse is true while mboundView1 receives null.
                viewModelIsFillBlankGetBoolNot = !ViewDataBinding.safeUnbox(viewModelIsFillBlankGet);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<java.lang.Boolean> viewModelShowImageLayout = null;
                if (viewModel != null) {
                    viewModelShowImageLayout = viewModel.getVideoType();
                }
                updateRegistration(2, viewModelShowImageLayout);
                viewModelShowImageLayoutGet = ViewDataBinding.safeUnbox(viewModelShowImageLayout != null ? viewModelShowImageLayout.get() : null);
            }
            // 0x7a8 collects the inputs of bindGroup: user answer (0x8), right answer (0x20), show
            // result (0x80) and options (0x100), plus the view-model and full bits. getPosition
            // returns a plain value, so it is refreshed only when this block runs.
            if ((dirtyFlags & 0x7a8L) != 0) {
                ObservableField<java.lang.String> viewModelUserAnswer = null;
                ObservableField<java.lang.String> viewModelRightAnswer = null;
                if (viewModel != null) {
                    viewModelUserAnswer = viewModel.getAnswerText();
                    viewModelSelectMode = viewModel.getPosition();
                    viewModelRightAnswer = viewModel.getRightAnswer();
                    viewModelOptions = viewModel.getSelectItems();
                }
                updateRegistration(3, viewModelUserAnswer);
                updateRegistration(5, viewModelRightAnswer);
                updateRegistration(8, viewModelOptions);
                if (viewModelUserAnswer != null) {
                    viewModelUserAnswerGet = viewModelUserAnswer.get();
                }
                if (viewModelRightAnswer != null) {
                    viewModelRightAnswerGet = viewModelRightAnswer.get();
                }
                // The trimmed text is needed only by mboundView9, so it is derived only under
                // 0x620. Example: "<b>A</b> " becomes the Spanned text "A ", then "A"; a null
                // right answer leaves rightAnswerText null.
                if ((dirtyFlags & 0x620L) != 0) {
                    // plain text of the HTML answer, trimmed
                    Spanned viewModelRightAnswerHtml = viewModelRightAnswerGet != null ? Html.fromHtml(viewModelRightAnswerGet) : null;
                    java.lang.String viewModelRightAnswerHtmlString = null;
                    if (viewModelRightAnswerHtml != null) {
                        viewModelRightAnswerHtmlString = viewModelRightAnswerHtml.toString();
                    }
                    if (viewModelRightAnswerHtmlString != null) {
                        rightAnswerText = viewModelRightAnswerHtmlString.trim();
                    }
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<java.lang.Boolean> viewModelShowAnswerImage = null;
                if (viewModel != null) {
                    viewModelShowAnswerImage = viewModel.getPhotoType();
                }
                updateRegistration(6, viewModelShowAnswerImage);
                viewModelShowAnswerImageGet = ViewDataBinding.safeUnbox(viewModelShowAnswerImage != null ? viewModelShowAnswerImage.get() : null);
            }
            // 0x7b9 equals 0x691 | 0x7a8. Show result feeds both renderFillBlank and bindGroup, so
            // it must be re-read whenever either of them runs; otherwise the default false would
            // be passed.
            if ((dirtyFlags & 0x7b9L) != 0) {
                ObservableField<java.lang.Boolean> viewModelShowResult = null;
                if (viewModel != null) {
                    viewModelShowResult = viewModel.getLookAnswer();
                }
                updateRegistration(7, viewModelShowResult);
                viewModelShowResultGet = ViewDataBinding.safeUnbox(viewModelShowResult != null ? viewModelShowResult.get() : null);
            }
            // The image click command comes from a plain getter, so it is refreshed only on a
            // view-model change or a full rebind.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                viewModelImageClickAction = viewModel.getAnswerCommand();
            }
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // mboundView1 receives the raw Boolean, which may be null; mboundView2 receives its
            // unboxed inverse.
            ClickUtils.setVisible(this.mboundView1, viewModelIsFillBlankGet);
            ClickUtils.setVisible(this.mboundView2, Boolean.valueOf(viewModelIsFillBlankGetBoolNot));
        }
        if ((dirtyFlags & 0x691L) != 0) {
            // This call takes topic content, answer, show result and fill color together, which is
            // why its mask spans three observables plus the view-model and full bits.
            ExerciseSelectedViewGroup.renderFillBlank(this.mboundView1, topicContentGet, answerGet, viewModelShowResultGet, viewModelFillBlankColorGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ExerciseSelectedViewGroup.renderContent(this.mboundView10, textParsingGet);
            ExerciseSelectedViewGroup.renderContent(this.mboundView2, topicContentGet);
            ExerciseSelectedViewGroup.showResultText(this.mboundView4, correctGet, isCorrectingGet, topicTypeGet);
            // mboundView5 and mboundView7 both load the entity's answer string as an image, with
            // the three 0 arguments passed as they are. Their visibility and click come from
            // separate masks below.
            ViewBindings.loadImage(this.mboundView5, answerGet, 0, 0, 0);
            ViewBindings.loadImage(this.mboundView7, answerGet, 0, 0, 0);
            ExerciseSelectedViewGroup.setResultVisibility(this.mboundView8, topicTypeGet);
        }
        if ((dirtyFlags & 0x7a8L) != 0) {
            // The group also receives the getPosition value, which is not observable, so a change
            // to it alone does not rebind the group.
            ExerciseSelectedViewGroup.bindGroup(this.mboundView3, viewModelShowResultGet, viewModelRightAnswerGet, viewModelUserAnswerGet, viewModelOptions, viewModelSelectMode);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // mboundView5's visibility follows the field from getPhotoType (bit 0x40), separately
            // from its image, which follows the answer entity.
            ClickUtils.setVisible(this.mboundView5, viewModelShowAnswerImageGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // mboundView6 follows the field from getVideoType on its own bit 0x4.
            ClickUtils.setVisible(this.mboundView6, viewModelShowImageLayoutGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Only mboundView7 gets the click command; mboundView5 shows the same image without
            // one.
            ClickUtils.bindClick(this.mboundView7, viewModelImageClickAction, false);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // mboundView9 receives rightAnswerText, which stays null when the right answer is
            // null.
            ViewBindings.setText(this.mboundView9, rightAnswerText);
        }
    }
}
