/*
 * Binds a study-reminder list item. Seven observable fields of the item view model drive the text
 * of several text views and the visibility of one, and the view model's click command is bound to
 * a shadow layout. Each observed field owns the dirty bit equal to its local field id; the view
 * model owns bit 7 and full invalidation owns bit 8. executeBindings snapshots the mask, re-reads
 * and re-registers a field only when its own bit, bit 7 or bit 8 is set, and then updates only the
 * views that depend on it. The click command is not observed and is re-read only on a new view
 * model or a full invalidation.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.mine.news.viewmodel.StudyRemindItemViewModel;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;
import com.pritaren.commonlib.view.ShadowLayout;

public class ItemStudyRemindBindingImpl extends ItemStudyRemindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bits 0-6: observed fields, bit 7: view model, bit 8: invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ShadowLayout mboundView2;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The reminder button icon is found by id and stored at index 8.
        sViewsWithIds.put(R.id.study_remind_btn_icon, 8);
    }

    public ItemStudyRemindBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine binding slots, indexes 0 to 8; only index 8 comes from the id table.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemStudyRemindBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Seven local field slots, one for each ObservableField registered in executeBindings.
        super(bindingComponent, root, 7, (ImageView) bindings[8], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[1], (TextView) bindings[3]);
        this.courseNameText.setTag(null);
        this.createTimeText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ShadowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.newsTitleText.setTag(null);
        this.subContentText.setTag(null);
        this.typeLabelText.setTag(null);
        this.typeNameText.setTag(null);
        setRootTag(root);
        // Starts with a full bind, so every view is filled before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies every mask in executeBindings, so every field is re-read and
            // every view refreshed.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether a field, the view model or a full invalidation, counts as
            // pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the binding id of the view model variable
        if (11 == variableId) {
            setViewModel((StudyRemindItemViewModel) variable);
            return variableSet;
        } else {
            return false;
        }
    }

    public void setViewModel(@Nullable StudyRemindItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        // Every field mask in executeBindings includes 128, so a new view model re-reads all seven
        // fields and the click command.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 create time, 1 type name, 2 sub
        // content, 3 course name, 4 news title, 5 the Boolean visibility flag, 6 type label. Each
        // handler in cases 0 to 6 sets bit n for local id n.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onTimeChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onButtonTextChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onCheckedChanged((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onStatusChanged((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Serves local field 0, the create-time field. Only property id 0 (the whole value) marks it
     * dirty, and true requests a rebind.
     */
    private boolean onTitleChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTimeChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onButtonTextChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * The only handler that takes a Boolean field; local id 5 holds the visibility flag for the
     * sub-content text.
     */
    private boolean onCheckedChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during the bind are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String viewModelCreateTimeGet = null;
        GuardedAction androidxDatabindingViewDataBindingSafeUnboxViewModelClickCommand = null;
        String viewModelCourseNameGet = null;
        ObservableField<String> viewModelSubContent = null;
        ObservableField<String> viewModelCourseName = null;
        ObservableField<String> viewModelStatus = null;
        String viewModelNewsTitleGet = null;
        ObservableField<String> viewModelCreateTime = null;
        StudyRemindItemViewModel viewModel = this.viewModel;
        String viewModelSubContentGet = null;
        ObservableField<String> viewModelNewsTitle = null;
        Boolean viewModelIsNotTypeOneGet = null;
        String viewModelStatusGet = null;
        ObservableField<String> viewModelTypeName = null;
        ObservableField<Boolean> viewModelIsNotTypeOne = null;
        String viewModelTypeNameGet = null;

        // 511 covers bits 0 through 8, so this outer guard passes for any pending change.
        if ((dirtyFlags & 511) != 0) {
            // 385 = 256 + 128 + 1, meaning full invalidation, a new view model or a create-time
            // change. A lone create-time update leaves mask 1, which passes here but fails every
            // later mask such as 386 (1 & 386 = 0), so only createTimeText is touched.
            if ((dirtyFlags & 385) != 0) {
                if (viewModel != null) {
                    viewModelCreateTime = viewModel.getCreateTime();
                }
                // Re-registering before get moves the listener to the current field, or drops it
                // when the view model is null.
                updateRegistration(0, viewModelCreateTime);
                viewModelCreateTimeGet = viewModelCreateTime != null ? viewModelCreateTime.get()
                        : null;
            }
            if ((dirtyFlags & 386) != 0) {
                if (viewModel != null) {
                    viewModelTypeName = viewModel.getTypeName();
                }
                updateRegistration(1, viewModelTypeName);
                viewModelTypeNameGet = viewModelTypeName != null ? viewModelTypeName.get() : null;
            }
            if ((dirtyFlags & 388) != 0) {
                if (viewModel != null) {
                    viewModelSubContent = viewModel.getSubContent();
                }
                updateRegistration(2, viewModelSubContent);
                viewModelSubContentGet = viewModelSubContent != null ? viewModelSubContent.get()
                        : null;
            }
            if ((dirtyFlags & 392) != 0) {
                if (viewModel != null) {
                    viewModelCourseName = viewModel.getCourseName();
                }
                updateRegistration(3, viewModelCourseName);
                viewModelCourseNameGet = viewModelCourseName != null ? viewModelCourseName.get()
                        : null;
            }
            if ((dirtyFlags & 400) != 0) {
                if (viewModel != null) {
                    viewModelNewsTitle = viewModel.getNewsTitle();
                }
                updateRegistration(4, viewModelNewsTitle);
                viewModelNewsTitleGet = viewModelNewsTitle != null ? viewModelNewsTitle.get()
                        : null;
            }
            // Mask 384 excludes all field bits, so the click command is fetched only on a new view
            // model or a full invalidation; with a null view model it stays null.
            if ((dirtyFlags & 384) != 0 && viewModel != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelClickCommand
                        = viewModel.getClickCommand();
            }
            // 416 = 384 + 32, the Boolean flag in local slot 5.
            if ((dirtyFlags & 416) != 0) {
                if (viewModel != null) {
                    viewModelIsNotTypeOne = viewModel.isNotTypeOne();
                }
                updateRegistration(5, viewModelIsNotTypeOne);
                viewModelIsNotTypeOneGet = viewModelIsNotTypeOne != null
                        ? viewModelIsNotTypeOne.get()
                        : null;
            }
            // 448 = 384 + 64, slot 6, read through getTypeLabel and shown in typeLabelText.
            if ((dirtyFlags & 448) != 0) {
                if (viewModel != null) {
                    viewModelStatus = viewModel.getTypeLabel();
                }
                updateRegistration(6, viewModelStatus);
                viewModelStatusGet = viewModelStatus != null ? viewModelStatus.get() : null;
            }
        }
        // Binds the command to the shadow layout at index 2; when the view model is null, a null
        // command is passed through.
        if ((dirtyFlags & 384) != 0) {
            ClickUtils.bindClick(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelClickCommand, false);
        }
        if ((dirtyFlags & 448) != 0) {
            ViewBindings.setText(this.typeLabelText, viewModelStatusGet);
        }
        if ((dirtyFlags & 400) != 0) {
            ViewBindings.setText(this.newsTitleText, viewModelNewsTitleGet);
        }
        if ((dirtyFlags & 392) != 0) {
            ViewBindings.setText(this.courseNameText, viewModelCourseNameGet);
        }
        // subContentText takes its visibility from slot 5 and its text from slot 2 under separate
        // masks, so either can change alone. A null flag reaches setVisible as null.
        if ((dirtyFlags & 416) != 0) {
            ClickUtils.setVisible(this.subContentText, viewModelIsNotTypeOneGet);
        }
        if ((dirtyFlags & 388) != 0) {
            ViewBindings.setText(this.subContentText, viewModelSubContentGet);
        }
        if ((dirtyFlags & 385) != 0) {
            ViewBindings.setText(this.createTimeText, viewModelCreateTimeGet);
        }
        // A type-name change (bit 1) reaches only this view.
        if ((dirtyFlags & 386) != 0) {
            ViewBindings.setText(this.typeNameText, viewModelTypeNameGet);
        }
    }
}
