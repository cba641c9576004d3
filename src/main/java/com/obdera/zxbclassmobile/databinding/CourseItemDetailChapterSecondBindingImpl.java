/*
 * Binds one row of the chapter list from a CourseItemDetailChapterSecondViewModel set as item. The
 * first text view gets the item's sequenceText as spannable text. The second and third get chapter
 * name and class time from the ChaptersBean inside its chapterObservable. Each of the two fields
 * has its own observable slot and dirty bit, so a change to one refreshes only its own views,
 * while a new item or a full rebind refreshes both.
 */
package com.obdera.zxbclassmobile.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter.CourseItemDetailChapterSecondViewModel;
import com.obdera.zxbclassmobile.course.entities.CourseDetailBean;

public class CourseItemDetailChapterSecondBindingImpl extends CourseItemDetailChapterSecondBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;

    // 0x1: chapter field, 0x2: title field, 0x4: item, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public CourseItemDetailChapterSecondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four bound views come back as array entries 0 to 3: the root LinearLayout and its
        // three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CourseItemDetailChapterSecondBindingImpl(DataBindingComponent bindingComponent,
                                                     View root, Object[] bindings) {
        // Two slots: 0 watches the chapter field and 1 the sequence text field, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);
        // Queues the first full pass, so the row is filled before any field has changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces whatever bits were pending with 0x8, which both masks 0xd and 0xe contain.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits from field changes not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 58 is handled, by setItem; other ids return false.
        if (58 == variableId) {
            setItem((CourseItemDetailChapterSecondViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CourseItemDetailChapterSecondViewModel item) {
        // Store first, then set 0x4, so the next pass reads the new item in both branches and
        // re-registers both slots.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateRegistration in executeBindings; a slot other than 0 or 1
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeItemChapterObservable((ObservableField<CourseDetailBean.ChaptersBean>) object, fieldId);
            case 1:
                return onChangeItemTitleObservable((ObservableField<SpannableString>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemChapterObservable(ObservableField<CourseDetailBean.ChaptersBean> itemChapterObservable, int fieldId) {
        // Set on an ObservableField reports fieldId 0, which sets bit 0x1; other ids return false
        // and the flags stay as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemTitleObservable(ObservableField<SpannableString> itemTitleObservable, int fieldId) {
        // Bit 0x2 reaches only the 0xe branch and the first text view.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so a change during the pass is kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemChapterObservableGetChapterName = null;
        CourseDetailBean.ChaptersBean itemChapterObservableGet = null;
        com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter.CourseItemDetailChapterSecondViewModel item = this.item;
        android.text.SpannableString itemTitleObservableGet = null;
        java.lang.String itemChapterObservableGetClassTime = null;
        androidx.databinding.ObservableField<CourseDetailBean.ChaptersBean> itemChapterObservable = null;
        androidx.databinding.ObservableField<android.text.SpannableString> itemTitleObservable = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a new chapter bean gives flags 0x1. 0x1 & 0xd is nonzero, so name and class
            // time are re-read, while 0x1 & 0xe is 0 and the sequence text is not.
            if ((dirtyFlags & 0xdL) != 0) {
                        if (item != null) {
                            // read item.chapterObservable
                            itemChapterObservable = item.getChapterObservable();
                        }
                        // Slot 0 follows the current item's chapter field, or null when item is
                        // null.
                        updateRegistration(0, itemChapterObservable);


                        if (itemChapterObservable != null) {
                            // read item.chapterObservable.get()
                            itemChapterObservableGet = itemChapterObservable.get();
                        }


                        // A null item, field or bean leaves both strings null, and setText still
                        // receives them.
                        if (itemChapterObservableGet != null) {
                            // read item.chapterObservable.get().chapter_name
                            itemChapterObservableGetChapterName = itemChapterObservableGet.getChapter_name();
                            // read item.chapterObservable.get().class_time
                            itemChapterObservableGetClassTime = itemChapterObservableGet.getClass_time();
                        }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (item != null) {
                            // read item.sequenceText
                            itemTitleObservable = item.getSequenceText();
                        }
                        // Slot 1 follows the current item's sequence text field.
                        updateRegistration(1, itemTitleObservable);


                        if (itemTitleObservable != null) {
                            // read item.sequenceText.get()
                            itemTitleObservableGet = itemTitleObservable.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Written only under 0xe, the same mask that read the value, so a null default is
            // never pushed.
            ViewBindings.setSpannableText(this.mboundView1, itemTitleObservableGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindings.setText(this.mboundView2, itemChapterObservableGetChapterName);
            ViewBindings.setText(this.mboundView3, itemChapterObservableGetClassTime);
        }
    }

}
