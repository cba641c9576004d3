/*
 * Binds a CourseTeacherCourseItemViewModel to a course card. The constructor finds the views,
 * clears their tags and marks the binding dirty. setViewModel and the course field's change
 * callback only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those
 * bits and pushes the affected values into the views. The course is read from an ObservableField
 * registered in local slot 0, so a change to it sets bit 0x1. Replacing the view model sets 0x2,
 * and a full invalidation sets 0x4, which every mask in executeBindings includes. The methods read
 * and write mDirtyFlags only inside synchronized(this).
 */
package com.obdera.zxbclassmobile.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.course.CourseViewUtils;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;

public class CourseItemPrimaryTeachBindingImpl extends CourseItemPrimaryTeachBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have ids but no bound expressions, each mapped to its slot in the bindings
     * array; mapBindings fills slots 11 to 13 from this table, so the array size of 14 passed
     * below must stay above the highest slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_time_layout, 11);
        sViewsWithIds.put(R.id.ll_teacher_layout, 12);
        sViewsWithIds.put(R.id.v_line, 13);
    }
    // views
    private final com.pritaren.commonlib.view.ShadowLayout mboundView0;
    /**
     * Slot 5, the container whose visibility follows whether the course has a head teacher name.
     */
    private final android.widget.LinearLayout mboundView5;

    public CourseItemPrimaryTeachBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree once and returns 14 views indexed by slot, which
        // the private constructor unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CourseItemPrimaryTeachBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding can register, matching the
        // single updateRegistration slot 0 used for viewModel.course.
        super(bindingComponent, root, 1
            , (com.obdera.zxbclassmobile.app.widget.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.pritaren.commonlib.view.connerlayout.RoundImageView) bindings[6]
            , (com.pritaren.commonlib.view.connerlayout.RoundImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[13]
            );
        // Clears the tag that mapBindings matched on for each bound view; the id-only views in
        // slots 11 to 13 are left as they are.
        this.courseNameView.setTag(null);
        this.mboundView0 = (com.pritaren.commonlib.view.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.headTeacherAvatarView.setTag(null);
        this.teacherAvatarView.setTag(null);
        this.headTeacherNameView.setTag(null);
        this.teacherNameView.setTag(null);
        this.timeDescriptionView.setTag(null);
        this.priceView.setTag(null);
        this.originalPriceView.setTag(null);
        this.sellMessageView.setTag(null);
        setRootTag(root);
        // Schedules the first full binding, so the card is filled before any value changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing them: bit 0x4 alone is enough because the
                // masks 0x7, 0x6 and 0x4 all contain it, and 0x4 is the only bit that reapplies
                // the paint flags on originalPriceView.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false, so the caller can tell
        // that the variable does not belong to this layout.
        if (52 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher.CourseTeacherCourseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher.CourseTeacherCourseItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes both the click command (mask 0x6) and every course value (mask
            // 0x7), because a new view model may hold a different course field.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told first, and then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; only slot 0,
        // viewModel.course, is handled, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCourse((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.CourseBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCourse(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.CourseBean> ViewModelCourse, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks bit 0x1;
        // any other field id returns false and causes no rebind.
        if (fieldId == com.obdera.zxbclassmobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock, so a change that arrives
        // during binding sets fresh bits and starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher.CourseTeacherCourseItemViewModel viewModel = this.viewModel;
        GuardedAction viewModelOpenCommand = null;
        java.lang.String viewModelCourseHeadTeacherName = null;
        java.lang.String viewModelCoursePrice = null;
        java.lang.String viewModelCourseSellmsg = null;
        java.lang.String viewModelCourseHeadTeacherAvatar = null;
        java.lang.String viewModelCourseTimeDescription = null;
        java.lang.String viewModelCourseCourseName = null;
        java.lang.String viewModelCourseOriginalPrice = null;
        java.lang.String viewModelCourseTeacherName = null;
        java.lang.String viewModelCourseCourseLabel = null;
        java.lang.String viewModelCourseTeacherAvatar = null;
        java.lang.String originalPriceText = null;
        boolean headTeacherNameNotEmpty = false;
        com.obdera.zxbclassmobile.course.entities.CourseBean viewModelCourseGetValue = null;
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.CourseBean> viewModelCourse = null;

        // Bits 0x1, 0x2 and 0x4 all lead here, so every course value is re-read together. For
        // example, a course change gives 0x1, which passes this test but fails the 0x6 and 0x4
        // tests, so the click command and the paint flags are left untouched.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.openCommand
                    viewModelOpenCommand = viewModel.getOpenCommand();
                }
            }


                // Runs for any dirty bit, because a new view model may expose a different course
                // field.
                if (viewModel != null) {
                    // read viewModel.course
                    viewModelCourse = viewModel.getCourse();
                }
                // Moves the listener to the current course field; when there is no view model it
                // passes null, which drops the listener from any field registered earlier.
                updateRegistration(0, viewModelCourse);


                if (viewModelCourse != null) {
                    // read viewModel.course.get()
                    viewModelCourseGetValue = viewModelCourse.get();
                }


                // With no course, every text and URL stays null and is passed as null to the
                // setters below; headTeacherNameNotEmpty then becomes false.
                if (viewModelCourseGetValue != null) {
                    // read viewModel.course.get().head_teacher_name
                    viewModelCourseHeadTeacherName = viewModelCourseGetValue.getHead_teacher_name();
                    // read viewModel.course.get().price
                    viewModelCoursePrice = viewModelCourseGetValue.getPrice();
                    // read viewModel.course.get().sellmsg
                    viewModelCourseSellmsg = viewModelCourseGetValue.getSellmsg();
                    // read viewModel.course.get().head_teacher_avatar
                    viewModelCourseHeadTeacherAvatar = viewModelCourseGetValue.getHead_teacher_avatar();
                    // read viewModel.course.get().time_description
                    viewModelCourseTimeDescription = viewModelCourseGetValue.getTime_description();
                    // read viewModel.course.get().course_name
                    viewModelCourseCourseName = viewModelCourseGetValue.getCourse_name();
                    // read viewModel.course.get().original_price
                    viewModelCourseOriginalPrice = viewModelCourseGetValue.getOriginal_price();
                    // read viewModel.course.get().teacher_name
                    viewModelCourseTeacherName = viewModelCourseGetValue.getTeacher_name();
                    // read viewModel.course.get().course_label
                    viewModelCourseCourseLabel = viewModelCourseGetValue.getCourse_label();
                    // read viewModel.course.get().teacher_avatar
                    viewModelCourseTeacherAvatar = viewModelCourseGetValue.getTeacher_avatar();
                }


                // read !TextUtils.isEmpty(viewModel.course.get().head_teacher_name)
                headTeacherNameNotEmpty = !TextUtils.isEmpty(viewModelCourseHeadTeacherName);
                // format viewModel.course.get().original_price with R.string.cousre_price_format
                originalPriceText = originalPriceView.getResources().getString(R.string.cousre_price_format, viewModelCourseOriginalPrice);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The course label and the course name are handed to setCustomText as two separate
            // values.
            ViewBindings.setCustomText(courseNameView, viewModelCourseCourseLabel, viewModelCourseCourseName);
            // True only when head_teacher_name is neither null nor empty; for example, an empty
            // name gives false, which is passed to setVisible.
            ClickUtils.setVisible(mboundView5, Boolean.valueOf(headTeacherNameNotEmpty));
            ViewBindings.loadImage(headTeacherAvatarView, viewModelCourseHeadTeacherAvatar, 0, 0, 0);
            ViewBindings.loadImage(teacherAvatarView, viewModelCourseTeacherAvatar, 0, 0, 0);
            ViewBindings.setText(headTeacherNameView, viewModelCourseHeadTeacherName);
            ViewBindings.setText(teacherNameView, viewModelCourseTeacherName);
            ViewBindings.setText(timeDescriptionView, viewModelCourseTimeDescription);
            // The current price goes through CourseViewUtils. The original price is shown as the
            // text already formatted with cousre_price_format.
            CourseViewUtils.setPriceText(priceView, viewModelCoursePrice);
            ViewBindings.setText(originalPriceView, originalPriceText);
            ViewBindings.setText(sellMessageView, viewModelCourseSellmsg);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Rebound only when the view model is replaced or everything is invalidated, because
            // openCommand is read from the view model and not from the course.
            ClickUtils.bindClick(mboundView0, viewModelOpenCommand, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Applied only on a full invalidation (bit 0x4), since it uses no bound value.
            CourseViewUtils.setPaintFlags(originalPriceView, 16);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.course
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
