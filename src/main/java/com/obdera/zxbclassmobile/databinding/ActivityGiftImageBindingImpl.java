/*
 * Binds a GiftViewModel to a screen with a back button, a SmartRefreshLayout around a
 * RecyclerView, and an EmptyTipView. Six observable fields of the view model are watched under
 * local ids 0–5, and each change sets bit 1 << id in mDirtyFlags; setViewModel sets 0x40 and
 * invalidateAll sets 0x80. executeBindings takes the bits, rereads only the groups whose masks
 * match, re-registers those observables, and then drives the refresh listeners, the end of a
 * refresh, the empty view's loading state and visibility, and the list's layout and adapter. The
 * empty view and the list take their visibility from one hide flag.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdera.zxbclassmobile.R;

    public class ActivityGiftImageBindingImpl extends ActivityGiftImageBinding  {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = new android.util.SparseIntArray();
            // Only the title bar is found by id, at slot 5; slots 0–4 hold the views the layout
            // binds.
            sViewsWithIds.put(R.id.rl_titlebar, 5);
        }
        // views
        @NonNull
        private final android.widget.RelativeLayout mboundView0;
        @NonNull
        private final android.widget.ImageButton mboundView1;
        /**
         * Receives the refresh command, plus the index and the refreshing value that end a
         * refresh.
         */
        @NonNull
        private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView2;
        /**
         * Its loading state follows the flag field, its visibility follows the hide flag, and its
         * click listener comes from emptyTip.
         */
        @NonNull
        private final com.obdera.zxbclassmobile.app.widget.EmptyTipView mboundView4;
        private  long mDirtyFlags = -1L;
        /**
         * mapBindings fills a 6-slot array for the private constructor to cast.
         */
        public ActivityGiftImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
        }
        private ActivityGiftImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // 6 local observable ids (0–5) match the six cases in onFieldChange and the six
            // updateRegistration calls in executeBindings.
            super(bindingComponent, root, 6
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                );
            this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView1 = (android.widget.ImageButton) bindings[1];
            this.mboundView1.setTag(null);
            this.mboundView2 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
            this.mboundView2.setTag(null);
            this.mboundView4 = (com.obdera.zxbclassmobile.app.widget.EmptyTipView) bindings[4];
            this.mboundView4.setTag(null);
            this.recyclerView.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x80 is in every mask executeBindings tests, so a full rebind rereads
                    // everything, and it is also the only bit that applies the horizontal layout.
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
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // 20 is the id of this layout's viewModel variable in BR; other ids return false.
            if (20 == variableId) {
                setViewModel((com.obdera.zxbclassmobile.pay.vm.GiftViewModel) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        public void setViewModel(@Nullable com.obdera.zxbclassmobile.pay.vm.GiftViewModel ViewModel) {
            this.mViewModel = ViewModel;
            synchronized(this) {
                // 0x40 is in every mask except the layout-only 0x80 test, so a new view model
                // makes each value be read again and moves every registration onto it.
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        }

        /**
         * Which field sits under each id is decided by the updateRegistration calls in
         * executeBindings: for example, id 0 holds viewModel.refreshing, and its change sets 0x1,
         * which the mask 0xc1 then picks up. A handler returns true only for BR._all.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModelFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
                case 1 :
                    return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
                case 2 :
                    return onChangeViewModelLoadingVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
                case 3 :
                    return onChangeViewModelEmptyTip((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener>) object, fieldId);
                case 4 :
                    return onChangeViewModelIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
                case 5 :
                    return onChangeViewModelRefreshFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeViewModelFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlag, int fieldId) {
            if (fieldId == com.obdera.zxbclassmobile.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelItems, int fieldId) {
            if (fieldId == com.obdera.zxbclassmobile.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelLoadingVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingVisible, int fieldId) {
            if (fieldId == com.obdera.zxbclassmobile.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelEmptyTip(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener> ViewModelEmptyTip, int fieldId) {
            if (fieldId == com.obdera.zxbclassmobile.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIndex, int fieldId) {
            if (fieldId == com.obdera.zxbclassmobile.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelRefreshFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRefreshFlag, int fieldId) {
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
            // Copies and clears the bits under the lock, so a change made during this pass sets
            // fresh bits and is handled by another pass.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            boolean viewModelFlagAndroidxDatabindingViewDataBindingSafeUnboxViewModel = false;
            me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelItemBinding = null;
            boolean viewModelHideFlagNot = false;
            com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter viewModelAdapter = null;
            com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelRefreshCommand = null;
            boolean viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxViewModel = false;
            com.obdera.zxbclassmobile.pay.vm.GiftViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelHideFlag = null;
            androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener> viewModelEmptyTip = null;
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelRefreshing = null;
            com.pritaren.commonlib.binding.GuardedAction viewModelBackCommand = null;
            me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelItems = null;
            int androidxDatabindingViewDataBindingSafeUnboxViewModelB1 = 0;
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlag = null;
            java.lang.Boolean viewModelFlag1 = null;
            java.lang.Boolean viewModelRefreshing1 = null;
            java.lang.Boolean viewModelHideFlag1 = null;
            androidx.databinding.ObservableField<java.lang.Integer> viewModelIndex = null;
            com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener viewModelEmptyTip1 = null;

            // 0xff covers all eight bits; each block below runs when its own bit or one of 0x40
            // and 0x80 is set.
            if ((dirtyFlags & 0xffL) != 0) {


                    // safeUnbox turns a null field or value into false, and finishRefresh receives
                    // that false.
                    if ((dirtyFlags & 0xc1L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.refreshing
                                viewModelRefreshing = viewModel.getRefreshing();
                            }
                            updateRegistration(0, viewModelRefreshing);


                            if (viewModelRefreshing != null) {
                                // read viewModel.refreshing.get()
                                viewModelRefreshing1 = viewModelRefreshing.get();
                            }


                            viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxViewModel = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshing1);
                    }
                    // The refresh and back commands are not observed; they are read again only
                    // with a new view model or a full rebind.
                    if ((dirtyFlags & 0xc0L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.refreshCommand
                                viewModelRefreshCommand = viewModel.getLoadData();
                                // read viewModel.backCommand
                                viewModelBackCommand = viewModel.backCommand;
                            }
                    }
                    // The item binding, the list and the adapter are read together, but only the
                    // list is registered (id 1), so only the list's changes set this group's own
                    // bit.
                    if ((dirtyFlags & 0xc2L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.itemBinding
                                viewModelItemBinding = viewModel.getItemBinding();
                                // read viewModel.mergedItems
                                viewModelItems = viewModel.getItems();
                                // read viewModel.adapter
                                viewModelAdapter = viewModel.getAdapter();
                            }
                            updateRegistration(1, viewModelItems);
                    }
                    // A null flag field or value becomes false for setViewLoading.
                    if ((dirtyFlags & 0xc4L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.flag
                                viewModelFlag = viewModel.getFlag();
                            }
                            updateRegistration(2, viewModelFlag);


                            if (viewModelFlag != null) {
                                // read viewModel.flag.get()
                                viewModelFlag1 = viewModelFlag.get();
                            }


                            viewModelFlagAndroidxDatabindingViewDataBindingSafeUnboxViewModel = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlag1);
                    }
                    // The listener is passed on as read, possibly null, together with a null
                    // status.
                    if ((dirtyFlags & 0xc8L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.emptyTip
                                viewModelEmptyTip = viewModel.getEmptyTip();
                            }
                            updateRegistration(3, viewModelEmptyTip);


                            if (viewModelEmptyTip != null) {
                                // read viewModel.emptyTip.get()
                                viewModelEmptyTip1 = viewModelEmptyTip.get();
                            }
                    }
                    if ((dirtyFlags & 0xd0L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.index
                                viewModelIndex = viewModel.getIndex();
                            }
                            // safeUnbox turns a null index field or value into 0, which
                            // finishRefreshDelay then receives.
                            updateRegistration(4, viewModelIndex);


                            // read viewModel.index.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelB1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndex != null ? viewModelIndex.get() : null);
                    }
                    if ((dirtyFlags & 0xe0L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.hideFlag
                                viewModelHideFlag = viewModel.getHideFlag();
                            }
                            // The empty view gets the raw Boolean and the list gets its negation,
                            // so for true or false the two views receive opposite values. A null
                            // flag passes null to the empty view, while safeUnbox makes the list's
                            // value true.
                            updateRegistration(5, viewModelHideFlag);


                            if (viewModelHideFlag != null) {
                                // read viewModel.hideFlag.get()
                                viewModelHideFlag1 = viewModelHideFlag.get();
                            }
                            // read !viewModel.hideFlag.get()
                            viewModelHideFlagNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelHideFlag1);
                    }
            }
            // Rebinds the back click and the refresh listener; null is passed as the last argument
            // of setRefreshListeners.
            if ((dirtyFlags & 0xc0L) != 0) {

                com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView1, viewModelBackCommand, false);
                com.obdera.zxbclassmobile.app.binding.ViewBindings.setRefreshListeners(this.mboundView2, viewModelRefreshCommand, (com.pritaren.commonlib.binding.GuardedAction)null);
            }
            // On a full rebind both refresh calls run in this order: finishRefreshDelay with the
            // index first, then finishRefresh with the refreshing value.
            if ((dirtyFlags & 0xd0L) != 0) {

                com.obdera.zxbclassmobile.app.binding.ViewBindings.finishRefreshDelay(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelB1);
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                com.obdera.zxbclassmobile.app.binding.ViewBindings.finishRefresh(this.mboundView2, viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxViewModel);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                com.obdera.zxbclassmobile.app.widget.EmptyTipView.setViewLoading(this.mboundView4, viewModelFlagAndroidxDatabindingViewDataBindingSafeUnboxViewModel);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                com.pritaren.commonlib.binding.ClickUtils.setVisible(this.mboundView4, viewModelHideFlag1);
                com.pritaren.commonlib.binding.ClickUtils.setVisible(this.recyclerView, java.lang.Boolean.valueOf(viewModelHideFlagNot));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                com.obdera.zxbclassmobile.app.widget.EmptyTipView.bindEmptyView(this.mboundView4, viewModelEmptyTip1, (com.obdera.zxbclassmobile.app.widget.EmptyTipView.EmptyStatus)null);
            }
            // Runs only on a full rebind, so the layout is set once instead of on every change.
            if ((dirtyFlags & 0x80L) != 0) {

                com.obdera.zxbclassmobile.app.binding.ViewBindings.setHorizontalLayout(this.recyclerView, 1);
            }
            // Rebuilds the adapter binding when the list, the view model or a full rebind is
            // flagged; ItemBinding.of wraps the item binding read from the view model.
            if ((dirtyFlags & 0xc2L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.ItemBinding.of(viewModelItemBinding), viewModelItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
            }
        }
        // dirty flag values
        /* flag mapping
            flag 0 (0x1L): viewModel.refreshing
            flag 1 (0x2L): viewModel.mergedItems
            flag 2 (0x4L): viewModel.flag
            flag 3 (0x8L): viewModel.emptyTip
            flag 4 (0x10L): viewModel.index
            flag 5 (0x20L): viewModel.hideFlag
            flag 6 (0x40L): viewModel
            flag 7 (0x80L): null
    flag mapping end*/
    }
