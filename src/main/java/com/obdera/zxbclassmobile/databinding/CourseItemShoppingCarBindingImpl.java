/*
 * Binds a ShoppingCarItemViewModel to a selectable cart card. Six ObservableFields of the view
 * model (title, subtitle, selected, course, count and priceText) are registered in local slots 0
 * to 5, and each one sets its own dirty bit, 0x1 to 0x20. Bit 0x40 marks a replaced view model and
 * 0x80 a full invalidation. Setters and change callbacks only set bits and request a rebind.
 * executeBindings then reads and writes only the groups whose mask overlaps the pending bits.
 * Every mask includes 0x40 and 0x80, so a new view model or invalidateAll refreshes every view.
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

public class CourseItemShoppingCarBindingImpl extends CourseItemShoppingCarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with ids but no bound expressions sit in slots 13 to 15; the bindings array is
        // sized 16 to hold them.
        sViewsWithIds.put(R.id.ll_time_layout, 13);
        sViewsWithIds.put(R.id.ll_teacher_layout, 14);
        sViewsWithIds.put(R.id.v_line, 15);
    }
    // views
    private final com.pritaren.commonlib.view.ShadowLayout mboundView0;
    /**
     * The selection toggle image: its icon follows viewModel.selected, and a click runs the
     * switch-selected command.
     */
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * The layout that runs the open-detail command when clicked.
     */
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Shown or hidden according to whether the course has a head teacher name.
     */
    private final android.widget.LinearLayout mboundView7;

    public CourseItemShoppingCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CourseItemShoppingCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, one for each updateRegistration slot 0 to 5
        // in executeBindings.
        super(bindingComponent, root, 6
            , (com.obdera.zxbclassmobile.app.widget.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.pritaren.commonlib.view.connerlayout.RoundImageView) bindings[8]
            , (com.pritaren.commonlib.view.connerlayout.RoundImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[15]
            );
        // Clears the tags that mapBindings matched on for the bound views; the id-only views in
        // slots 13 to 15 are not touched.
        this.courseNameView.setTag(null);
        this.mboundView0 = (com.pritaren.commonlib.view.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.headTeacherAvatarView.setTag(null);
        this.teacherAvatarView.setTag(null);
        this.headTeacherNameView.setTag(null);
        this.teacherNameView.setTag(null);
        this.timeDescriptionView.setTag(null);
        this.priceView.setTag(null);
        this.originalPriceView.setTag(null);
        this.sellMessageView.setTag(null);
        setRootTag(root);
        // Starts with a full binding, so the card shows data before any field changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone is enough, because every mask tested in executeBindings includes
                // it.
                mDirtyFlags = 0x80L;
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
        // Only this variable id is accepted; any other id returns false and the variable is
        // ignored.
        if (31 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.course.shoppingcar.ShoppingCarItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.course.shoppingcar.ShoppingCarItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every mask, so a new view model makes executeBindings re-read
            // every field, re-register all six slots and rebind both click commands.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot passed to updateRegistration, and each cast matches the field
        // type registered in that slot; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCourse((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.CourseBean>) object, fieldId);
            case 4 :
                return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelPriceText((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-value change (BR._all) sets the title's bit 0x1; any other field id returns
        // false and no rebind follows. The five handlers below follow the same rule for bits 0x2
        // to 0x20.
        if (fieldId == com.obdera.zxbclassmobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == com.obdera.zxbclassmobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == com.obdera.zxbclassmobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCourse(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.CourseBean> ViewModelCourse, int fieldId) {
        if (fieldId == com.obdera.zxbclassmobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == com.obdera.zxbclassmobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceText(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelPriceText, int fieldId) {
        if (fieldId == com.obdera.zxbclassmobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set while binding is running start
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdera.zxbclassmobile.course.shoppingcar.ShoppingCarItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelected = null;
        java.lang.Boolean viewModelSelectedGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet = false;
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.CourseBean> viewModelCourse = null;
        com.obdera.zxbclassmobile.course.entities.CourseBean viewModelCourseGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCount = null;
        java.lang.Integer viewModelCountGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCountGet = 0;
        java.lang.String viewModelCourseTeacherAvatar = null;
        java.lang.String viewModelCourseHeadTeacherAvatar = null;
        java.lang.String viewModelCourseCourseName = null;
        java.lang.String viewModelCourseHeadTeacherName = null;
        java.lang.String viewModelCourseCourseLabel = null;
        java.lang.String viewModelCourseSellmsg = null;
        java.lang.String viewModelCourseTeacherName = null;
        boolean headTeacherNameNotEmpty = false;
        GuardedAction<java.lang.Object> viewModelOpenDetailCommand = null;
        GuardedAction<java.lang.Object> viewModelSwitchSelectedCommand = null;
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> viewModelPriceText = null;
        android.text.SpannableStringBuilder viewModelPriceTextGet = null;

        // 0xff covers every bit. Each group below narrows this to its own bit plus 0x40 and 0x80,
        // so an unrelated change skips it.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // When there is no view model this passes null, which removes the listener from
                // whatever field slot 0 held before; the same holds for the other five slots.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            // selected may hold null; safeUnbox turns that into false, so setSelectedIcon always
            // receives a plain boolean.
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                updateRegistration(2, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }


                // read safeUnbox(viewModel.selected.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedGet);
            }



            // Course and count share the mask 0xd8 because the avatar loads below use values from
            // both. For example, a count change gives 0x10, which passes here but fails 0xc8, so
            // both avatars reload while the names and label keep their earlier values.
            if ((dirtyFlags & 0xd8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.course
                    viewModelCourse = viewModel.getCourse();
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                }
                // Both slots are registered again whenever either one is dirty, since both are
                // read in this one pass.
                updateRegistration(3, viewModelCourse);
                updateRegistration(4, viewModelCount);


                if (viewModelCourse != null) {
                    // read viewModel.course.get()
                    viewModelCourseGet = viewModelCourse.get();
                }
                // A null count, or no count field at all, becomes 0 through safeUnbox below, and
                // that 0 is what both loadImage calls receive.
                if (viewModelCount != null) {
                    // read viewModel.count.get()
                    viewModelCountGet = viewModelCount.get();
                }


                if (viewModelCourseGet != null) {
                    // read viewModel.course.get().teacher_avatar
                    viewModelCourseTeacherAvatar = viewModelCourseGet.getTeacher_avatar();
                    // read viewModel.course.get().head_teacher_avatar
                    viewModelCourseHeadTeacherAvatar = viewModelCourseGet.getHead_teacher_avatar();
                }


                // read safeUnbox(viewModel.count.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCountGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountGet);

                // The names, label and sell message come only from the course, so this narrower
                // test skips them when only the count changed.
                if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModelCourseGet != null) {
                        // read viewModel.course.get().course_name
                        viewModelCourseCourseName = viewModelCourseGet.getCourse_name();
                        // read viewModel.course.get().head_teacher_name
                        viewModelCourseHeadTeacherName = viewModelCourseGet.getHead_teacher_name();
                        // read viewModel.course.get().course_label
                        viewModelCourseCourseLabel = viewModelCourseGet.getCourse_label();
                        // read viewModel.course.get().sellmsg
                        viewModelCourseSellmsg = viewModelCourseGet.getSellmsg();
                        // read viewModel.course.get().teacher_name
                        viewModelCourseTeacherName = viewModelCourseGet.getTeacher_name();
                    }


                    // read !TextUtils.isEmpty(viewModel.course.get().head_teacher_name)
                    headTeacherNameNotEmpty = !TextUtils.isEmpty(viewModelCourseHeadTeacherName);
                }
            }
            // The commands are plain getters, not observable fields, so they are read only for a
            // new view model or a full invalidation, and no slot is registered for them.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.openDetailCommand
                    viewModelOpenDetailCommand = viewModel.getOpenDetailCommand();
                    // read viewModel.switchSelectedCommand
                    viewModelSwitchSelectedCommand = viewModel.getSwitchSelectedCommand();
                }
            }
            // priceText has its own bit and mask, so a price change re-reads only this field and
            // rebinds only priceView.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.getPriceText();
                }
                updateRegistration(5, viewModelPriceText);


                if (viewModelPriceText != null) {
                    // read viewModel.priceText.get()
                    viewModelPriceTextGet = viewModelPriceText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd8L) != 0) {

            // The count is passed as the placeholder of loadImage, so the avatars depend on
            // it as well as on the course.
            ViewBindings.loadImage(headTeacherAvatarView, viewModelCourseHeadTeacherAvatar, androidxDatabindingViewDataBindingSafeUnboxViewModelCountGet, 0, 0);
            ViewBindings.loadImage(teacherAvatarView, viewModelCourseTeacherAvatar, androidxDatabindingViewDataBindingSafeUnboxViewModelCountGet, 0, 0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            ViewBindings.setCustomText(courseNameView, viewModelCourseCourseLabel, viewModelCourseCourseName);
            // Visible only when head_teacher_name is neither null nor empty; an empty name gives
            // false.
            ClickUtils.setVisible(mboundView7, Boolean.valueOf(headTeacherNameNotEmpty));
            ViewBindings.setText(headTeacherNameView, viewModelCourseHeadTeacherName);
            ViewBindings.setText(teacherNameView, viewModelCourseTeacherName);
            ViewBindings.setText(sellMessageView, viewModelCourseSellmsg);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Both click handlers are rebound only on 0x40 or 0x80, matching the mask that read
            // the commands above.
            ClickUtils.bindClick(mboundView1, viewModelSwitchSelectedCommand, false);
            ClickUtils.bindClick(mboundView2, viewModelOpenDetailCommand, false);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Runs on bit 0x4, so toggling selection updates only the icon and leaves the commands
            // and the other texts alone.
            CourseViewUtils.setSelectedIcon(mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The view model's title is written to timeDescriptionView, and further down its
            // subtitle goes to originalPriceView; the course's own time and price fields are not
            // read in this binding.
            ViewBindings.setText(timeDescriptionView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Receives the SpannableStringBuilder itself instead of a String.
            ViewBindings.setBuilderText(priceView, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewBindings.setText(originalPriceView, viewModelSubtitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.selected
        flag 3 (0x8L): viewModel.course
        flag 4 (0x10L): viewModel.count
        flag 5 (0x20L): viewModel.priceText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
