package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;

/**
 * Binds a DesPlacementResultViewModel to this layout. Each observable field the layout reads has
 * its own dirty bit (see the flag mapping at the end), and executeBindings touches only the views
 * whose bits are set.
 */
public class DesPlacementResultStudyActivityBindingImpl extends DesPlacementResultStudyActivityBinding  {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_titlebar, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageButton mboundView1;
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.RelativeLayout mboundView7;
    private final android.widget.TextView mboundView8;

    public DesPlacementResultStudyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array, slots 0 through 11. It must exceed every slot used
        // here, including slot 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DesPlacementResultStudyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, 0 through 10. Every updateRegistration id and
        // onFieldChange case must stay below it. Slots 9, 11 and 10 feed the base's recyclerView,
        // titleBar and titleText.
        super(bindingComponent, root, 11
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, so the view's tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Runs last, so the first pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 12 (0x1000) is in every mask in executeBindings,
                // so this bit alone reruns every block and the other bits add nothing.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 40 is the variable id for viewModel, the same id passed to notifyPropertyChanged. Any
        // other id returns false so the caller knows this layout has no such variable.
        if (40 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.des.placementtestresult.DesPlacementResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.study.des.placementtestresult.DesPlacementResultViewModel ViewModel) {
        // The field is stored before the flag is raised, so a pass started by the flag reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 11 (0x800) is in every mask, so a new model rereads every field and
            // re-registers every observable.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. The case numbers must match those
        // slots and the flag mapping, or a change sets the wrong bit. The casts are unchecked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 6 :
                return onChangeViewModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelNote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // An ObservableField reports a set with fieldId 0. Other ids are ignored and return false,
        // which asks for no rebind. The handlers below follow the same rule, one bit each.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Changes to items reach here through slot 5 and set bit 0x20.
     */
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNote(androidx.databinding.ObservableField<java.lang.String> ViewModelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        // mViewModel is read once, so the whole pass works from one instance even if setViewModel
        // runs meanwhile.
        com.obdera.zxbclassmobile.study.des.placementtestresult.DesPlacementResultViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        java.lang.String viewModelLabelGet = null;
        com.pritaren.commonlib.binding.GuardedAction viewModelBackAction = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabled = null;
        java.lang.Boolean viewModelEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCount = null;
        int viewModelCountGetSafeUnbox = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentGet = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelOnItemBind = null;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelBackActionMoreTime = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;
        java.lang.Boolean viewModelVisibleGet = null;
        com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter viewModelAdapter = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
        java.lang.String viewModelHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNote = null;
        java.lang.String viewModelNoteGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlag = null;
        java.lang.Boolean viewModelFlagGet = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList viewModelItems = null;

        // 0x1fff covers all 13 flags. With none set there is nothing to read or write.
        if ((dirtyFlags & 0x1fffL) != 0) {

                // backAction and refreshAction are plain members, not observables. They are reread
                // only when the model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x1800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.backCommand
                            viewModelBackAction = viewModel.backCommand;
                            // read viewModel.refreshAction
                            viewModelBackActionMoreTime = viewModel.getRefreshCommand();
                        }
                }
                // Each mask is one field bit plus 0x1800. For example, setting title alone yields
                // 0x1, so only this block and the text of mboundView5 run.
                if ((dirtyFlags & 0x1801L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getEnergyText();
                        }
                        // Called even when the field is null. Slot 0 then follows the current
                        // model's field instead of a previous one.
                        updateRegistration(0, viewModelTitle);


                        // A null model or null field leaves the value null, and null is what gets
                        // bound.
                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x1802L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitle = viewModel.getSubtitleField();
                        }
                        updateRegistration(1, viewModelSubtitle);


                        if (viewModelSubtitle != null) {
                            // read viewModel.subtitle.get()
                            viewModelSubtitleGet = viewModelSubtitle.get();
                        }
                }
                if ((dirtyFlags & 0x1804L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.flag
                            viewModelFlag = viewModel.getShowResult();
                        }
                        updateRegistration(2, viewModelFlag);


                        if (viewModelFlag != null) {
                            // read viewModel.flag.get()
                            viewModelFlagGet = viewModelFlag.get();
                        }
                }
                if ((dirtyFlags & 0x1808L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.count
                            viewModelCount = viewModel.getSpanCount();
                        }
                        updateRegistration(3, viewModelCount);


                        // read viewModel.count.get(), null unboxes to 0
                        viewModelCountGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.get() : null);
                }
                if ((dirtyFlags & 0x1810L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent = viewModel.getScoreText();
                        }
                        updateRegistration(4, viewModelContent);


                        if (viewModelContent != null) {
                            // read viewModel.content.get()
                            viewModelContentGet = viewModelContent.get();
                        }
                }
                // Adapter and item binding are not observed. They refresh only alongside items
                // (bit 0x20) or a new model.
                if ((dirtyFlags & 0x1820L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.getAdapter();
                            // read viewModel.itemBinding
                            viewModelOnItemBind = viewModel.getItemBinding();
                            // read viewModel.items
                            viewModelItems = viewModel.getMergedItems();
                        }
                        // Only the list is watched, in slot 5.
                        updateRegistration(5, viewModelItems);
                }
                if ((dirtyFlags & 0x1840L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.visible
                            viewModelVisible = viewModel.getShowScore();
                        }
                        updateRegistration(6, viewModelVisible);


                        if (viewModelVisible != null) {
                            // read viewModel.visible.get()
                            viewModelVisibleGet = viewModelVisible.get();
                        }
                }
                if ((dirtyFlags & 0x1880L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hint
                            viewModelHint = viewModel.getRightCountText();
                        }
                        updateRegistration(7, viewModelHint);


                        if (viewModelHint != null) {
                            // read viewModel.hint.get()
                            viewModelHintGet = viewModelHint.get();
                        }
                }
                if ((dirtyFlags & 0x1900L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.label
                            viewModelLabel = viewModel.getTitleField();
                        }
                        updateRegistration(8, viewModelLabel);


                        if (viewModelLabel != null) {
                            // read viewModel.label.get()
                            viewModelLabelGet = viewModelLabel.get();
                        }
                }
                if ((dirtyFlags & 0x1a00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.note
                            viewModelNote = viewModel.getTitleText();
                        }
                        updateRegistration(9, viewModelNote);


                        if (viewModelNote != null) {
                            // read viewModel.note.get()
                            viewModelNoteGet = viewModelNote.get();
                        }
                }
                if ((dirtyFlags & 0x1c00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.enabled
                            viewModelEnabled = viewModel.getShowEnergy();
                        }
                        updateRegistration(10, viewModelEnabled);


                        if (viewModelEnabled != null) {
                            // read viewModel.enabled.get()
                            viewModelEnabledGet = viewModelEnabled.get();
                        }
                }
        }
        // Click actions are rebound only when the model changes, since nothing observable feeds
        // them.
        if ((dirtyFlags & 0x1800L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView1, viewModelBackAction, false);
            // titleText gets the refresh action while mboundView1 gets the back action.
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.titleText, viewModelBackActionMoreTime, false);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.mboundView2, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.mboundView3, viewModelNoteGet);
        }
        // visible drives both mboundView4 and mboundView6. Their text comes from content in a
        // separate block, so a change to one does not redo the other.
        if ((dirtyFlags & 0x1840L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.mboundView4, viewModelVisibleGet);
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.mboundView6, viewModelVisibleGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // mboundView4 and mboundView6 show the same content value through different setters.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelContentGet);
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.mboundView6, viewModelContentGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.mboundView5, viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.mboundView7, viewModelFlagGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.mboundView8, viewModelHintGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // Items, item binding and adapter are handed over together. Item ids, view holder
            // factory and diff config are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.ItemBinding.of(viewModelOnItemBind), viewModelItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // The span count comes from count. A null count or missing model passes 0.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setGridLayout(this.recyclerView, viewModelCountGetSafeUnbox, 0);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // titleText shows subtitle, not title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.flag
        flag 3 (0x8L): viewModel.count
        flag 4 (0x10L): viewModel.content
        flag 5 (0x20L): viewModel.items
        flag 6 (0x40L): viewModel.visible
        flag 7 (0x80L): viewModel.hint
        flag 8 (0x100L): viewModel.label
        flag 9 (0x200L): viewModel.note
        flag 10 (0x400L): viewModel.enabled
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
