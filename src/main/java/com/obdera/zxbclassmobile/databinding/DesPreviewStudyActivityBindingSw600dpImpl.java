/*
 * Binds a DesPreviewStudyViewModel to a ten-slot layout with a title bar, a back button, title
 * text, an empty-tip view, a content container and four text views. Six ObservableFields of the
 * view model are registered as local fields 0-5, and each owns one bit of mDirtyFlags. When a
 * field fires, onFieldChange sets its bit and the base class schedules executeBindings.
 * setViewModel sets bit 0x40 and invalidateAll sets bit 0x80. executeBindings takes and clears the
 * flags under the lock, re-reads only the fields whose bit or the view-model or full bit is set,
 * then writes the values to views through ClickUtils, ViewBindings, EmptyTipView and
 * StudyLinkStyler.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.app.widget.EmptyTipView;
import com.obdera.zxbclassmobile.study.des.previewstudy.DesPreviewStudyViewModel;
import com.obdera.zxbclassmobile.study.studytab.linkstyle.StudyLinkStyler;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;

public class DesPreviewStudyActivityBindingSw600dpImpl extends DesPreviewStudyActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Only the title bar, which has an id but no binding
        // expression, is mapped by id, to slot 9 of the bindings array, so the constructor can
        // pass it to the superclass.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_titlebar, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageButton mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final EmptyTipView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    // variables
    // bits 0-5: observable fields of the view model, bit 6: viewModel, bit 7: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 10-slot array before the private constructor runs: slots
     * 0-8 come from tagged views and slot 9 from the id table.
     */
    public DesPreviewStudyActivityBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DesPreviewStudyActivityBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, matching ids 0-5 in updateRegistration
        // and onFieldChange; slot 9 becomes the title bar view held by the superclass.
        super(bindingComponent, root, 6
                , (RelativeLayout) bindings[9]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to find the view, once the
        // reference is cached in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EmptyTipView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // After the root is tagged with this binding, invalidateAll schedules the first full bind;
        // until that pass clears the flags, hasPendingBindings reports true.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with the full-rebind bit 0x80, which every mask in
     * executeBindings includes, so the next pass re-reads all fields and rewrites all bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * There are no child bindings, so pending work means exactly a nonzero mDirtyFlags, read under
     * the same lock its writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 40 is handled, and it is routed to setViewModel, which notifies with the
     * same id; any other id returns false and changes nothing. A value of another type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.des.previewstudy.DesPreviewStudyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing a new view model, null included, sets bit 0x40; every read mask in executeBindings
     * contains it, so all six fields are fetched from the new object and their listeners are moved
     * by updateRegistration.
     */
    public void setViewModel(@Nullable com.obdera.zxbclassmobile.study.des.previewstudy.DesPreviewStudyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * The local id is the one passed to updateRegistration; returning true makes the base class
     * request a rebind, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreLearnStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDescriptionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmptyClickListener((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener>) object, fieldId);
            case 4 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * This handler, like the five below it, marks its bit only for fieldId 0, the whole-value
     * notification an ObservableField sends on set; any other id returns false.
     */
    private boolean onChangeViewModelPreLearnStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPreLearnStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionText(androidx.databinding.ObservableField<java.lang.String> ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyClickListener(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener> ViewModelEmptyClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only the view groups whose mask meets the captured flags are touched. Example: a title
     * change sets 0x10; 0xd0 & 0x10 is nonzero, so only the title field is re-read and mboundView2
     * is rewritten, while the 0xc0 click block is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and cleared under the lock, a field change that arrives
        // during this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local. Every value below defaults to null, 0 or
        // false, and those defaults reach the views when the view model is null.
        DesPreviewStudyViewModel viewModel = this.viewModel;
        GuardedAction viewModelBackAction = null;
        GuardedAction<Object> viewModelLeftButtonAction = null;
        GuardedAction<Object> viewModelPreLearnAction = null;
        int viewModelPreLearnStatusGet = 0;
        java.lang.String viewModelDescriptionTextGet = null;
        java.lang.Boolean viewModelShowEmptyGet = null;
        boolean viewModelShowEmptyGetBoolNot = false;
        EmptyTipView.OnEmptyViewClickListener viewModelEmptyClickListenerGet = null;
        java.lang.String viewModelTitleTextGet = null;
        java.lang.String viewModelSubtitleTextGet = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // The three actions are plain members, not observables, so they are re-read only when
            // the view model itself changes or on a full rebind.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelBackAction = viewModel.backCommand;
                viewModelLeftButtonAction = viewModel.getRefreshCommand();
                viewModelPreLearnAction = viewModel.getClickCommand();
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<java.lang.Integer> viewModelPreLearnStatus = null;
                if (viewModel != null) {
                    viewModelPreLearnStatus = viewModel.getEnergyType();
                }
                // updateRegistration moves local listener 0 to the current field, or drops it when
                // the field is null, so set() calls on a replaced view model's field no longer
                // dirty this binding.
                updateRegistration(0, viewModelPreLearnStatus);
                // safeUnbox turns a null Integer into 0, so applyPreLearnTextStyle always gets a
                // primitive.
                viewModelPreLearnStatusGet = ViewDataBinding.safeUnbox(viewModelPreLearnStatus != null ? viewModelPreLearnStatus.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<java.lang.String> viewModelDescriptionText = null;
                if (viewModel != null) {
                    viewModelDescriptionText = viewModel.getNumText();
                }
                updateRegistration(1, viewModelDescriptionText);
                if (viewModelDescriptionText != null) {
                    viewModelDescriptionTextGet = viewModelDescriptionText.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<java.lang.Boolean> viewModelShowEmpty = null;
                if (viewModel != null) {
                    viewModelShowEmpty = viewModel.getLoadingField();
                }
                updateRegistration(2, viewModelShowEmpty);
                if (viewModelShowEmpty != null) {
                    viewModelShowEmptyGet = viewModelShowEmpty.get();
                }
                // This inverse drives the content container. A null Boolean unboxes to false, so
                // with no value the flag is true (null -> false -> true).
                viewModelShowEmptyGetBoolNot = !ViewDataBinding.safeUnbox(viewModelShowEmptyGet);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<EmptyTipView.OnEmptyViewClickListener> viewModelEmptyClickListener = null;
                if (viewModel != null) {
                    viewModelEmptyClickListener = viewModel.getEmptyTipField();
                }
                updateRegistration(3, viewModelEmptyClickListener);
                if (viewModelEmptyClickListener != null) {
                    viewModelEmptyClickListenerGet = viewModelEmptyClickListener.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<java.lang.String> viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitleField();
                }
                updateRegistration(4, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<java.lang.String> viewModelSubtitleText = null;
                if (viewModel != null) {
                    viewModelSubtitleText = viewModel.getTitleText();
                }
                updateRegistration(5, viewModelSubtitleText);
                if (viewModelSubtitleText != null) {
                    viewModelSubtitleTextGet = viewModelSubtitleText.get();
                }
            }
        }
        // Each write block repeats the mask its value was read under, so a view is written only
        // when its source changed, the view model changed or a full rebind was requested.
        if ((0xc0L & dirtyFlags) != 0) {
            // The back, refresh and click commands go to mboundView1, mboundView7 and mboundView8
            // respectively.
            ClickUtils.bindClick(this.mboundView1, viewModelBackAction, false);
            ClickUtils.bindClick(this.mboundView7, viewModelLeftButtonAction, false);
            ClickUtils.bindClick(this.mboundView8, viewModelPreLearnAction, false);
        }
        if ((0xd0L & dirtyFlags) != 0) {
            ViewBindings.setText(this.mboundView2, viewModelTitleTextGet);
        }
        if ((0xc4L & dirtyFlags) != 0) {
            // mboundView3 receives the raw Boolean, which may be null; mboundView4 receives its
            // unboxed inverse, which never is.
            ClickUtils.setVisible(this.mboundView3, viewModelShowEmptyGet);
            ClickUtils.setVisible(this.mboundView4, Boolean.valueOf(viewModelShowEmptyGetBoolNot));
        }
        if ((0xc8L & dirtyFlags) != 0) {
            // The listener is bound on its own bit, apart from visibility, so swapping the
            // listener does not repeat the visibility calls.
            EmptyTipView.bindEmptyView(this.mboundView3, viewModelEmptyClickListenerGet, null);
        }
        if ((0xe0L & dirtyFlags) != 0) {
            ViewBindings.setText(this.mboundView5, viewModelSubtitleTextGet);
        }
        if ((0xc2L & dirtyFlags) != 0) {
            ViewBindings.setText(this.mboundView6, viewModelDescriptionTextGet);
        }
        if ((0xc1L & dirtyFlags) != 0) {
            // Styles mboundView8 from the status value. Its click binding comes from the 0xc0
            // block, so a status change restyles it without rebinding the click.
            StudyLinkStyler.applyPreLearnTextStyle(this.mboundView8, viewModelPreLearnStatusGet);
        }
    }
}
