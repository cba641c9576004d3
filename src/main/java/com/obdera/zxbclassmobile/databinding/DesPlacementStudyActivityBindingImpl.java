/*
 * Binds a DesPlacementViewModel to a placement study layout made of a back button, text views, an
 * EmptyTipView and a LinearLayout. Six observable fields sit in registration slots 0–5 and set
 * bits 0–5 of mDirtyFlags; bit 6 marks a new view model and bit 7 a full invalidation.
 * executeBindings snapshots and clears the bits, re-reads only the dirty fields, and every group
 * also runs on bits 6–7. The loading flag shows the EmptyTipView, while the LinearLayout gets its
 * negation.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

public class DesPlacementStudyActivityBindingImpl extends DesPlacementStudyActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * rl_titlebar is put in slot 8 and reaches the superclass together with titleText from slot 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_titlebar, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageButton mboundView1;
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    private final com.obdera.zxbclassmobile.app.widget.EmptyTipView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings fills nine slots: 0–6 for the private bound views, and 7 and 8 for the
     * superclass fields.
     */
    public DesPlacementStudyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DesPlacementStudyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local observable slots, matching cases 0–5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.obdera.zxbclassmobile.app.widget.EmptyTipView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 alone re-runs every group because each mask contains 0xc0 (0x80 | 0x40);
                // for example 0x80 & 0xc4 = 0x80.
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
        // Only id 40 is accepted; other ids return false with nothing changed, and a wrong object
        // type for id 40 throws ClassCastException.
        if (40 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.des.placementtest.DesPlacementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.study.des.placementtest.DesPlacementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every group mask, so the new model's six fields are re-read and
            // re-registered on the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 0x1L << n, so these cases must match the slot numbers used by
        // updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelState((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener>) object, fieldId);
            case 4 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelNumber, int fieldId) {
        // Only fieldId 0 marks the bit and asks for a rebind. Bit 0x1 feeds the text of
        // mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Bit 0x2 feeds the text of titleText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlag, int fieldId) {
        // Bit 0x4 feeds the visibility of both the EmptyTipView and the LinearLayout in slot 4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener> ViewModelState, int fieldId) {
        // Bit 0x8 re-sends the click listener to the EmptyTipView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // Bit 0x10 feeds the text of mboundView2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        // Bit 0x20 feeds the text of mboundView5.
        if (fieldId == 0) {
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
        // Taking and clearing the flags under the lock lets changes made during the pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.obdera.zxbclassmobile.study.des.placementtest.DesPlacementViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
        java.lang.String viewModelHintGet = null;
        com.pritaren.commonlib.binding.GuardedAction viewModelBackAction = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelCommitAction = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlag = null;
        java.lang.Boolean viewModelFlagGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNumber = null;
        java.lang.String viewModelNumberGet = null;
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener> viewModelState = null;
        com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener viewModelStateGet = null;
        boolean viewModelFlagGetNot = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentGet = null;
        java.lang.String viewModelTitleGet = null;

        if ((dirtyFlags & 0xffL) != 0) {

                // The back and refresh commands are not observed, so they are read only on a new
                // model or invalidation.
                if ((dirtyFlags & 0xc0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.backCommand
                            viewModelBackAction = viewModel.backCommand;
                            // read viewModel.commitAction
                            viewModelCommitAction = viewModel.getRefreshCommand();
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.number
                            viewModelNumber = viewModel.getNumText();
                        }
                        updateRegistration(0, viewModelNumber);


                        if (viewModelNumber != null) {
                            // read viewModel.number.get()
                            viewModelNumberGet = viewModelNumber.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getSubtitleField();
                        }
                        updateRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // For example, a value of true shows mboundView3 as true and mboundView4 as false.
                // A null field or value passes null to mboundView3 and true to mboundView4.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.flag
                            viewModelFlag = viewModel.getLoadingField();
                        }
                        updateRegistration(2, viewModelFlag);


                        if (viewModelFlag != null) {
                            // read viewModel.flag.get()
                            viewModelFlagGet = viewModelFlag.get();
                        }


                        // read !viewModel.flag.get(), null counts as false
                        viewModelFlagGetNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlagGet);
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.state
                            viewModelState = viewModel.getEmptyTipField();
                        }
                        updateRegistration(3, viewModelState);


                        if (viewModelState != null) {
                            // read viewModel.state.get()
                            viewModelStateGet = viewModelState.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent = viewModel.getTitleField();
                        }
                        updateRegistration(4, viewModelContent);


                        if (viewModelContent != null) {
                            // read viewModel.content.get()
                            viewModelContentGet = viewModelContent.get();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hint
                            viewModelHint = viewModel.getHintText();
                        }
                        updateRegistration(5, viewModelHint);


                        if (viewModelHint != null) {
                            // read viewModel.hint.get()
                            viewModelHintGet = viewModelHint.get();
                        }
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView1, viewModelBackAction, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.titleText, viewModelCommitAction, false);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.mboundView2, viewModelContentGet);
        }
        // The EmptyTipView's visibility (bit 0x4) and its listener (bit 0x8) are set in separate
        // blocks, so a listener change leaves visibility as it was.
        if ((dirtyFlags & 0xc4L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.mboundView3, viewModelFlagGet);
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.mboundView4, java.lang.Boolean.valueOf(viewModelFlagGetNot));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Only the listener comes from the model; the status argument is always null here.
            com.obdera.zxbclassmobile.app.widget.EmptyTipView.bindEmptyView(this.mboundView3, viewModelStateGet, (com.obdera.zxbclassmobile.app.widget.EmptyTipView.EmptyStatus) null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.mboundView5, viewModelHintGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.mboundView6, viewModelNumberGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.number
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.flag
        flag 3 (0x8L): viewModel.state
        flag 4 (0x10L): viewModel.content
        flag 5 (0x20L): viewModel.hint
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
