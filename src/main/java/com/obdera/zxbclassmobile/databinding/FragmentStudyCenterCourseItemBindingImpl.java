/*
 * Builds the study-center course item's binding from its layout: ten views found by id are handed
 * to the base class, and a StudyCenterPresenter can be stored as the viewModel variable. Setting
 * it marks the 0x1 bit and requests a rebind, but executeBindings only clears the bits, so no view
 * is refreshed from the presenter.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.study.studycenter.presenter.StudyCenterPresenter;

/**
 * Binds a StudyCenterPresenter to fragment_study_center_course_item. The views are found by id and take no
 * value of the presenter.
 */
public class FragmentStudyCenterCourseItemBindingImpl extends FragmentStudyCenterCourseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the array mapBindings fills; the indexes must
        // match the casts in the constructor's super call, for example cover_image at 2 is read as
        // a RoundImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.study_center_text, 1);
        sViewsWithIds.put(R.id.cover_image, 2);
        sViewsWithIds.put(R.id.avatar_image, 3);
        sViewsWithIds.put(R.id.item_container, 4);
        sViewsWithIds.put(R.id.shadow_layout, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.subtitle_text, 7);
        sViewsWithIds.put(R.id.tag_text, 8);
        sViewsWithIds.put(R.id.time_text, 9);
        sViewsWithIds.put(R.id.count_text, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // state: 0x1 a new viewModel, 0x2 a full rebind
    private long mDirtyFlags = -1L;

    public FragmentStudyCenterCourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 is the root, 1 to 10 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentStudyCenterCourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots.
        super(bindingComponent, root, 0
            , (com.obdera.zxbclassmobile.app.widget.StudyCenterTextView) bindings[1]
            , (com.pritaren.commonlib.view.connerlayout.RoundImageView) bindings[2]
            , (com.pritaren.commonlib.view.connerlayout.RoundImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.pritaren.commonlib.view.ShadowLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root; clearing its tag and calling setRootTag lets the binding be found
        // again from the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first, empty pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits rather than adding to them.
                mDirtyFlags = 0x2L;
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
            // Only variable id 40 (viewModel) is accepted; other ids return false.
            if (40 == variableId) {
                // The cast accepts null; any other type passed for id 40 throws ClassCastException
                // here.
                setViewModel((StudyCenterPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable StudyCenterPresenter value) {
        this.mViewModel = value;
        synchronized(this) {
            // The bit only keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told of the change under id 40.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view of the layout takes a value of the viewModel.
        synchronized(this) {
            // Clearing every bit is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
