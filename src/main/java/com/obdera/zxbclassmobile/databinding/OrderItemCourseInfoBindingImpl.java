/*
 * Binds one course row to a CourseItemVM: the course name, price text, time-range text, a badge
 * driven by isFirst, a divider driven by the negation of isLast, and the row's click command.
 * Setting the model, or a change to one of its three observed fields, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes the bits and clears them under the lock,
 * re-reads only the values those bits cover, and pushes them to the views. Each read of an
 * observable field re-registers it in a fixed slot, so swapping the model moves the listeners onto
 * the new model's fields.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.pay.entities.ConfirmOrderEntity;
import com.obdera.zxbclassmobile.pay.vm.confirm.CourseItemVM;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;

public class OrderItemCourseInfoBindingImpl extends OrderItemCourseInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 7 has no expression and is found only by this id, then handed to the superclass as its
     * RelativeLayout argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_user_info, 7);
    }
    // views
    private final LinearLayout userInfoLayout;
    /**
     * Slot 1; its visibility follows isFirst of the bean held in courseField.
     */
    private final TextView firstBadgeView;
    private final RelativeLayout courseRootLayout;
    /**
     * Slot 6; its visibility follows the negation of isLast, so the last row gets false.
     */
    private final View lastDividerView;

    public OrderItemCourseInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an 8-entry array, indices 0 to 7: slots 0 to 6 come
        // from tagged views and slot 7 from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderItemCourseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable slots, matching ids 0, 1 and 2 in onFieldChange and
        // in the updateRegistration calls.
        super(bindingComponent, root, 3
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[7]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.nameText.setTag(null);
        this.userInfoLayout = (LinearLayout) bindings[0];
        this.userInfoLayout.setTag(null);
        this.firstBadgeView = (TextView) bindings[1];
        this.firstBadgeView.setTag(null);
        this.courseRootLayout = (RelativeLayout) bindings[2];
        this.courseRootLayout.setTag(null);
        this.lastDividerView = (View) bindings[6];
        this.lastDividerView.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so invalidateAll replaces the all-ones start
        // value with 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every section mask in executeBindings (0x18, 0x19, 0x1a,
                // 0x1c), so a full invalidation re-reads and rewrites every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits whose pass has been scheduled but has not yet
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id of courseItemModel; any other id changes nothing and returns
        // false, signalling that the variable does not belong to this layout.
        if (16 == variableId) {
            setCourseItemModel((CourseItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseItemModel(CourseItemVM courseItemModel) {
        // The reference is stored before the bit is set, so the pass that the bit triggers reads
        // the new model; 0x8 falls inside the 0x18, 0x19, 0x1a and 0x1c masks, so every section
        // runs.
        this.mCourseItemModel = courseItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that was passed to updateRegistration: 0 holds courseField, 1 the
     * timeRange field and 2 the priceText field. Returning true means a bit was marked and a
     * rebind is due.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCoursesChanged((ObservableField<ConfirmOrderEntity.CoursesBean>) object, fieldId);
            case 1 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onCoursesChanged(ObservableField<ConfirmOrderEntity.CoursesBean> CoursesBean, int fieldId) {
        // ObservableField.set notifies with field id 0, so only a replaced value marks bit 0x1;
        // other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered for the timeRange field, so this handler sets 0x2, the bit the
     * statusText section tests.
     */
    private boolean onNameChanged(ObservableField<String> name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered for the priceText field, so this handler sets 0x4, the bit the
     * priceText section tests.
     */
    private boolean onDescriptionChanged(ObservableField<String> description, int fieldId) {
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
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String courseName = null;
        CourseItemVM courseItemModel = mCourseItemModel;
        ConfirmOrderEntity.CoursesBean courseModelCoursesBean = null;
        boolean courseModelCoursesBeanIsLast = false;
        boolean courseItemModelCourseModelCoursesBeanIsLast1 = false;
        boolean courseModelCoursesBeanIsFirst = false;
        GuardedAction<Object> courseItemModelGetClickCommand = null;
        String pricetext = null;
        ObservableField<ConfirmOrderEntity.CoursesBean> courseModel = null;
        ObservableField<String> pricedata = null;
        String timeRange = null;
        ConfirmOrderEntity.CoursesBean courseModel1 = null;
        ObservableField<String> timerange = null;

        // 0x1f matches any of the five flags, and the inner 0x18 test limits the course and click
        // reads to a model change or a full invalidation. Example: only the price field fires, so
        // dirtyFlags is 0x4 and 0x4 & 0x18 is 0; courseName stays null, but the name write below
        // is skipped as well, so nameText keeps its text.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {

                if (courseItemModel != null) {
                    // read courseItemModel.course
                    courseModel1 = courseItemModel.getCourse();
                    // read courseItemModel.clickCommand
                    courseItemModelGetClickCommand = courseItemModel.getClickCommand();
                }

                    // The value from getCourse is not observed, so a change inside it shows only
                    // after setCourseItemModel or invalidateAll.
                    if (courseModel1 != null) {
                        // read courseItemModel.course.course_name
                        courseName = courseModel1.getCourse_name();
                    }
            }
        }
        // 0x19 matches the courseField bit, the model bit or the full bit.
        if ((dirtyFlags & 0x19L) != 0) {

                if (courseItemModel != null) {
                    // read courseItemModel.courseField
                    courseModel = courseItemModel.getCourseField();
                }
                // Registration also runs with null, which drops the listener left on a previous
                // model's field; slot 0 then routes to onCoursesChanged.
                updateRegistration(0, courseModel);

                if (courseModel != null) {
                    // read courseItemModel.courseField.get()
                    courseModelCoursesBean = courseModel.get();
                }

                // With no bean, both flags stay false and the divider value becomes true. Example:
                // a bean with isLast true gives the divider false.
                if (courseModelCoursesBean != null) {
                    // read courseItemModel.courseField.get().isLast
                    courseModelCoursesBeanIsLast = courseModelCoursesBean.isLast();
                    // read courseItemModel.courseField.get().isFirst
                    courseModelCoursesBeanIsFirst = courseModelCoursesBean.isFirst();
                }

                // read !courseItemModel.courseField.get().isLast
                courseItemModelCourseModelCoursesBeanIsLast1 = !courseModelCoursesBeanIsLast;
        }
        // 0x1a matches the timeRange bit 0x2, the model bit or the full bit.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (courseItemModel != null) {
                    // read courseItemModel.timeRange
                    timerange = courseItemModel.getTimeRange();
                }
                updateRegistration(1, timerange);

                if (timerange != null) {
                    // read courseItemModel.timeRange.get()
                    timeRange = timerange.get();
                }
        }
        // 0x1c matches the priceText bit 0x4, the model bit or the full bit.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (courseItemModel != null) {
                    // read courseItemModel.priceText
                    pricedata = courseItemModel.getPriceText();
                }
                updateRegistration(2, pricedata);

                if (pricedata != null) {
                    // read courseItemModel.priceText.get()
                    pricetext = pricedata.get();
                }
        }
        // Each write uses the same mask as its read, so a view is written only in a pass that
        // re-read its inputs; values not read in this pass keep their null or false defaults.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, courseName);
            ClickUtils.bindClick(this.courseRootLayout, courseItemModelGetClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ClickUtils.setVisible(this.firstBadgeView, Boolean.valueOf(courseModelCoursesBeanIsFirst));
            ClickUtils.setVisible(this.lastDividerView, Boolean.valueOf(courseItemModelCourseModelCoursesBeanIsLast1));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.priceText, pricetext);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // statusText shows the string taken from the model's timeRange field.
            TextViewBindingAdapter.setText(this.statusText, timeRange);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseItemModel.courseField
        flag 1 (0x2L): courseItemModel.timeRange
        flag 2 (0x4L): courseItemModel.priceText
        flag 3 (0x8L): courseItemModel
        flag 4 (0x10L): null
    flag mapping end*/
}
