/*
 * Shows a teacher's qualification, experience, achievement and self-introduction, each in its own
 * section that is hidden when its text is empty. The view model's loadData() field holds a
 * TeacherBean and is observed in registration slot 0, so replacing the bean or setting a new view
 * model sets a dirty bit and requests a rebind. executeBindings then reads the four strings from
 * the current bean, derives GONE or VISIBLE for each section, and writes text and visibility for
 * all four sections together. A null view model, null field or null bean gives null text for every
 * section and hides all four.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CourseFragmentTeacherIntroduceBindingImpl extends CourseFragmentTeacherIntroduceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is found by ID alone: all nine views, the scroll view root at slot 0 and the
        // section layouts and texts at 1 to 8, are bound ones, matching the count of 9.
        sViewsWithIds = null;
    }

    public CourseFragmentTeacherIntroduceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CourseFragmentTeacherIntroduceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the loadData() field.
        super(bindingComponent, root, 1
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.qualificationLayout = (android.widget.LinearLayout) bindings[1];
        this.qualificationLayout.setTag(null);
        this.qualificationText = (android.widget.TextView) bindings[2];
        this.qualificationText.setTag(null);
        this.experienceLayout = (android.widget.LinearLayout) bindings[3];
        this.experienceLayout.setTag(null);
        this.experienceText = (android.widget.TextView) bindings[4];
        this.experienceText.setTag(null);
        this.achievementLayout = (android.widget.LinearLayout) bindings[5];
        this.achievementLayout.setTag(null);
        this.achievementText = (android.widget.TextView) bindings[6];
        this.achievementText.setTag(null);
        this.introductionLayout = (android.widget.LinearLayout) bindings[7];
        this.introductionLayout.setTag(null);
        this.introductionText = (android.widget.TextView) bindings[8];
        this.introductionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind and is part of 0x7, the mask that decides whether
                // anything is bound.
                dirtyFlags = 0x4L;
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
        // Accepts only variable id 72; other ids return false.
        if (72 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher.CourseTeacherIntroduceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher.CourseTeacherIntroduceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls under mask 0x7 like every other input bit, so a new view model redoes
            // the whole binding.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTeacherChange((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.TeacherBean>) object, fieldId);
        }
        return false;
    }
    private boolean onTeacherChange(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.TeacherBean> ViewModelLoadData, int fieldId) {
        // Only a whole-value change (field id 0), as sent when the field's value is set, marks the
        // teacher data dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change arriving mid-pass triggers another
            // pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelExperienceIsEmpty = false;
        boolean viewModelAchievementIsEmpty = false;
        com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher.CourseTeacherIntroduceViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.TeacherBean> viewModelLoadData = null;
        java.lang.String viewModelLoadDataAchievement = null;
        boolean viewModelIntroductionIsEmpty = false;
        com.obdera.zxbclassmobile.course.entities.TeacherBean remoteFieldViewModelLoadDataGet = null;
        java.lang.String viewModelLoadDataQualification = null;
        boolean viewModelQualificationIsEmpty = false;
        java.lang.String viewModelLoadDataIntroduction = null;
        java.lang.String viewModelLoadDataExperience = null;
        int viewModelQualificationVisibility = 0;
        int viewModelExperienceVisibility = 0;
        int viewModelAchievementVisibility = 0;
        int viewModelIntroductionVisibility = 0;

        // Mask 0x7 covers the teacher field, the view model and the full-rebind bit, so any of
        // them makes this pass read the bean again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadData
                    viewModelLoadData = viewModel.loadData();
                }
                // Registering the current field, or null, replaces whatever slot 0 watched before,
                // so an earlier view model's field can no longer trigger rebinds.
                updateRegistration(0, viewModelLoadData);


                if (viewModelLoadData != null) {
                    // read viewModel.loadData.get()
                    remoteFieldViewModelLoadDataGet = viewModelLoadData.get();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                // With a null bean the four strings stay null, and TextUtils.isEmpty treats null
                // as empty.
                if(remoteFieldViewModelLoadDataGet != null) {
                    // read viewModel.loadData.get().getExperience()
                    viewModelLoadDataExperience = remoteFieldViewModelLoadDataGet.getExperience();
                    // read viewModel.loadData.get().getSelf_introduction()
                    viewModelLoadDataIntroduction = remoteFieldViewModelLoadDataGet.getSelf_introduction();
                    // read viewModel.loadData.get().getAchievement()
                    viewModelLoadDataAchievement = remoteFieldViewModelLoadDataGet.getAchievement();
                    // read viewModel.loadData.get().getQualification()
                    viewModelLoadDataQualification = remoteFieldViewModelLoadDataGet.getQualification();
                }
                // read TextUtils.isEmpty(viewModel.loadData.get().getAchievement())
                viewModelAchievementIsEmpty = android.text.TextUtils.isEmpty(viewModelLoadDataAchievement);
                // read TextUtils.isEmpty(viewModel.loadData.get().getExperience())
                viewModelExperienceIsEmpty = android.text.TextUtils.isEmpty(viewModelLoadDataExperience);
                // read TextUtils.isEmpty(viewModel.loadData.get().getSelf_introduction())
                viewModelIntroductionIsEmpty = android.text.TextUtils.isEmpty(viewModelLoadDataIntroduction);
                // read TextUtils.isEmpty(viewModel.loadData.get().getQualification())
                viewModelQualificationIsEmpty = android.text.TextUtils.isEmpty(viewModelLoadDataQualification);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelAchievementIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIntroductionIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelExperienceIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelQualificationIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // sections with empty text are hidden
                viewModelQualificationVisibility = viewModelQualificationIsEmpty ? View.GONE : View.VISIBLE;
                // Example: an experience of "" or null gives isEmpty true and View.GONE, while "10
                // years" gives View.VISIBLE.
                viewModelExperienceVisibility = viewModelExperienceIsEmpty ? View.GONE : View.VISIBLE;
                viewModelIntroductionVisibility = viewModelIntroductionIsEmpty ? View.GONE : View.VISIBLE;
                viewModelAchievementVisibility = viewModelAchievementIsEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // All four sections are updated in the same pass whichever bit caused it; each layout gets
        // its visibility and its text view gets the string through the app's setText helper.
        if ((dirtyFlags & 0x7L) != 0) {

            this.qualificationLayout.setVisibility(viewModelQualificationVisibility);
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.qualificationText, viewModelLoadDataQualification);
            this.experienceLayout.setVisibility(viewModelExperienceVisibility);
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.experienceText, viewModelLoadDataExperience);
            this.achievementLayout.setVisibility(viewModelAchievementVisibility);
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.achievementText, viewModelLoadDataAchievement);
            this.introductionLayout.setVisibility(viewModelIntroductionVisibility);
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.introductionText, viewModelLoadDataIntroduction);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(viewModel.loadData.get().qualification) ? GONE : VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(viewModel.loadData.get().qualification) ? GONE : VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.loadData.get().experience) ? GONE : VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(viewModel.loadData.get().experience) ? GONE : VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(viewModel.loadData.get().achievement) ? GONE : VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(viewModel.loadData.get().achievement) ? GONE : VISIBLE
        flag 9 (0x200L): TextUtils.isEmpty(viewModel.loadData.get().self_introduction) ? GONE : VISIBLE
        flag 10 (0x400L): TextUtils.isEmpty(viewModel.loadData.get().self_introduction) ? GONE : VISIBLE
    flag mapping end*/

    // variables
    private final android.widget.LinearLayout achievementLayout;
    private final android.widget.TextView achievementText;
    private final android.widget.LinearLayout experienceLayout;
    private final android.widget.TextView experienceText;
    /**
     * Root of the layout at slot 0, held so its tag can be cleared.
     */
    private final androidx.core.widget.NestedScrollView scrollView;
    private final android.widget.LinearLayout introductionLayout;
    private final android.widget.TextView introductionText;
    private final android.widget.LinearLayout qualificationLayout;
    private final android.widget.TextView qualificationText;
}
