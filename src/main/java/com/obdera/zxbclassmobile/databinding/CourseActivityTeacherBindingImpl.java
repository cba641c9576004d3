/*
 * Binds the teacher detail layout to a CourseTeacherViewModel. The teacher record fills an avatar
 * image and five text views, a loading flag is passed to finishRefresh on the refresh layout, and
 * two commands are bound to the back button's click and to the refresh layout. setViewModel and
 * the two observed fields set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock and runs only the blocks whose mask intersects them,
 * re-registering listener slot 0 (teacher) and slot 1 (loading) whenever their block runs.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher.CourseTeacherViewModel;
import com.obdera.zxbclassmobile.course.entities.TeacherBean;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseActivityTeacherBindingImpl extends CourseActivityTeacherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views with no expressions are found by id in slots 9 to 12, so mapBindings is sized
        // at 13.
        sViewsWithIds.put(R.id.rl_titlebar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.tablayout, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageButton backButton;
    @NonNull
    private final AppCompatImageView avatarImage;
    @NonNull
    private final SmartRefreshLayout refreshLayout;
    @NonNull
    private final AppCompatTextView graduatedSchoolText;

    public CourseActivityTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CourseActivityTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots: 0 for the teacher field and 1 for the loading field, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[9]
            , (XTabLayout) bindings[11]
            , (Toolbar) bindings[10]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (ViewPager) bindings[12]
            );
        // Views bound only here stay private; the rest went to the super constructor.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.avatarImage = (AppCompatImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.graduatedSchoolText = (AppCompatTextView) bindings[8];
        this.graduatedSchoolText.setTag(null);
        // Clearing the tags drops the binding markers mapBindings used to find these views.
        this.vALUEEducationTextString.setTag(null);
        this.vALUEEducationAgeTextString.setTag(null);
        this.vALUETeacherNameTextString.setTag(null);
        this.vALUESubjectTextString.setTag(null);
        setRootTag(root);
        // Schedules the first pass with 0x8, a bit that every block mask in executeBindings
        // contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORs, since 0x8 alone already selects every block.
            mDirtyFlags = 0x8L;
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
        // Id 27 is the view model, the only variable accepted. Other ids return false, and an
        // object of the wrong type under id 27 throws ClassCastException.
        if (27 == variableId) {
            setViewModel((CourseTeacherViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CourseTeacherViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every block mask, so a new model refreshes all views and moves both
            // listener registrations onto its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the reporting slot back to its dirty bit; unknown slots return false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onTeacherChanged((ObservableField<TeacherBean>) object, fieldId);
            case 1 :
                return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTeacherChanged(ObservableField<TeacherBean> ViewModelTeacher, int fieldId) {
        // Only fieldId 0, the whole-object change reported on set, counts. It sets 0x1, which
        // selects the teacher block alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableField<Boolean> ViewModelLoading, int fieldId) {
        // Sets 0x2, which selects only the loading block.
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
            // Copy and clear under the lock, so a change made during this pass sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseTeacherViewModel viewModel = this.viewModel;
        String teachAvatar = null;
        boolean viewModelLoading = false;
        GuardedAction<Object> viewModelRetryCommand = null;
        GuardedAction<Object> viewModelRefreshCommand = null;
        String teachName = null;
        String education = null;
        String educationAge = null;
        String subject = null;
        String graduatedSchool = null;

        // Masks: 0xd is 0x1|0x4|0x8 (teacher), 0xe is 0x2|0x4|0x8 (loading), 0xc is 0x4|0x8
        // (commands). For example, a loading change alone gives 0x2, so only finishRefresh runs,
        // and the text views are left untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<TeacherBean> viewModelTeacher = null;
                if (viewModel != null) {
                    viewModelTeacher = viewModel.getTeacher();
                }
                // Passing null removes the old registration, so a replaced model's teacher field
                // no longer triggers rebinds.
                updateRegistration(0, viewModelTeacher);
                TeacherBean teacher = null;
                if (viewModelTeacher != null) {
                    teacher = viewModelTeacher.get();
                }
                // With no model, no field or a null teacher, all six strings stay null, and the
                // image and text views receive null.
                if (teacher != null) {
                    teachAvatar = teacher.getTeach_avatar();
                    education = teacher.getEducation();
                    educationAge = teacher.getEducation_age();
                    subject = teacher.getSubject();
                    graduatedSchool = teacher.getGraduated_school();
                    teachName = teacher.getTeach_name();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Boolean> loadingField = null;
                if (viewModel != null) {
                    loadingField = viewModel.getLoading();
                }
                updateRegistration(1, loadingField);
                // A missing field or null value is passed to finishRefresh as false.
                viewModelLoading = ViewDataBinding.safeUnbox(loadingField != null ? loadingField.get() : null);
            }
            // The commands are not observable, so they are read only on model replacement or full
            // invalidation; with a null model, both stay null.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelRetryCommand = viewModel.getRetryCommand();
                viewModelRefreshCommand = viewModel.getRefreshCommand();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // The back button's click runs the retry command.
            ClickUtils.bindClick(this.backButton, viewModelRetryCommand, false);
            ViewBindings.setRefreshListeners(this.refreshLayout, viewModelRefreshCommand, (GuardedAction) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindings.finishRefresh(this.refreshLayout, viewModelLoading);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindings.loadImage(this.avatarImage, teachAvatar, 0, 0, 0);
            ViewBindings.setText(this.graduatedSchoolText, graduatedSchool);
            ViewBindings.setText(this.vALUEEducationTextString, education);
            ViewBindings.setText(this.vALUEEducationAgeTextString, educationAge);
            ViewBindings.setText(this.vALUETeacherNameTextString, teachName);
            ViewBindings.setText(this.vALUESubjectTextString, subject);
        }
    }
    // dirty flags: 0x1 teacher, 0x2 loading, 0x4 the view model, 0x8 the initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
