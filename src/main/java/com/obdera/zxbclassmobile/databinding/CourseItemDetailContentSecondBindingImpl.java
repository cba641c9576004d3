/*
 * Binds one content item: a text view whose visibility follows the view model's first field, and a
 * PhotoView loaded from its detailPath field. Each field has its own observable slot and dirty
 * bit. A change to first touches only the text view and a change to detailPath only the image,
 * while a new view model or a full rebind refreshes both.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursecontent.CourseContentItemViewModel;
import com.github.chrisbanes.photoview.PhotoView;

public class CourseItemDetailContentSecondBindingImpl extends CourseItemDetailContentSecondBinding {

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
    private final TextView mboundView1;
    @NonNull
    private final PhotoView mboundView2;

    // 0x1: first field, 0x2: detail path field, 0x4: view model, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public CourseItemDetailContentSecondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: root LinearLayout, TextView and PhotoView at indexes 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CourseItemDetailContentSecondBindingImpl(DataBindingComponent bindingComponent,
                                                     View root, Object[] bindings) {
        // Two slots: 0 for the first field, 1 for the detailPath field.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (PhotoView) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone triggers both branches, since masks 0xd and 0xe both contain it.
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
        // Only variable id 42 is handled, by setViewModel; other ids return false.
        if (42 == variableId) {
            setViewModel((CourseContentItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CourseContentItemViewModel viewModel) {
        // Bit 0x4 makes the next pass re-read and re-register both fields of the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisibleObservable((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelDescriptionObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisibleObservable(ObservableField<Boolean> viewModelVisibleObservable, int fieldId) {
        // fieldId 0, as reported by ObservableField set, sets bit 0x1; other ids change nothing
        // and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescriptionObservable(ObservableField<String> viewModelDescriptionObservable, int fieldId) {
        // Same rule for the detailPath slot with bit 0x2.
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
            // Copy and clear under the lock, so changes during the pass are kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelVisibleObservableGet = null;
        com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursecontent.CourseContentItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescriptionObservable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisibleObservable = null;
        java.lang.String viewModelDescriptionObservableGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a detailPath change gives flags 0x2; 0x2 & 0xd is 0, so first is neither
            // re-read nor re-registered and the text view keeps its visibility.
            if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.first
                            viewModelVisibleObservable = viewModel.getFirst();
                        }
                        // Slot 0 follows the current view model's first field, or null when there
                        // is none.
                        updateRegistration(0, viewModelVisibleObservable);


                        // With a null view model or field the Boolean stays null and is still
                        // passed to setVisible.
                        if (viewModelVisibleObservable != null) {
                            // read viewModel.first.get()
                            viewModelVisibleObservableGet = viewModelVisibleObservable.get();
                        }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.detailPath
                            viewModelDescriptionObservable = viewModel.getDetailPath();
                        }
                        // Slot 1 follows the current detailPath field.
                        updateRegistration(1, viewModelDescriptionObservable);


                        if (viewModelDescriptionObservable != null) {
                            // read viewModel.detailPath.get()
                            viewModelDescriptionObservableGet = viewModelDescriptionObservable.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.mboundView1, viewModelVisibleObservableGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs only under 0xe, so the image is reloaded only when detailPath, the view model
            // or a full rebind is marked.
            ViewBindings.loadBitmapImage(this.mboundView2, viewModelDescriptionObservableGet, 0, 0, 0);
        }
    }

}
