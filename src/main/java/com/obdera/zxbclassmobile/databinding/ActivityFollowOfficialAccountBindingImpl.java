/*
 * Binds a FollowOffcialAccountViewModel to its layout by giving an image button a jump command and
 * a text view a copy command. No field of the view model is observed, so only two events lead to a
 * rebind: setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings reads both
 * commands whenever either bit is set and hands them to ClickUtils.bindClick.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdera.zxbclassmobile.R;

    public class ActivityFollowOfficialAccountBindingImpl extends ActivityFollowOfficialAccountBinding  {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = new android.util.SparseIntArray();
            // Slots 3–5 hold the title bar, divider and tips view, found by id; slots 0–2 hold the
            // views the layout binds.
            sViewsWithIds.put(R.id.rl_titlebar, 3);
            sViewsWithIds.put(R.id.divider, 4);
            sViewsWithIds.put(R.id.tips, 5);
        }
        // views
        @NonNull
        private final android.widget.LinearLayout mboundView0;
        @NonNull
        private final android.widget.ImageButton mboundView1;
        @NonNull
        private final androidx.appcompat.widget.AppCompatTextView mboundView2;
        private  long mDirtyFlags = -1L;
        public ActivityFollowOfficialAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
        }
        private ActivityFollowOfficialAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // A local field count of 0 matches onFieldChange, whose switch has no cases.
            super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                );
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView1 = (android.widget.ImageButton) bindings[1];
            this.mboundView1.setTag(null);
            this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
            this.mboundView2.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Bit 0x2 marks a full rebind. Because executeBindings tests 0x3, it rereads
                    // and rebinds the commands just as a view model change would.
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
            // 67 is the id of this layout's viewModel variable in BR; any other id returns false
            // and leaves the binding unchanged.
            if (67 == variableId) {
                setViewModel((com.obdera.zxbclassmobile.study.studytab.chapterprelean.FollowOffcialAccountViewModel) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        public void setViewModel(@Nullable com.obdera.zxbclassmobile.study.studytab.chapterprelean.FollowOffcialAccountViewModel ViewModel) {
            this.mViewModel = ViewModel;
            synchronized(this) {
                // Sets bit 0x1, which is inside the 0x3 mask, so the next pass rebinds both clicks
                // from the new view model.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(67);
            super.requestRebind();
        }

        /**
         * Always returns false: nothing is registered through updateRegistration, so no field
         * change can lead to a rebind.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            com.obdera.zxbclassmobile.study.studytab.chapterprelean.FollowOffcialAccountViewModel viewModel = mViewModel;
            com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelJumpCommand = null;
            com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelCopyCommand = null;

            // Both masks are 0x3, so the reads and the binds always happen together; with a null
            // view model, bindClick receives null for both commands.
            if ((dirtyFlags & 0x3L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.jumpCommand
                        viewModelJumpCommand = viewModel.getJumpCommand();
                        // read viewModel.copyCommand
                        viewModelCopyCommand = viewModel.getCopyCommand();
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {

                com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView1, viewModelJumpCommand, false);
                com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView2, viewModelCopyCommand, false);
            }
        }
        // dirty flag values
        /* flag mapping
            flag 0 (0x1L): viewModel
            flag 1 (0x2L): null
    flag mapping end*/
    }
