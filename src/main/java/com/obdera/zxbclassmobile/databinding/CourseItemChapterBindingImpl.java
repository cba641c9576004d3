/*
 * Binds one chapter row: three text views inside a LinearLayout, filled from a
 * CourseChapterItemViewModel. The first text view shows the view model's sequenceText through
 * setSpannableText. The other two show chapter name and class time from the ChaptersBean held in
 * its chapterObservable. Setters and field listeners only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads the bits, re-reads just the marked parts and writes them to
 * the views.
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
import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter.CourseChapterItemViewModel;
import com.obdera.zxbclassmobile.course.entities.CourseDetailBean;

public class CourseItemChapterBindingImpl extends CourseItemChapterBinding {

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

    // 0x1: chapter field, 0x2: title field, 0x4: view model, 0x8: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings returns the four bound views as an array, indexes 0 to 3, which the private
     * constructor casts into the fields.
     */
    public CourseItemChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CourseItemChapterBindingImpl(DataBindingComponent bindingComponent,
                                         View root, Object[] bindings) {
        // Two observable slots are reserved: slot 0 for chapterObservable and slot 1 for
        // sequenceText, the ids used by updateRegistration and onFieldChange.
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
        // Schedules the first full pass; without it the views stay empty until a variable or field
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x8 alone is enough, because both masks in executeBindings, 0xd
            // and 0xe, include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Only variable id 19 is handled, by setChapterViewModel; any other id returns false and
        // leaves the binding unchanged.
        if (19 == variableId) {
            setChapterViewModel((CourseChapterItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChapterViewModel(@Nullable CourseChapterItemViewModel ChapterViewModel) {
        // Bit 0x4 falls in both masks, so a new view model makes executeBindings re-read and
        // re-register both the chapter and the title fields.
        this.chapterViewModel = ChapterViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeChapterViewModelChapterObservable((ObservableField<CourseDetailBean.ChaptersBean>) object, fieldId);
            case 1:
                return onChangeChapterViewModelTitleObservable((ObservableField<SpannableString>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeChapterViewModelChapterObservable(ObservableField<CourseDetailBean.ChaptersBean> ChapterViewModelChapterObservable, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports on set, marks bit 0x1; returning true
        // tells the base class the views need rebinding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChapterViewModelTitleObservable(ObservableField<SpannableString> ChapterViewModelTitleObservable, int fieldId) {
        // Same rule for the title slot with bit 0x2, so a title change alone leaves the chapter
        // texts untouched.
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
            // Flags are copied and cleared under the lock, so a change that arrives while the
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chapterViewModelChapterObservableGetChapterName = null;
        android.text.SpannableString chapterViewModelTitleObservableGet = null;
        java.lang.String chapterViewModelChapterObservableGetClassTime = null;
        CourseDetailBean.ChaptersBean chapterViewModelChapterObservableGet = null;
        com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter.CourseChapterItemViewModel chapterViewModel = this.chapterViewModel;
        androidx.databinding.ObservableField<android.text.SpannableString> chapterViewModelTitleObservable = null;
        androidx.databinding.ObservableField<CourseDetailBean.ChaptersBean> chapterViewModelChapterObservable = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers chapter field, view model and full rebind. Example: if only the title
            // changed, flags are 0x2, 0x2 & 0xd is 0, and this branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                        if (chapterViewModel != null) {
                            // read chapterViewModel.chapterObservable
                            chapterViewModelChapterObservable = chapterViewModel.getChapterObservable();
                        }
                        // Points slot 0 at the chapter field of the current view model, or at null
                        // when there is none, so later set calls on it come back as localFieldId
                        // 0.
                        updateRegistration(0, chapterViewModelChapterObservable);


                        if (chapterViewModelChapterObservable != null) {
                            // read chapterViewModel.chapterObservable.get()
                            chapterViewModelChapterObservableGet = chapterViewModelChapterObservable.get();
                        }


                        // Any null along the chain leaves name and class time null, and those
                        // nulls are still handed to setText below.
                        if (chapterViewModelChapterObservableGet != null) {
                            // read chapterViewModel.chapterObservable.get().chapter_name
                            chapterViewModelChapterObservableGetChapterName = chapterViewModelChapterObservableGet.getChapter_name();
                            // read chapterViewModel.chapterObservable.get().class_time
                            chapterViewModelChapterObservableGetClassTime = chapterViewModelChapterObservableGet.getClass_time();
                        }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (chapterViewModel != null) {
                            // read chapterViewModel.sequenceText
                            chapterViewModelTitleObservable = chapterViewModel.getSequenceText();
                        }
                        updateRegistration(1, chapterViewModelTitleObservable);


                        if (chapterViewModelTitleObservable != null) {
                            // read chapterViewModel.sequenceText.get()
                            chapterViewModelTitleObservableGet = chapterViewModelTitleObservable.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Views are written under the same masks used for reading, so a skipped branch never
            // overwrites a view with its null default.
            ViewBindings.setSpannableText(this.mboundView1, chapterViewModelTitleObservableGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindings.setText(this.mboundView2, chapterViewModelChapterObservableGetChapterName);
            ViewBindings.setText(this.mboundView3, chapterViewModelChapterObservableGetClassTime);
        }
    }

}
