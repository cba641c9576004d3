package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.studycenter.presenter.StudyCenterPresenter;

/**
 * Binds a StudyCenterPresenter to fragment_study_center_tab. The layout holds only its root, so no value of
 * the presenter is read.
 */
public class FragmentStudyCenterTabBindingImpl extends FragmentStudyCenterTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // state: 0x1 a new viewModel, 0x2 a full rebind
    private long mDirtyFlags = -1L;

    public FragmentStudyCenterTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root. The layout holds no other view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentStudyCenterTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view of the layout takes a value of the viewModel.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
