/*
 * Binds a feedback screen's views to a FeedbackViewModel: two edit texts show and edit the idea
 * and mobile of a FeedbackInfo, an image button and a text view run commands, a frame layout and a
 * RecyclerView of pictures change visibility, and the text view's enabled state follows a flag.
 * Changes arrive through setViewModel or through onFieldChange when one of five observed fields
 * reports a change, and each sets a bit in mDirtyFlags before a rebind is requested.
 * executeBindings takes and clears those bits under the lock, rereads only the values whose bits
 * are set, re-registers the observables it read, and pushes the values to the views. The two
 * inverse listeners carry typed text back into the FeedbackInfo.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdera.zxbclassmobile.R;

    /**
     * Seven dirty bits drive this binding: bits 0–4 follow the observed fields under local ids
     * 0–4, bit 5 (0x20) a new view model and bit 6 (0x40) a full rebind, so 0x7f covers all of
     * them.
     */
    public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            // Views that carry no binding expression are found by id and placed in slots 7, 8 and
            // 9 of the bindings array, after slots 0–6, which hold the views the layout binds.
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.rl_titlebar, 7);
            sViewsWithIds.put(R.id.v_line, 8);
            sViewsWithIds.put(R.id.feedback_pics_add, 9);
        }
        // views
        @NonNull
        private final android.widget.LinearLayout mboundView0;
        /**
         * Receives the view model's back command as its click action.
         */
        @NonNull
        private final android.widget.ImageButton mboundView1;
        /**
         * Shown or hidden from the value of the visibleFlag field.
         */
        @NonNull
        private final android.widget.FrameLayout mboundView4;
        /**
         * Receives the add-photo command as its click action, and is enabled only while canSubmit
         * holds true.
         */
        @NonNull
        private final android.widget.TextView mboundView6;
        // listeners
        @NonNull
        private androidx.databinding.InverseBindingListener ideaChangedListener = new androidx.databinding.InverseBindingListener() {
            // Runs when the content text changes: it reads the text and stores it as the
            // FeedbackInfo's idea. If the view model, its feedbackInfo field or that field's value
            // is null, the text is dropped and nothing else happens.
            @Override
            public void onChange() {
                // Inverse of viewModel.feedbackInfo.idea
                //         is viewModel.feedbackInfo.setIdea((java.lang.String) callbackArg_0)
                String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentEditText);
                // localize variables for thread safety
                // viewModel
                com.obdera.zxbclassmobile.feedback.viewmodel.FeedbackViewModel viewModel = mViewModel;
                // viewModel.feedbackInfo
                com.obdera.zxbclassmobile.feedback.bean.FeedbackInfo viewModelFeedbackInfo = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.feedbackInfo != null
                boolean viewModelFeedbackInfoJavaLangObjectNull = false;
                // viewModel.feedbackInfo.get() != null
                boolean viewModelFeedbackInfoIdeaJavaLangObjectNull = false;
                // viewModel.feedbackInfo
                androidx.databinding.ObservableField<com.obdera.zxbclassmobile.feedback.bean.FeedbackInfo> viewModelFeedbackInfoAndroidxDatabindingObservableFieldComCdelZxbclassmobileFeedbackAFeedbackInfo = null;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelFeedbackInfoAndroidxDatabindingObservableFieldComCdelZxbclassmobileFeedbackAFeedbackInfo = viewModel.getFeedbackInfo();

                    viewModelFeedbackInfoJavaLangObjectNull = (viewModelFeedbackInfoAndroidxDatabindingObservableFieldComCdelZxbclassmobileFeedbackAFeedbackInfo) != (null);
                    if (viewModelFeedbackInfoJavaLangObjectNull) {


                        viewModelFeedbackInfo = viewModelFeedbackInfoAndroidxDatabindingObservableFieldComCdelZxbclassmobileFeedbackAFeedbackInfo.get();

                        viewModelFeedbackInfoIdeaJavaLangObjectNull = (viewModelFeedbackInfo) != (null);
                        if (viewModelFeedbackInfoIdeaJavaLangObjectNull) {




                            // This writes into the FeedbackInfo object and never calls set on the
                            // ObservableField, so the field's own listeners are not notified by
                            // this step.
                            viewModelFeedbackInfo.setIdea(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        };
        @NonNull
        private androidx.databinding.InverseBindingListener mobileChangedListener = new androidx.databinding.InverseBindingListener() {
            // Mirror of the idea listener for the contact text: the text becomes the
            // FeedbackInfo's mobile, and the same three null checks decide whether it is stored at
            // all.
            @Override
            public void onChange() {
                // Inverse of viewModel.feedbackInfo.mobile
                //         is viewModel.feedbackInfo.setMobile((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contactEditText);
                // localize variables for thread safety
                // viewModel
                com.obdera.zxbclassmobile.feedback.viewmodel.FeedbackViewModel viewModel = mViewModel;
                // viewModel.feedbackInfo != null
                boolean viewModelFeedbackInfoJavaLangObjectNull = false;
                // viewModel.feedbackInfo
                androidx.databinding.ObservableField<com.obdera.zxbclassmobile.feedback.bean.FeedbackInfo> viewModelFeedbackInfoAndroidxDatabindingObservableFieldComCdelZxbclassmobileFeedbackAFeedbackInfo = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.feedbackInfo.get() != null
                boolean viewModelFeedbackInfoMobileJavaLangObjectNull = false;
                // viewModel.feedbackInfo
                com.obdera.zxbclassmobile.feedback.bean.FeedbackInfo viewModelFeedbackInfo = null;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelFeedbackInfoAndroidxDatabindingObservableFieldComCdelZxbclassmobileFeedbackAFeedbackInfo = viewModel.getFeedbackInfo();

                    viewModelFeedbackInfoJavaLangObjectNull = (viewModelFeedbackInfoAndroidxDatabindingObservableFieldComCdelZxbclassmobileFeedbackAFeedbackInfo) != (null);
                    if (viewModelFeedbackInfoJavaLangObjectNull) {


                        viewModelFeedbackInfo = viewModelFeedbackInfoAndroidxDatabindingObservableFieldComCdelZxbclassmobileFeedbackAFeedbackInfo.get();

                        viewModelFeedbackInfoMobileJavaLangObjectNull = (viewModelFeedbackInfo) != (null);
                        if (viewModelFeedbackInfoMobileJavaLangObjectNull) {




                            // As with the idea, only the FeedbackInfo object is changed; the
                            // ObservableField that holds it is not set again.
                            viewModelFeedbackInfo.setMobile(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        };
        // dirty flag
        private  long mDirtyFlags = -1L;
        /**
         * mapBindings walks the inflated tree and fills a 10-slot array: slots 0–6 for the views
         * the layout binds, 7–9 for the ids listed in sViewsWithIds. The private constructor then
         * casts each slot to its view type.
         */
        public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
        }
        private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 5 is the number of local observable ids (0 to 4) that updateRegistration and
            // onFieldChange use; the view fields of the base class come from slots 2, 5, 9, 3, 7
            // and 8, in that order.
            super(bindingComponent, root, 5
                , (com.pritaren.commonlib.view.ClearableEditText) bindings[2]
                , (com.pritaren.commonlib.view.ClearableEditText) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.view.View) bindings[8]
                );
            // Clearing each bound view's tag removes the marker that mapBindings used to find it;
            // the root then gets this binding as its tag through setRootTag.
            this.contentEditText.setTag(null);
            this.contactEditText.setTag(null);
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView1 = (android.widget.ImageButton) bindings[1];
            this.mboundView1.setTag(null);
            this.mboundView4 = (android.widget.FrameLayout) bindings[4];
            this.mboundView4.setTag(null);
            this.mboundView6 = (android.widget.TextView) bindings[6];
            this.mboundView6.setTag(null);
            this.imageList.setTag(null);
            setRootTag(root);
            // A full invalidation on construction makes the first executeBindings install the text
            // watchers and the horizontal layout, which run only when bit 0x40 is set.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Assigning 0x40 alone is enough for a full rebind, because every mask that
                    // executeBindings tests includes that bit. For example, 0x40 & 0x62 is
                    // nonzero, so canSubmit is read again.
                    mDirtyFlags = 0x40L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any set bit, including the -1L the field starts with, means a change that
                // executeBindings has not yet consumed.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // 50 is the id of this layout's viewModel variable in BR; any other id leaves the
            // binding unchanged and returns false.
            if (50 == variableId) {
                setViewModel((com.obdera.zxbclassmobile.feedback.viewmodel.FeedbackViewModel) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        public void setViewModel(@Nullable com.obdera.zxbclassmobile.feedback.viewmodel.FeedbackViewModel ViewModel) {
            // Bit 0x20 appears in every view-model mask in executeBindings, so a new view model
            // makes the next pass reread all its values and move each registration onto the new
            // instance.
            this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(50);
            super.requestRebind();
        }

        /**
         * Called for an observable registered through updateRegistration. The local id picks the
         * handler, and handler i sets bit 1 << i. Each handler returns true only for a BR._all
         * notification, so a change reported under a single property id is ignored and no rebind
         * follows.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
                case 1 :
                    return onChangeViewModelCanSubmit((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
                case 2 :
                    return onChangeViewModelFeedbackInfo((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.feedback.bean.FeedbackInfo>) object, fieldId);
                case 3 :
                    return onChangeViewModelHideFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
                case 4 :
                    return onChangeViewModelVisibleFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
            return false;
        }
        /**
         * Id 0 maps to bit 0x1. Returning true lets the base class request the rebind, so the
         * handler only needs to record which group is stale.
         */
        private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelItems, int fieldId) {
            if (fieldId == com.obdera.zxbclassmobile.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelCanSubmit(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanSubmit, int fieldId) {
            if (fieldId == com.obdera.zxbclassmobile.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelFeedbackInfo(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.feedback.bean.FeedbackInfo> ViewModelFeedbackInfo, int fieldId) {
            if (fieldId == com.obdera.zxbclassmobile.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelHideFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHideFlag, int fieldId) {
            if (fieldId == com.obdera.zxbclassmobile.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelVisibleFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisibleFlag, int fieldId) {
            if (fieldId == com.obdera.zxbclassmobile.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }

        /**
         * Copies and clears mDirtyFlags under the lock, so a change that arrives during this pass
         * sets fresh bits and leads to another pass instead of being lost.
         */
        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            com.obdera.zxbclassmobile.feedback.viewmodel.FeedbackViewModel viewModel = mViewModel;
            me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelItemBinding = null;
            boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanSubmit = false;
            com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelAddPhotoCommand = null;
            com.pritaren.commonlib.binding.GuardedAction viewModelBackCommand = null;
            java.lang.String viewModelFeedbackInfoIdea = null;
            java.lang.String viewModelFeedbackInfoMobile = null;
            boolean viewModelHideFlagNot = false;
            java.lang.Boolean viewModelVisibleFlag = null;
            me.tatarka.bindingcollectionadapter2.collections.MergeObservableList viewModelMergedItems = null;
            com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter viewModelAdapter = null;

            // Each inner block reads one group of values only when its own bit, the view model bit
            // 0x20 or the full-rebind bit 0x40 is set; with a null view model every value stays
            // null or false.
            if ((dirtyFlags & 0x7fL) != 0) {


                    if ((dirtyFlags & 0x61L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.adapter
                                viewModelAdapter = viewModel.getAdapter();
                                // read viewModel.mergedItems
                                viewModelMergedItems = viewModel.getItems();
                                // read viewModel.itemBinding
                                viewModelItemBinding = viewModel.getItemViewAdapter();
                            }
                            // Points local id 0 at the list just read, or clears the registration
                            // when it is null, so later changes to the list set bit 0x1.
                            updateRegistration(0, viewModelMergedItems);
                    }
                    if ((dirtyFlags & 0x62L) != 0) {

                            androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanSubmit = null;
                            if (viewModel != null) {
                                // read viewModel.canSubmit
                                viewModelCanSubmit = viewModel.getCanSubmit();
                            }
                            // safeUnbox turns a null field or a null Boolean into false, so the
                            // submit view stays disabled until canSubmit holds true.
                            updateRegistration(1, viewModelCanSubmit);


                            // read viewModel.canSubmit.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelCanSubmit = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSubmit != null ? viewModelCanSubmit.get() : null);
                    }
                    // Both commands are plain values, not observables, so they are reread only
                    // when the view model changes or on a full rebind.
                    if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {

                            // read viewModel.addPhotoCommand
                            viewModelAddPhotoCommand = viewModel.getItemBinding();
                            // read viewModel.backCommand
                            viewModelBackCommand = viewModel.backCommand;
                    }
                    // The idea and the mobile come from one FeedbackInfo read; if any link in
                    // viewModel.feedbackInfo.get() is null, both edit texts receive null.
                    if ((dirtyFlags & 0x64L) != 0) {

                            androidx.databinding.ObservableField<com.obdera.zxbclassmobile.feedback.bean.FeedbackInfo> viewModelFeedbackInfo1 = null;
                            if (viewModel != null) {
                                // read viewModel.feedbackInfo
                                viewModelFeedbackInfo1 = viewModel.getFeedbackInfo();
                            }
                            updateRegistration(2, viewModelFeedbackInfo1);


                            com.obdera.zxbclassmobile.feedback.bean.FeedbackInfo viewModelFeedbackInfo = null;
                            if (viewModelFeedbackInfo1 != null) {
                                // read viewModel.feedbackInfo.get()
                                viewModelFeedbackInfo = viewModelFeedbackInfo1.get();
                            }
                            if (viewModelFeedbackInfo != null) {
                                // read viewModel.feedbackInfo.get().getIdea()
                                viewModelFeedbackInfoIdea = viewModelFeedbackInfo.getIdea();
                                // read viewModel.feedbackInfo.get().getMobile()
                                viewModelFeedbackInfoMobile = viewModelFeedbackInfo.getMobile();
                            }
                    }
                    if ((dirtyFlags & 0x68L) != 0) {

                            androidx.databinding.ObservableField<java.lang.Boolean> viewModelHideFlag = null;
                            if (viewModel != null) {
                                // read viewModel.hideFlag
                                // the view model has no flag that hides the picture list, so it stays shown
                            }
                            // With a null field, the registration on id 3 is cleared and safeUnbox
                            // yields false, which makes viewModelHideFlagNot true.
                            updateRegistration(3, viewModelHideFlag);


                            // read !viewModel.hideFlag.get()
                            viewModelHideFlagNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelHideFlag != null ? viewModelHideFlag.get() : null);
                    }
                    // The Boolean is passed on as read, and it can be null when the field or its
                    // value is missing.
                    if ((dirtyFlags & 0x70L) != 0) {

                            androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisibleFlag1 = null;
                            if (viewModel != null) {
                                // read viewModel.visibleFlag
                                viewModelVisibleFlag1 = viewModel.getShowAddButton();
                            }
                            updateRegistration(4, viewModelVisibleFlag1);


                            if (viewModelVisibleFlag1 != null) {
                                // read viewModel.visibleFlag.get()
                                viewModelVisibleFlag = viewModelVisibleFlag1.get();
                            }
                    }
            }
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so text that an inverse listener has just stored is not written back
            // over the user's input.
            if ((dirtyFlags & 0x64L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEditText, viewModelFeedbackInfoIdea);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactEditText, viewModelFeedbackInfoMobile);
            }
            // Bit 0x40 is set only by invalidateAll, so the text watchers and the list layout are
            // installed on a full rebind and not on each value change.
            if ((dirtyFlags & 0x40L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ideaChangedListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileChangedListener);
                com.obdera.zxbclassmobile.app.binding.ViewBindings.setHorizontalLayout(this.imageList, 0);
            }
            if ((dirtyFlags & 0x60L) != 0) {

                com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView1, viewModelBackCommand, false);
                com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView6, viewModelAddPhotoCommand, false);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                com.pritaren.commonlib.binding.ClickUtils.setVisible(this.mboundView4, viewModelVisibleFlag);
            }
            // Uses the unboxed canSubmit value, so a missing field disables the view instead of
            // leaving it in its previous state.
            if ((dirtyFlags & 0x62L) != 0) {

                this.mboundView6.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCanSubmit);
            }
            // The list gets the negated hide flag; see the null case traced where the flag is
            // read.
            if ((dirtyFlags & 0x68L) != 0) {

                com.pritaren.commonlib.binding.ClickUtils.setVisible(this.imageList, java.lang.Boolean.valueOf(viewModelHideFlagNot));
            }
            // The adapter is set again when the list changes (bit 0x1), the view model changes or
            // a full rebind runs. ItemBinding.of wraps the item binding read from the view model.
            if ((dirtyFlags & 0x61L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.imageList, me.tatarka.bindingcollectionadapter2.ItemBinding.of(viewModelItemBinding), viewModelMergedItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
            }
        }
        // dirty flag values
        /* flag mapping
            flag 0 (0x1L): viewModel.mergedItems
            flag 1 (0x2L): viewModel.canSubmit
            flag 2 (0x4L): viewModel.feedbackInfo
            flag 3 (0x8L): viewModel.hideFlag
            flag 4 (0x10L): viewModel.visibleFlag
            flag 5 (0x20L): viewModel
            flag 6 (0x40L): null
    flag mapping end*/
    }
